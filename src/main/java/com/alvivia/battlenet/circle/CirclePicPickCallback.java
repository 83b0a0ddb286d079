/*
 * Receives the picked image's info for the flag picker screen. It returns the image URL and object
 * name to the calling screen as a RESULT_OK intent, then closes the picker.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;

import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ImagePickCallback;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;

class CirclePicPickCallback implements ImagePickCallback {
	final CirclFlagPickAct activity;
	
	CirclePicPickCallback(CirclFlagPickAct _activity){
		activity = _activity;
	}
	
	@Override
	public void onImagePicked(HashMap<String, String> imageInfo) {
		// The progress dialog is dismissed on every callback, even when the info is null or
		// incomplete.
		DialogUtils.dismissProgress();
		
		// Both keys must be present. Otherwise no result is set and the picker stays open, so the
		// user can pick again.
		if (imageInfo != null && imageInfo.containsKey("image_obj_name")
				&& imageInfo.containsKey("image_url")) {
			
			LogUtil.debugTagged("CirclFlagPickAct", imageInfo.get("image_url"));
			
			Intent result = new Intent();
			result.putExtra("CIRCLE_IMG_URL", imageInfo.get("image_url"));
			result.putExtra("CIRCLE_IMG_OBJ_NAME", imageInfo.get("image_obj_name"));

			activity.setResult(Activity.RESULT_OK, result);
			activity.finish();
			
		}
		
	}

}
