/*
 * Sets up the circle picker for CircleListAct. onCreate registers this activity for view
 * notifications and inflates circle_list_pick. The notification binds listView and navBar,
 * attaches the row click listener and then calls setupViews, which loads the list. No intent
 * extras are read.
 */
package com.alvivia.battlenet.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleListAct_
    extends CircleListAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made current so init_ registers on it; the previous one is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_list_pick);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the parent sets the view, running onViewChanged again.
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
        listView = ((XListView) hasViews.findViewById(R.id.circle_list));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.circle_list_nav));
        {
            // The same circle_list view is fetched again as a plain AdapterView to attach the item
            // click listener; nothing is attached when the id is missing.
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.circle_list));
            if (view!= null) {
                view.setOnItemClickListener(new CircleListItemClickListener(this));
            }
        }
        // Runs after listView and navBar are assigned, since setupViews uses both.
        setupViews();
    }

}
