/*
 * Hosts the cost-entry screen on top of ActiCreateRuleMoneyAct: it copies the intent extras into
 * the parent's fields, inflates the layout, and then binds the views. Data flows in two steps.
 * onCreate loads the extras. Then setContentView fires the view-changed notifier, which calls
 * onViewChanged to look up the fields, attach a watcher to each cost input and call refresh().
 * From then on, every edit in any of the five cost fields calls showTotal(), so the total label
 * follows the inputs.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreateRuleMoneyAct_
        extends ActiCreateRuleMoneyAct
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; each setContentView overload calls it so that onViewChanged re-binds
     * fields whenever the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Runs before super.onCreate, so detail and modifyFlag are already filled when the parent's
     * onCreate executes.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own while init_ runs, so the
        // registration in init_ lands on onViewChangedNotifier_ rather than on whatever notifier
        // was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous static notifier, so later registrations by other objects are not
        // routed to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the overridden setContentView below, so
        // views are bound and refresh() runs only after both onCreate steps have completed.
        setContentView(R.layout.acti_create_rule_money_act);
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

    /**
     * A replacement intent re-reads its extras into detail and modifyFlag; keys absent from the
     * new intent leave the old values in place.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadExtras();
    }

    /**
     * Binds the parent's fields and then registers the watchers; refresh() is called last so it
     * sees every field already assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_rule_money_nav));
        drinkInput = ((EditText) hasViews.findViewById(R.id.acti_create_rule_money_cost_drink));
        courtInput = ((EditText) hasViews.findViewById(R.id.acti_create_rule_money_cost_court));
        foodInput = ((EditText) hasViews.findViewById(R.id.acti_create_rule_money_cost_food));
        tennisInput = ((EditText) hasViews.findViewById(R.id.acti_create_rule_money_cost_tennis));
        totalText = ((TextView) hasViews.findViewById(R.id.acti_create_rule_money_cost_total));
        otherInput = ((EditText) hasViews.findViewById(R.id.acti_create_rule_money_cost_other));
        // Same id as courtInput, so this is the same EditText; the watcher is added to it here.
        TextView view51 = ((TextView) hasViews.findViewById(R.id.acti_create_rule_money_cost_court));
        // A layout without this id yields null, and the field then simply gets no watcher.
        if (view51 != null) {
            view51.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable) {
                    // Fires after each edit to this field, including clearing it, so the total is
                    // recomputed on every keystroke.
                    showTotal();
                }

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
        TextView view52 = ((TextView) hasViews.findViewById(R.id.acti_create_rule_money_cost_tennis));
        if (view52 != null) {
            view52.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable) {
                    showTotal();
                }

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
        TextView view53 = ((TextView) hasViews.findViewById(R.id.acti_create_rule_money_cost_food));
        if (view53 != null) {
            view53.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable) {
                    showTotal();
                }

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
        TextView view54 = ((TextView) hasViews.findViewById(R.id.acti_create_rule_money_cost_drink));
        if (view54 != null) {
            view54.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable) {
                    showTotal();
                }

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
        TextView view55 = ((TextView) hasViews.findViewById(R.id.acti_create_rule_money_cost_other));
        // Each of the five cost fields (court, tennis, food, drink, other) gets its own watcher,
        // and all of them call showTotal in the same way.
        if (view55!= null) {
            view55.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable) {
                    showTotal();
                }

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
        // Runs on every content-view change, not only on the first one.
        refresh();
    }

    /**
     * Reads the activity detail under "ACTI_DETAIL" and the modify flag under "SETTING_COST_FLAG";
     * if the intent has no extras bundle, neither field is touched.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
            if (extras_.containsKey("SETTING_COST_FLAG")) {
                modifyFlag = extras_.getBoolean("SETTING_COST_FLAG");
            }
        }
    }

}
