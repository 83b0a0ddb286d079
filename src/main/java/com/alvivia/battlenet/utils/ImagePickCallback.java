package com.alvivia.battlenet.utils;

import java.util.HashMap;

/**
 * Receives the result map of an image upload, or null when the upload failed. PictureUtils calls
 * onUploaded; each method passes on to the next, so an implementor overrides whichever one it
 * names: onUploaded, onImagePicked or onResult.
 */
public interface ImagePickCallback {

	default void onUploaded(HashMap<String, String> result) {
		onImagePicked(result);
	}

	default void onImagePicked(HashMap<String, String> result) {
		onResult(result);
	}

	/**
	 * This is the end of the chain and does nothing, so an implementor overriding none of the
	 * three ignores the result.
	 */
	default void onResult(HashMap<String, String> result) {
	}
}
