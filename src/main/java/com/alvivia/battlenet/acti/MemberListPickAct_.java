/*
 * Binds MemberListPickAct to its layout. MEMBER_LIST is read from the intent into members before
 * super.onCreate runs, then the layout is set. Setting the layout triggers onViewChanged, which
 * finds the list view and calls initList to attach the adapter. Every setContentView overload
 * notifies this instance's notifier, so the list is bound only after a layout exists.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;

public final class MemberListPickAct_ extends MemberListPickAct implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ and super.onCreate run, so the
        // registration in init_ reaches it. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.member_pick_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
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
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras for a replaced intent. A missing key keeps the previous list.
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("MEMBER_LIST")) {
                // Without extras or a MEMBER_LIST key, members stays null.
                this.members = ((ArrayList< HashMap<String, String> >) extras_.getSerializable("MEMBER_LIST"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        memberListView = ((ListView) hasViews.findViewById(R.id.member_pick_list));
        // Runs after the list view is found, because initList sets the adapter on it.
        initList();
    }
}
