/*
 * Subclass of UserImagePickAct that reads IS_CAMERA_SHOW, binds the pick view and routes activity
 * results by request code. onCreate registers this activity with its own notifier and then
 * inflates user_pick_image_act. Each setContentView fires onViewChanged, which binds pickView and
 * loads the icons.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.ImagePickView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserImagePickAct_
    extends UserImagePickAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling init_ between the two replaceNotifier calls registers this activity with
        // onViewChangedNotifier_ and not with the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.user_pick_image_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps request codes to handlers: 2021 for a gallery pick, 3023 for a camera capture, 3021
        // for a crop and 202 for a direct upload; other codes are ignored after the superclass
        // call.
        switch (requestCode) {
            case 2021:
                handleAlbumResult(resultCode, data);
                break;
            case 3023:
                handleCameraCaptured(resultCode, data);
                break;
            case 3021:
                handleCropResult(resultCode, data);
                break;
            case 202:
                handleCameraResult(resultCode, data);
                break;
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras_();
    }

    /**
     * showCamera changes only when the key is present, and it must be set before onViewChanged so
     * loadSystemIcons sees it; onCreate calls init_ before setContentView for this reason.
     */
    private void injectExtras_() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("IS_CAMERA_SHOW")) {
                showCamera = extras_.getBoolean("IS_CAMERA_SHOW");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pickView = ((ImagePickView) hasViews.findViewById(R.id.user_img_pick_view));
        // loadSystemIcons dereferences pickView, so it is called only after the lookup.
        loadSystemIcons();
    }

}
