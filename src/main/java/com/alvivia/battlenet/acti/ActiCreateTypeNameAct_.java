/*
 * Wires the name editor: it loads detailInfo from "ACTI_DETAIL", inflates the layout, binds the
 * nav bar and the text field, and then calls initViews. Extras are read before super.onCreate, and
 * the view binding is triggered by setContentView, so initViews sees both.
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

public final class ActiCreateTypeNameAct_
        extends ActiCreateTypeNameAct
        implements HasViews, OnViewChangedListener {

    /**
     * Fired by each setContentView overload so that views are re-bound.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in while init_ registers this activity, and put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Causes onViewChanged, and therefore initViews, to run at the end of onCreate.
        setContentView(R.layout.acti_create_type_name_act);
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
        // A replacement intent that carries "ACTI_DETAIL" swaps in its detail.
        super.setIntent(intent);
        loadExtras();
    }

    /**
     * Both fields must be assigned before initViews, which uses them at once.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_type_name_nav));
        nameEdit = ((EditText) hasViews.findViewById(R.id.acti_create_type_name_text));
        initViews();
    }

    private void loadExtras() {
        // Without an extras bundle, or without the key, detailInfo is left unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                detailInfo = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

}
