/*
 * Closes the current popup and opens an image picker chosen by platform level.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class GalleryPickClickListener implements View.OnClickListener {

    private final UserImagePickAct activity;

    GalleryPickClickListener(UserImagePickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPopup();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .setType("image/*");
            activity.startActivityForResult(intent2, 2021);
        } else {
            Intent intent2 = new Intent(Intent.ACTION_PICK);
            Intent pickIntent = activity.buildCropIntent(intent2);
            activity.startActivityForResult(pickIntent, 202);
        }

    }
}
