/*
 * Starts the camera app and has it write the photo to the app's temporary photo path. The result
 * comes back to the activity's onActivityResult under request code 3023.
 */
package com.alvivia.battlenet.comment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.DialogUtils;

class CameraClickListener implements View.OnClickListener {

    final CommentAct activity;

    CameraClickListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog currently shown before the camera is launched.
        DialogUtils.dismissDialog();
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE
        );
        // EXTRA_OUTPUT makes the camera save the full-size image to this file URI instead of
        // returning only a small thumbnail in the result intent.
        cameraIntent
                .putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.parse("file://"
                                + AppConfig.tempPhoto2Path));
        activity
                .startActivityForResult(
                        cameraIntent,
                        3023);
    }

}
