/*
 * Connects LoginAct to the login_act layout. IS_PLUGIN is read before the base onCreate, then the
 * layout is inflated, and setContentView fires the notifier. onViewChanged binds the phone,
 * check-code, password and eye-icon views and attaches listeners to the login_icon and
 * login_commit views.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginAct_ extends LoginAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so init_ registers on it, then puts back the
        // earlier notifier after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.login_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras_();
    }

    private void readExtras_() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the extra, isPlugin stays false.
            if (extras .containsKey("IS_PLUGIN")) {
                isPlugin = extras .getBoolean("IS_PLUGIN");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
    public void setIntent(Intent newIntent) {
        // A replaced intent refreshes isPlugin from its extras.
        super.setIntent(newIntent);
        readExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneInput = ((EditText) hasViews.findViewById(R.id.login_phone));
        // codeButton is bound here, but no listener is attached to it in this file.
        codeButton = ((TextView) hasViews.findViewById(R.id.register_get_checkcode));
        passwordInput = ((EditText) hasViews.findViewById(R.id.login_psw));
        eyeIcon = ((ImageView) hasViews.findViewById(R.id.login_icon));
        {
            // The login_icon view is both bound to eyeIcon above and given a LoginSubmitListener
            // here.
            View view = hasViews.findViewById(R.id.login_icon);
            if (view!= null) {
                view.setOnClickListener(new LoginSubmitListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.login_commit);
            if (view!= null) {
                view.setOnClickListener(new LoginRegisterListener(this));
            }
        }
    }

}
