/*
 * Finishes the image-pick screen once an upload completes, always with RESULT_OK. When the
 * returned map has both image_obj_name and image_url, the URL goes back as USER_IMG_URL;
 * otherwise, including a null map, the caller only gets NEED_REFRESH set to true.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;

import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ImagePickCallback;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;

class UserImageUploadCallback implements ImagePickCallback {

    private final UserImagePickAct activity;

    UserImageUploadCallback(UserImagePickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(HashMap<String, String> imgInfo) {
        DialogUtils.dismissLoading();

        // image_obj_name is only checked for presence; just image_url is returned.
        if (imgInfo != null && imgInfo.containsKey("image_obj_name")
                && imgInfo.containsKey("image_url")) {
            LogUtil.debugTagged("UserImagePickAct",  imgInfo.get("image_url"));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("USER_IMG_URL", imgInfo.get("image_url"));
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("NEED_REFRESH", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
