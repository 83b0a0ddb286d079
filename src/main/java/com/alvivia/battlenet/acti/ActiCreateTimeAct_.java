/*
 * Provides the date-time screen's wiring: it reads the activity detail from the intent, inflates
 * the layout, binds the labels and both pickers, and attaches the two button handlers. The order
 * is fixed. Extras are loaded before super.onCreate, and setContentView then fires the notifier,
 * which runs onViewChanged, which calls initialize last, so every field it touches is already set.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.HorizontalPick2View;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreateTimeAct_
        extends ActiCreateTimeAct
        implements HasViews, OnViewChangedListener {

    /**
     * Fired by each setContentView overload so that views are re-bound after any content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ registers this activity, the static notifier points to this instance's own
        // notifier; the previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, and through it initialize, so the screen is set up only after
        // onCreate's other steps have finished.
        setContentView(R.layout.acti_create_time_act);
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
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_time_nav));
        // The labels and pickers must be assigned before initialize, which writes to them and
        // reads from them.
        dateText = ((TextView) hasViews.findViewById(R.id.acti_create_time_date));
        timeText = ((TextView) hasViews.findViewById(R.id.acti_create_time_time));
        timeList = ((HorizontalPick2View) hasViews.findViewById(R.id.acti_create_simple_time));
        dateList = ((HorizontalPick2View) hasViews.findViewById(R.id.acti_create_simple_date));
        View view39 = hasViews.findViewById(R.id.acti_create_time_btn);
        // Each button is optional in the layout; a missing id leaves it without a handler and is
        // not an error.
        if (view39!= null) {
            view39.setOnClickListener(new ActiCreateTimeSubmitListener(this));
        }
        View view40 = hasViews.findViewById(R.id.acti_create_date_btn);
        if (view40!= null) {
            view40.setOnClickListener(new ActiCreateTimeResetListener(this));
        }
        // Runs again whenever the content view changes.
        initialize();
    }

    private void loadExtras() {
        // No extras bundle, or no "ACTI_DETAIL" key, leaves detailInfo unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                detailInfo = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not dispatch the back key to onBackPressed
        if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Only the first key-down event is forwarded, so holding the key does not call
            // onBackPressed repeatedly.
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        // The event is still passed to the superclass, whether or not onBackPressed was called.
        return super.onKeyDown(keyCode, event);
    }

}
