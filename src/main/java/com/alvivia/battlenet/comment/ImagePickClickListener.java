/*
 * Opens the system image picker after closing the current dialog. From KitKat on, it uses the
 * document picker filtered to images with request code 2021. On older versions it wraps a pick
 * intent in the activity's crop intent and uses request code 202, so the activity can tell the two
 * results apart by code.
 */
package com.alvivia.battlenet.comment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class ImagePickClickListener implements View.OnClickListener {

    final CommentAct activity;

    ImagePickClickListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // The MIME type limits ACTION_OPEN_DOCUMENT to image files.
            galleryIntent.setType("image/*");
            activity
                    .startActivityForResult(
                            galleryIntent,
                            2021);
        } else {
            Intent galleryIntent = new Intent(
                    Intent.ACTION_PICK);
            Intent cropIntent = activity.buildCropIntent(galleryIntent);
            activity
                    .startActivityForResult(
                            cropIntent,
                            202);
        }
    }

}
