/*
 * Subclass of RegisterAct that reads the IS_UPGRADE and IS_PLUGIN extras and binds the layout's
 * views and click listeners. onCreate makes its own notifier current so init_ registers this
 * activity with it, restores the previous notifier, then inflates register_act. Every
 * setContentView variant fires the notifier, which calls onViewChanged to look up the views,
 * attach listeners and call updateUpgradeButton. setIntent re-reads the extras.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterAct_
    extends RegisterAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onViewChanged runs only when a setContentView call fires it, after
     * init_ has registered this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each flag is copied only when its key is present, so an absent key keeps the field's current
     * value; a null bundle leaves both flags untouched.
     */
    private void injectExtras_() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("IS_UPGRADE")) {
                isUpgrade = extras_.getBoolean("IS_UPGRADE");
            }
            if (extras_.containsKey("IS_PLUGIN")) {
                isPlugin = extras_.getBoolean("IS_PLUGIN");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the current layout leaves its field null.
        codeInput = ((EditText) hasViews.findViewById(R.id.register_checkcode));
        phoneInput = ((EditText) hasViews.findViewById(R.id.register_phone));
        passwordInput = ((EditText) hasViews.findViewById(R.id.register_psw));
        sendCodeButton = ((TextView) hasViews.findViewById(R.id.register_get_checkcode));
        upgradeButton = ((TextView) hasViews.findViewById(R.id.register_commit));
        eyeIcon = ((ImageView) hasViews.findViewById(R.id.register_icon));
        {
            // Listeners are attached only to views that exist; register_icon, also stored as
            // eyeIcon, gets a RegisterSubmitClickListener.
            View view = hasViews.findViewById(R.id.register_icon);
            if (view!= null) {
                view.setOnClickListener(new RegisterSubmitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register_commit);
            if (view!= null) {
                view.setOnClickListener(new RegisterGetCodeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register_get_checkcode);
            if (view!= null) {
                view.setOnClickListener(new RegisterNextClickListener(this));
            }
        }
        // Runs after every field is bound, so updateUpgradeButton can use the views and the extras
        // injected in init_.
        updateUpgradeButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, so the registration lands on it rather
        // than on the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Extras are already injected, so RegisterAct's onCreate can read isUpgrade and isPlugin.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.register_act);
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
        // A replacement intent updates the flags; keys it lacks keep their old values.
        super.setIntent(intent);
        injectExtras_();
    }

}
