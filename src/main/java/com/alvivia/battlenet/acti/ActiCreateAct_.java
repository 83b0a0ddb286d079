/*
 * Subclass of ActiCreateAct that adds the Android lifecycle and view wiring through the
 * AndroidAnnotations view-notification helpers. onCreate reads the ACTI_DETAIL and MODIFY_FLAG
 * extras into acti and editMode, runs the parent onCreate, and then sets the layout. Setting the
 * layout notifies onViewChanged, which binds the text views and navigation bar, attaches click
 * listeners to the row views and finally calls setupViews. Results from pages opened by the parent
 * come back through onActivityResult and are routed to the matching handler by request code.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreateAct_
    extends ActiCreateAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; every setContentView overload fires it, so the view lookups
     * run again whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier as the current one while init_ and the parent onCreate run, so
        // the listener registered in init_ attaches to it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the extras are injected and the parent onCreate has run, so
        // onViewChanged and setupViews see acti and editMode already filled.
        setContentView(R.layout.acti_create_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, acti and editMode keep their existing values; each key is read only when
        // present, so a missing MODIFY_FLAG leaves editMode unchanged.
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                this.acti = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
            if (extras_.containsKey("MODIFY_FLAG")) {
                this.editMode = extras_.getBoolean("MODIFY_FLAG");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so a replacement intent updates acti and editMode; the views are not
        // rebound here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 121 to 124 go to the time, rule, court and type handlers; any other code
        // is ignored. The court handler receives only the data, not the result code.
        switch (requestCode) {
            case 121:
                onTimeResult(resultCode, data);
                break;
            case 122:
                onRuleResult(resultCode, data);
                break;
            case 123:
                onCourtResult(data);
                break;
            case 124:
                onTypeResult(resultCode, data);
                break;
            default:
                break;
        }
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
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is absent from the layout; these fields are assigned
        // regardless, while the listeners below are attached only to non-null views.
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_nav));
        ruleView = ((TextView) hasViews.findViewById(R.id.acti_create_delete));
        circleView = ((TextView) hasViews.findViewById(R.id.acti_create_type));
        courtView = ((TextView) hasViews.findViewById(R.id.acti_create_location));
        timeView = ((TextView) hasViews.findViewById(R.id.acti_create_time));
        costView = ((TextView) hasViews.findViewById(R.id.acti_create_money));
        levelView = ((TextView) hasViews.findViewById(R.id.acti_create_level));
        introView = ((TextView) hasViews.findViewById(R.id.acti_create_desc));
        {
            View view = hasViews.findViewById(R.id.acti_create_rule_rl);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateActHClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_create_time_rl);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateActEClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_create_delete);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateActBClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_create_location_rl);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateActFClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_create_type_rl);
            if (view!= null) {
                view.setOnClickListener(new ActiCreateActGClick(this));
            }
        }
        // setupViews runs last so it can use every field bound above.
        setupViews();
    }

}
