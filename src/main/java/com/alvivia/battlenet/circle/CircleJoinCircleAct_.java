/*
 * Prepares the join screen for CircleJoinCircleAct. The CIRCLE_DETAIL_INFO extra is read into
 * circleDetail during init_, and circle_join_circle is inflated after super.onCreate. The
 * resulting view notification binds the six view fields and then calls bindData. The order matters
 * because bindData reads both circleDetail and the views.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleJoinCircleAct_
    extends CircleJoinCircleAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier lets init_ register the activity on it; the
        // previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_join_circle);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras_();
    }

    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Without the key, circleDetail stays null and bindData throws NullPointerException on
            // its first read.
            if (extras_.containsKey("CIRCLE_DETAIL_INFO")) {
                circleDetail = ((CircleDetailInfo) extras_.getSerializable("CIRCLE_DETAIL_INFO"));
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies after the parent installs the view, so
        // onViewChanged finds the new hierarchy.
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
    public void setIntent(Intent newIntent) {
        // Re-reads circleDetail from the new intent without binding the views again.
        super.setIntent(newIntent);
        loadExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout yield null fields, which bindData uses without checks.
        titleView = ((TextView) hasViews.findViewById(R.id.join_circle_title));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.join_circle_nav));
        circleIcon = ((ImageView) hasViews.findViewById(R.id.circle_icon));
        tipView = ((TextView) hasViews.findViewById(R.id.join_circle_tip));
        joinLayout = hasViews.findViewById(R.id.join_circle_ll);
        msgEdit = ((EditText) hasViews.findViewById(R.id.join_circle_msg));
        // Called only after all six fields are assigned.
        bindData();
    }

}
