/*
 * Subclass of ActiCreateRuleLevelAct that injects the ACTI_DETAIL extra into detail in onCreate
 * and then sets the layout. The view notification binds the six check boxes, attaches a listener
 * to each of the six level rows, and then calls refresh, which needs the boxes bound to build its
 * array. A level choice finishes the page directly, so no result handling is overridden here.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreateRuleLevelAct_
    extends ActiCreateRuleLevelAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current during init_ and the parent onCreate so the
        // registration in init_ attaches here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and thus refresh, which calls
        // detail.getMin_level, so detail must be injected before this line.
        setContentView(R.layout.acti_create_rule_level_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Absent extras or an absent key leave detail untouched.
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                this.detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces detail, but the check boxes keep their state until refresh runs
        // again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after each setContentView overload rebinds the boxes and listeners against the
        // new content.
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
    public void onViewChanged(HasViews hasViews) {
        // Binding order here does not matter; refresh later arranges the boxes into levelBoxes by
        // level number.
        level0Box = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_0_checkbox));
        level1Box = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_1_checkbox));
        level3Box = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_3_checkbox));
        level5Box = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_5_checkbox));
        level4Box = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_4_checkbox));
        level2Box = ((CheckBox) hasViews.findViewById(R.id.acti_rule_level_2_checkbox));
        {
            // Each row gets its own listener class: row 0 uses the listener numbered 1, and so on
            // up to row 5 with listener 6.
            View view = hasViews.findViewById(R.id.acti_rule_level_0);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateRuleLevelClickListener1(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_rule_level_1);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateRuleLevelClickListener2(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_rule_level_2);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateRuleLevelClickListener3(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_rule_level_3);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateRuleLevelClickListener4(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_rule_level_4);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateRuleLevelClickListener5(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_rule_level_5);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateRuleLevelClickListener6(this));
            }
        }
        // Runs last so that levelBoxes is built from boxes that are already bound.
        refresh();
    }

}
