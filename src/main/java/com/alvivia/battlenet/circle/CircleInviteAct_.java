/*
 * Sets up the invite screen on top of CircleInviteAct. The extras MEMBER_INFO and
 * CIRCLE_DETAIL_INFO are copied into memberInfo and circleDetail, then circle_invite_act is
 * inflated. The content-view notification runs onViewChanged, which binds every view, attaches two
 * click listeners and ends with bindData. Because bindData dereferences circleDetail, the
 * CIRCLE_DETAIL_INFO extra has to be present when the screen opens.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class CircleInviteAct_
    extends CircleInviteAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Notified by every setContentView overload below; init_ registers this activity as its
     * listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current before init_ lets the registration in init_ land on
        // onViewChangedNotifier_; the old notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged and so bindData, with the
        // extras already loaded.
        setContentView(R.layout.circle_invite_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras_();
    }

    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("MEMBER_INFO")) {
                // The cast checks only that the extra is a HashMap; its key and value types are
                // not verified, so a non-String entry fails only when it is read.
                memberInfo = ((HashMap<String,String> ) extras_.getSerializable("MEMBER_INFO"));
            }
            if (extras_.containsKey("CIRCLE_DETAIL_INFO")) {
                circleDetail = ((CircleDetailInfo) extras_.getSerializable("CIRCLE_DETAIL_INFO"));
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the parent installs the view, so lookups in onViewChanged
        // see the new hierarchy.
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
        // Only the fields are refreshed from the new intent; bindData is not run again.
        super.setIntent(newIntent);
        loadExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null, and bindData uses these fields
        // without checks.
        briefView = ((TextView) hasViews.findViewById(R.id.circle_invite_brief));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.circle_invate_nav));
        typeView = ((TextView) hasViews.findViewById(R.id.circle_invite_type));
        nameView = ((TextView) hasViews.findViewById(R.id.circle_invite_name));
        ownerImage = ((UserImageWithLevelView) hasViews.findViewById(R.id.circle_invite_ower_img));
        ownerNameView = ((TextView) hasViews.findViewById(R.id.circle_invite_owner_name));
        locationView = ((TextView) hasViews.findViewById(R.id.circle_invite_location));
        ruleView = ((TextView) hasViews.findViewById(R.id.circle_invite_rule));
        flagImage = ((RoundNetworkImageView) hasViews.findViewById(R.id.circle_invite_flag));
        keyView = ((TextView) hasViews.findViewById(R.id.circle_invite_key));
        View view3 = hasViews.findViewById(R.id.circle_invite_outer);
        // Listeners are attached only when the view exists; each one holds this activity.
        if (view3 != null) {
            view3.setOnClickListener(new InviteFirstClickListener(this));
        }
        View view4 = hasViews.findViewById(R.id.circle_invite_inner);
        if (view4 != null) {
            view4.setOnClickListener(new InviteSecondClickListener(this));
        }
        // Runs last so every field above is assigned before the data is bound.
        bindData();
    }

}
