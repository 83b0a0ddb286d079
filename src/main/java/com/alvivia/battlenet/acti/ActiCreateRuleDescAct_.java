/*
 * Subclass of ActiCreateRuleDescAct that injects the ACTI_DETAIL extra into detail during onCreate
 * and then sets the layout. The resulting view notification binds the input and the navigation bar
 * and then calls refresh. It overrides no onActivityResult, so no request codes are dispatched
 * here.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreateRuleDescAct_
    extends ActiCreateRuleDescAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and the parent onCreate run, which is when the
        // listener registration has to happen.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // refresh runs from this call and reads detail, so injection has to happen first.
        setContentView(R.layout.acti_create_rule_desc_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without the key, detail keeps its previous value.
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                this.detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replaces the intent and re-reads detail, leaving the displayed text as it was.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies again, so onViewChanged rebinds after any content change.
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
        descInput = ((EditText) hasViews.findViewById(R.id.acti_create_rule_desc_text));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_rule_desc_nav));
        // Called after both fields are set because it writes to descInput and navBar.
        refresh();
    }

}
