/*
 * Wires the circle settings screen onto CircleDetailSettingAct. It reads the CIRCLE_DETAIL_INFO
 * extra into circleDetailInfo, inflates circle_setting_act, then assigns every view field and
 * click listener before calling setupAdapters. Control runs onCreate → init_ (registers this
 * activity as view listener, loads extras) → super.onCreate → setContentView, whose notification
 * calls onViewChanged. Results from picker screens come back through onActivityResult and are
 * dispatched by request code to the parent's handlers.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleDetailSettingAct_
    extends CircleDetailSettingAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that init_ registers this activity on; each setContentView overload
     * fires it, so onViewChanged re-binds the fields whenever the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static replaceNotifier makes this instance's notifier current, so
        // registerOnViewChangedListener in init_ attaches this activity to it; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are loaded before super.onCreate, so circleDetailInfo is already set while the
        // parent's onCreate runs, but every view field is still null at that point.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout is set last; its notification triggers onViewChanged, which is where the view
        // fields are assigned and setupAdapters runs.
        setContentView(R.layout.circle_setting_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras_();
    }

    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or without the key, circleDetailInfo keeps whatever value it had; the
        // cast throws ClassCastException if the extra is some other Serializable type.
        if (extras_!= null) {
            if (extras_.containsKey("CIRCLE_DETAIL_INFO")) {
                circleDetailInfo = ((CircleDetailInfo) extras_.getSerializable("CIRCLE_DETAIL_INFO"));
            }
        }
    }

    /**
     * All three overloads notify only after the parent installs the view, so findViewById in
     * onViewChanged sees the new hierarchy.
     */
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
        // Routing is by request code only: onTransferPicked and onCourtPicked get data without
        // resultCode, so they also run when the picked screen is cancelled and data may be null;
        // unknown codes are ignored after the parent has seen them.
        switch (requestCode) {
            case 203:
                onTransferPicked(data);
                break;
            case 501:
                onFlagPicked(resultCode, data);
                break;
            case 1001:
                onCourtPicked(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so circleDetailInfo follows the new intent; views and adapters are not
        // refreshed here.
        super.setIntent(newIntent);
        loadExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids absent from the layout, so any field may end up null;
        // a cast fails only when a view of another class carries the id.
        permission0Box = ((CheckBox) hasViews.findViewById(R.id.circle_setting_permissions_0_cb));
        memberCountText = ((TextView) hasViews.findViewById(R.id.circle_detail_member_count));
        courtAddressText = ((TextView) hasViews.findViewById(R.id.circle_setting_home_addressStr));
        locationText = ((TextView) hasViews.findViewById(R.id.circle_setting_home));
        permission1Row = hasViews.findViewById(R.id.circle_setting_permissions_1);
        activityCountText = ((TextView) hasViews.findViewById(R.id.circle_detail_acti_count));
        nameText = ((TextView) hasViews.findViewById(R.id.circle_setting_name));
        transferRow = hasViews.findViewById(R.id.circle_setting_permissions_line);
        introductionText = ((TextView) hasViews.findViewById(R.id.circle_setting_introduction));
        flagImage = ((RoundNetworkImageView) hasViews.findViewById(R.id.circle_setting_img));
        memberGrid = ((GridView) hasViews.findViewById(R.id.circle_setting_member_list));
        permission1Box = ((CheckBox) hasViews.findViewById(R.id.circle_setting_permissions_1_cb));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.circle_detail_setting_nav));
        adminNameText = ((TextView) hasViews.findViewById(R.id.circle_setting_admin));
        courtRow = hasViews.findViewById(R.id.circle_setting_home_fl);
        permission0Row = hasViews.findViewById(R.id.circle_setting_permissions_0);
        memberList = ((ListView) hasViews.findViewById(R.id.circle_setting_acti_list));
        courtNameText = ((TextView) hasViews.findViewById(R.id.circle_setting_home_name));
        courtSelectRow = hasViews.findViewById(R.id.circle_setting_home_addressStr_ll);
        // Some rows are looked up a second time to attach listeners; each listener is set only
        // when its view exists and is given this activity.
        View view30 = hasViews.findViewById(R.id.circle_setting_permissions_0);
        if (view30 != null) {
            view30.setOnClickListener(new SettingAvatarClickListener(this));
        }
        View view31 = hasViews.findViewById(R.id.circle_setting_permissions_1);
        if (view31 != null) {
            view31.setOnClickListener(new SettingNameClickListener(this));
        }
        View view32 = hasViews.findViewById(R.id.circle_setting_permissions_0_cb);
        if (view32 != null) {
            view32.setOnClickListener(new SettingIntroClickListener(this));
        }
        View view33 = hasViews.findViewById(R.id.circle_setting_permissions_1_cb);
        if (view33 != null) {
            view33.setOnClickListener(new SettingHomeClickListener(this));
        }
        View view34 = hasViews.findViewById(R.id.circle_setting_admin_ll);
        if (view34 != null) {
            view34.setOnClickListener(new SettingDeleteClickListener(this));
        }
        View view35 = hasViews.findViewById(R.id.circle_detail_setting_img_ll);
        if (view35 != null) {
            view35.setOnClickListener(new SettingPermissionClickListener(this));
        }
        View view36 = hasViews.findViewById(R.id.circle_setting_home);
        if (view36 != null) {
            view36.setOnClickListener(new SettingExitClickListener(this));
        }
        View view37 = hasViews.findViewById(R.id.circle_setting_home_fl);
        if (view37 != null) {
            view37.setOnClickListener(new SettingExitConfirmClickListener(this));
        }
        // Called after every field above is assigned, so setupAdapters can rely on them being
        // looked up.
        setupAdapters();
    }

}
