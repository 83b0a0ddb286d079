/*
 * Handles a tap that starts picking an image from the device. The intent depends on the platform
 * level, and each kind is sent with its own request code so the activity can tell the two results
 * apart.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class CircleFlagPickClickListener implements View.OnClickListener {
    final CirclFlagPickAct activity;

    CircleFlagPickClickListener(CirclFlagPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loading dialog is shown before the picker opens, and nothing here dismisses it.
        DialogUtils.showLoading();
        // On KitKat and later the document picker is used with an image MIME filter, while older
        // devices get a pick intent that the activity turns into a crop intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*");
            activity.startActivityForResult(intent, 2021);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent = activity.buildCropIntent(intent);
            activity.startActivityForResult(intent, 202);
        }
    }
}
