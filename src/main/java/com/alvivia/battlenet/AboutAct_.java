/*
 * Generated subclass that connects AboutAct to its layout. onCreate registers this activity with
 * its own notifier, and setting the content view fires onViewChanged, which finds the two text
 * views and fills them.
 */
package com.alvivia.battlenet;

import android.os.Bundle;
import android.widget.TextView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutAct_ extends AboutAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration
        // lands on this activity's notifier; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the notification still reaches
        // onViewChanged through onViewChangedNotifier_.
        setContentView(R.layout.about_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so the views are looked up again whichever form
        // sets the content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameText = ((TextView) hasViews.findViewById(R.id.about_name));
        versionText = ((TextView) hasViews.findViewById(R.id.about_version));
        // Runs only after both views are assigned; calling it before the layout is set would hit
        // null views.
        showAppInfo();
    }

}
