/*
 * Wires the type-selection screen: it loads the detail from the intent, inflates the layout, binds
 * the checkboxes, rows and labels, attaches click handlers, and then calls initViews. onCreate
 * loads extras before super.onCreate, and setContentView fires the notifier that runs
 * onViewChanged, so initViews always sees bound views and a loaded detail. Results from the
 * screens opened for a result are routed by request code to the parent's handlers.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreateTypeAct_
        extends ActiCreateTypeAct
        implements HasViews, OnViewChangedListener {

    /**
     * Called after each setContentView overload, so views are re-bound whenever the content
     * changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in while init_ registers this activity, and restored once
        // super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged and initViews only after onCreate's other steps have finished.
        setContentView(R.layout.acti_create_type_act);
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
        // A new intent carrying "ACTI_DETAIL" replaces detailInfo; without that key the existing
        // object is kept.
        super.setIntent(intent);
        loadExtras();
    }

    /**
     * All fields are assigned before initViews, because selectType and refreshCircleName use them
     * directly.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        circleNameText = ((TextView) hasViews.findViewById(R.id.acti_create_type_circle_name));
        permissionLayout = hasViews.findViewById(R.id.acti_create_permission_ll);
        semiOpenBox = ((CheckBox) hasViews.findViewById(R.id.acti_create_permission_semi_open_checkbox));
        typeTwoBox = ((CheckBox) hasViews.findViewById(R.id.acti_create_type_2_checkbox));
        typeOneBox = ((CheckBox) hasViews.findViewById(R.id.acti_create_type_1_checkbox));
        openBox = ((CheckBox) hasViews.findViewById(R.id.acti_create_permission_open_checkbox));
        circleRow = hasViews.findViewById(R.id.acti_create_type_circle_rl);
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_type_nav));
        typeNameText = ((TextView) hasViews.findViewById(R.id.acti_create_type_name));
        // Same id as circleRow, so the row both has its visibility toggled and responds to clicks.
        View view6 = hasViews.findViewById(R.id.acti_create_type_circle_rl);
        // A view missing from the layout gets no handler and causes no error.
        if (view6!= null) {
            view6.setOnClickListener(new ActiCreateTypeBackListener(this));
        }
        // The two type rows and the two privacy rows each get their own listener object, each
        // created with this activity.
        View view7 = hasViews.findViewById(R.id.acti_create_type_2);
        if (view7!= null) {
            view7.setOnClickListener(new ActiCreateTypeItemClickListener1(this));
        }
        View view8 = hasViews.findViewById(R.id.acti_create_type_1);
        if (view8!= null) {
            view8.setOnClickListener(new ActiCreateTypeItemClickListener2(this));
        }
        View view9 = hasViews.findViewById(R.id.acti_create_permission_open);
        if (view9!= null) {
            view9.setOnClickListener(new ActiCreateTypeOptionClickListener1(this));
        }
        View view10 = hasViews.findViewById(R.id.acti_create_permission_semi_open);
        if (view10!= null) {
            view10.setOnClickListener(new ActiCreateTypeOptionClickListener2(this));
        }
        View view11 = hasViews.findViewById(R.id.acti_create_type_name_rl);
        if (view11!= null) {
            view11.setOnClickListener(new ActiCreateTypeNextListener(this));
        }
        // Runs on every content-view change, so it resets the type from circle_id each time.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first; codes 1101 and 103 then go to the circle and name
        // handlers, and any other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1101 :
                onCircleResult(resultCode, data);
                break;
            case  103 :
                onNameResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void loadExtras() {
        // No extras bundle leaves detailInfo unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                detailInfo = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

}
