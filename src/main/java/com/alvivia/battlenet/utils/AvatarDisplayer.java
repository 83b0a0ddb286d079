package com.alvivia.battlenet.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Universal Image Loader displayer for user avatars: shows the loaded bitmap cropped round via
 * BitmapUtil.toRoundBitmap.
 */
public class AvatarDisplayer implements BitmapDisplayer {
	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// Each display draws a new square bitmap from the loaded one; the loaded bitmap itself is
		// not changed.
		imageAware.setImageBitmap(BitmapUtil.toRoundBitmap(bitmap));
	}

}
