/*
 * Connects MainSettingAct to the main_setting layout. This screen reads no extras, so init_ only
 * registers for view notifications. When setContentView fires the notifier, onViewChanged attaches
 * one listener each to the logout, user and about rows and skips any row the layout lacks.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainSettingAct_ extends MainSettingAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while init_ registers it, then puts back the
        // earlier notifier after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.main_setting);
    }

    private void init_(Bundle savedInstanceState) {
        // The registration lands on the notifier installed just before init_ is called in
        // onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires the notifier after the content is set, so onViewChanged always sees
        // the new views.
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
        {
            // The logout row gets a MainSettingItemListener, the user row a
            // MainSettingLogoutListener and the about row a MainSettingShareListener.
            View view = hasViews.findViewById(R.id.setting_logout);
            if (view!= null) {
                view.setOnClickListener(new MainSettingItemListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.setting_user);
            if (view!= null) {
                view.setOnClickListener(new MainSettingLogoutListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.setting_about);
            if (view!= null) {
                view.setOnClickListener(new MainSettingShareListener(this));
            }
        }
    }

}
