/*
 * Binds the invite screen's views and reads its launch extras. onCreate makes its own notifier
 * current, registers itself and reads the extras, runs the parent onCreate, restores the previous
 * notifier, and sets the layout, whose notification calls onViewChanged to find the navigation bar
 * and group list and then run setupViews.
 */
package com.alvivia.battlenet.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteTennisAct_ extends InviteTennisAct implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView((int) R.layout.invite_tennis);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * Re-reading here updates circleId and actiId from a replacement intent, but setupViews is not
     * run again.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void injectFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before the views are bound, so circleId and actiId are already set when
        // setupViews runs.
        readExtras();
    }

    private void readExtras() {
        // Keys that are absent leave circleId or actiId unchanged, which is null on the first
        // read.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("CIRCLE_ID")) {
                this.circleId = extras.getString("CIRCLE_ID");
            }
            if (extras.containsKey("ACTI_ID")) {
                this.actiId = extras.getString("ACTI_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.navigationBar = (NewNavigationBar) hasViews.findViewById(R.id.navigationbar);
        this.groupListView = (ExpandableListView) hasViews.findViewById(R.id.group_list);
        // Runs after both views are found because setupViews configures them directly.
        setupViews();
    }
}
