/*
 * When showCamera is set, item 0 opens the pick dialog; every other item returns the image URL
 * stored in its view tag through returnSystemImage.
 */
package com.alvivia.battlenet.user;

import android.view.View;
import android.widget.AdapterView;

class UserImageItemClickListener implements AdapterView.OnItemClickListener {

    private final UserImagePickAct activity;

    UserImageItemClickListener(UserImagePickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.showCamera && position == 0) {
            activity.showPickDialog();
        } else {
            String url = (String) view.getTag();
            activity.returnSystemImage(url);
        }
    }

}
