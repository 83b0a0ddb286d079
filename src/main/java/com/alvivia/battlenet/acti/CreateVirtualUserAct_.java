/*
 * Binds CreateVirtualUserAct to its layout. It reads ACTI_ID from the launching intent before
 * super.onCreate runs, then sets the layout. Once a content view exists, onViewChanged finds the
 * navigation bar and the nickname field and attaches the button listener. Every setContentView
 * overload notifies this instance's notifier, which calls onViewChanged. Views are therefore bound
 * only after a layout has been set.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateVirtualUserAct_ extends CreateVirtualUserAct implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ and super.onCreate run, so the
        // listener registered in init_ lands on it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged. initNavigation needs the bound
        // navigation bar, so it cannot run any earlier.
        setContentView(R.layout.create_virtual_user);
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
        // Re-reads the extras whenever the intent is replaced. If the new intent lacks the key,
        // the old actiId is kept.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or with no ACTI_ID key, actiId stays null.
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_ID")) {
                this.actiId = extras_.getString("ACTI_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.create_virtaul_user_nav));
        nicknameInput = ((EditText) hasViews.findViewById(R.id.create_virtaul_user_nickname));
        initNavigation();
    }
}
