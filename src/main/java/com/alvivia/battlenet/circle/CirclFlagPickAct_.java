/*
 * Wires CirclFlagPickAct into the activity lifecycle: onCreate reads the CIRCLE_ID extra and sets
 * the layout. Each setContentView notifies onViewChanged, which binds pickView and fills the flag
 * list. onActivityResult routes request codes to the camera, album and crop handlers of the
 * parent.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.ImagePickView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CirclFlagPickAct_
    extends CirclFlagPickAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier during super.onCreate makes the registration in
        // init_ attach to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_pick_flag_act);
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void injectExtras_() {
        // With no extras or no CIRCLE_ID key, circleId keeps its previous value, which starts as
        // an empty string; setIntent calls this again so a new Intent refreshes it.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3023 and 2021 go to the camera and album handlers, 3021 is the crop launched by this
        // activity, and 202 is also treated as a crop result; other codes are ignored.
        switch (requestCode) {
            case 3023:
                onCameraCaptured(resultCode, data);
                break;
            case 2021:
                onAlbumPicked(resultCode, data);
                break;
            case 3021:
                onCropDone(resultCode, data);
                break;
            case 202:
                onCropResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after each setContentView, so populateFlagList would add the 38 entries again if
        // content were set a second time.
        pickView = ((ImagePickView) hasViews.findViewById(R.id.circle_flag_pick_view));
        populateFlagList();
    }

}
