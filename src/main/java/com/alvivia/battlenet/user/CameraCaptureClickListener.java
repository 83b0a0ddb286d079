package com.alvivia.battlenet.user;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * Camera result 3023 is written to the temp path, so the file must exist and be readable
 * afterwards.
 */
class CameraCaptureClickListener implements View.OnClickListener {

    private final UserImagePickAct activity;

    CameraCaptureClickListener(UserImagePickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPopup();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + AppConfig.tempPhoto2Path));
        activity.startActivityForResult(intent, 3023);
    }
}
