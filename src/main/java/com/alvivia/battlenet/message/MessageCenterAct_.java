/*
 * Subclass that wires the views of MessageCenterAct. onCreate makes its own notifier current,
 * registers itself as listener, runs the parent onCreate, restores the previous notifier, and then
 * sets the message_center layout. Each setContentView override notifies that notifier, which calls
 * onViewChanged to look up viewPager and tabStrip and then run initViews.
 */
package com.alvivia.battlenet.message;

import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageCenterAct_ extends MessageCenterAct
        implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindInjections registers with whichever notifier is current, so it must run between
        // these two replaceNotifier calls to reach injector.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(injector);
        bindInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Setting the layout last means the views exist and the listener is registered when
        // onViewChanged fires; each further setContentView call runs initViews again and appends
        // the tabs a second time.
        setContentView(R.layout.message_center);
    }
    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.findViewById(R.id.message_center_vp));
        tabStrip = ((PagerTabStrip) hasViews.findViewById(R.id.message_center_pagertitle));
        initViews();
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged((HasViews) this);
    }
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }
    private void bindInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

}
