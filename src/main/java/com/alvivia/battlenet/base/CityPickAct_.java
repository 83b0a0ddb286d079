/*
 * Binds the city picker's views and starts it: onCreate makes its own notifier current, registers
 * itself on it, runs the parent onCreate, restores the previous notifier, then sets the layout.
 * Each setContentView variant notifies the listener, so onViewChanged looks up the list, letter
 * strip and search box and then calls setupList.
 */
package com.alvivia.battlenet.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.MyLetterListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CityPickAct_ extends CityPickAct implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Registration in injectFields goes to whichever notifier is current, so this swap must
        // come first for this activity's own helper to call onViewChanged.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView((int) R.layout.city_pick_act);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged((HasViews) this);
    }

    private void injectFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.letterListView = (MyLetterListView) hasViews.findViewById(R.id.cityLetterListView);
        this.cityListView = (ListView) hasViews.findViewById(R.id.city_pick_list);
        this.keywordEdit = (EditText) hasViews.findViewById(R.id.city_pick_keyword);
        AdapterView<?> view_city_pick_list = (AdapterView) hasViews.findViewById(R.id.city_pick_list);
        if (view_city_pick_list != null) {
            // Attached only when the list view exists in the layout.
            view_city_pick_list.setOnItemClickListener(new CityPickItemClickListener(this));
        }
        // Runs last because setupList uses the three views bound above.
        setupList();
    }
}
