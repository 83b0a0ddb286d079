/*
 * Subclass of ActiCreateRuleAct that adds the lifecycle and view wiring. onCreate injects the
 * ACTI_DETAIL extra into detail, runs the parent onCreate and then sets the layout. The resulting
 * notification binds the three text views and the navigation bar, attaches the row click listeners
 * and calls refresh. Sub-page results return through onActivityResult and are dispatched by
 * request code.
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

public final class ActiCreateRuleAct_
    extends ActiCreateRuleAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier during init_ and the parent onCreate so the listener
        // registration lands on it, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and with it refresh, which reads detail, so
        // the ACTI_DETAIL extra has to be injected before this line.
        setContentView(R.layout.acti_create_rule_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Missing extras or a missing key leave detail unchanged.
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                this.detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes detail from its extras but does not redraw the views.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 111, 112 and 113 are the ones used by openLevelPage, openMoneyPage and
        // openDescPage; other codes fall through unhandled.
        switch (requestCode) {
            case 111:
                onLevelResult(resultCode, data);
                break;
            case 112:
                onMoneyResult(resultCode, data);
                break;
            case 113:
                onDescResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is in place, so the lookups in onViewChanged
        // find the new views.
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
        // Fields are assigned even if a lookup returns null; only the clickable rows are
        // null-checked.
        descText = ((TextView) hasViews.findViewById(R.id.acti_rule_desc_text));
        levelText = ((TextView) hasViews.findViewById(R.id.acti_rule_level_text));
        moneyText = ((TextView) hasViews.findViewById(R.id.acti_rule_money_text));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_rule_nav));
        {
            View view = hasViews.findViewById(R.id.acti_create_rule_level_rl);
            if (view!= null) {
                view.setOnClickListener(new RuleLevelClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_create_rule_desc_rl);
            if (view!= null) {
                view.setOnClickListener(new RuleDescClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.acti_create_rule_money_rl);
            if (view!= null) {
                view.setOnClickListener(new RuleMoneyClickListener(this));
            }
        }
        // refresh runs after all fields are bound because it sets the confirm listener on navBar
        // and fills the summary lines.
        refresh();
    }

}
