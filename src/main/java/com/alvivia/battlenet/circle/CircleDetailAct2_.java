/*
 * Connects CircleDetailAct2 to its layout by reading the CIRCLE_ID and CIRCLE_DETAIL_INFO extras,
 * looking up every view and click target once the content view is set, and then starting the load
 * through registerAndLoad. onCreate swaps in this instance's notifier around init_, so the
 * listener registration lands on it, and setContentView later fires onViewChanged.
 * onActivityResult routes request codes 9 and 701 back to the parent's handlers.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleDetailAct2_
        extends CircleDetailAct2
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes registerOnViewChangedListener in init_ register this
        // activity on its own notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so circleId is set before any view binding or
        // load.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which runs onViewChanged and so the first
        // load.
        setContentView(R.layout.circle_detail_act2);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies listeners, so replacing the content view rebinds
        // all view fields and runs registerAndLoad again.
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
        // Code 9 comes from the settings screen started by openSettings and 701 from the join
        // screen started by onJoinClick; other codes are ignored.
        switch (requestCode) {
            case 9 :
                onSettingResult(resultCode, data);
                break;
            case 701 :
                onJoinResult(resultCode);
                break;
            default :
                break;
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras_();
    }

    /**
     * Each field is overwritten only when its key is present, so a missing key keeps the earlier
     * value; with no extras at all nothing changes.
     */
    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
            if (extras_.containsKey("CIRCLE_DETAIL_INFO")) {
                circleDetailInfo = (CircleDetailInfo) extras_.getSerializable("CIRCLE_DETAIL_INFO");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        buttonLayout = ((LinearLayout) hasViews.findViewById(R.id.circle_detail_btn_ll));
        memberGroup = ((UserGroupView) hasViews.findViewById(R.id.circle_detail_members));
        flagImage = ((RoundNetworkImageView) hasViews.findViewById(R.id.circle_detail_flag_img));
        bestPlayerImage = ((UserImageWithLevelView) hasViews.findViewById(R.id.circle_detail_best_img));
        bestPlayerNameText = ((TextView) hasViews.findViewById(R.id.circle_detail_best_name));
        typeText = ((TextView) hasViews.findViewById(R.id.circle_detail_type));
        ownerNameText = ((TextView) hasViews.findViewById(R.id.circle_detail_ower_name));
        smartestPlayerImage = ((UserImageWithLevelView) hasViews.findViewById(R.id.circle_detail_smartest_img));
        introductionText = ((TextView) hasViews.findViewById(R.id.circle_detail_introduction));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.circle_detail_nav));
        ownerImage = ((UserImageWithLevelView) hasViews.findViewById(R.id.circle_detail_ower_img));
        activityListLayout = ((LinearLayout) hasViews.findViewById(R.id.circle_detail_acti_list));
        followerGroup = ((UserGroupView) hasViews.findViewById(R.id.circle_detail_funs));
        smartestPlayerNameText = ((TextView) hasViews.findViewById(R.id.circle_detail_smartest_name));
        locationText = ((TextView) hasViews.findViewById(R.id.circle_detail_location));
        // A view absent from the layout is skipped, leaving that action without a listener.
        View view_ = hasViews.findViewById(R.id.circle_detail_enter);
        if (view_!= null) {
            view_.setOnClickListener(new CircleDetailOpenClickListener(this));
        }
        View view2new_ = hasViews.findViewById(R.id.circle_detail_follow);
        if (view2new_!= null) {
            view2new_.setOnClickListener(new CircleDetailInviteClickListener(this));
        }
        View view3new_ = hasViews.findViewById(R.id.circle_detail_quit);
        if (view3new_!= null) {
            view3new_.setOnClickListener(new CircleDetailQuitClickListener(this));
        }
        View view4new_ = hasViews.findViewById(R.id.circle_detail_invite);
        if (view4new_!= null) {
            view4new_.setOnClickListener(new CircleDetailSettingClickListener(this));
        }
        View view5new_ = hasViews.findViewById(R.id.circle_detail_card);
        if (view5new_!= null) {
            view5new_.setOnClickListener(new CircleDetailRefreshClickListener(this));
        }
        // Runs only after every view field is assigned, because the load and the badge update both
        // use them.
        registerAndLoad();
    }

}
