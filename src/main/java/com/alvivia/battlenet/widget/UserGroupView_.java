/*
 * Inflates user_group_view into a UserGroupView once, then binds the grid, title bar, icon and
 * title text, wires the click handlers, and builds the adapter. Registering in the constructor
 * ties onViewChanged to this instance's notifier, and onFinishInflate fires that notifier straight
 * after inflation.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserGroupView_ extends UserGroupView implements HasViews,
		OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public UserGroupView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	@Override
	public void onFinishInflate() {
		// The guard keeps a repeated onFinishInflate from inflating a second copy or binding
		// again.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.user_group_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Installs this instance's notifier for a moment so registerOnViewChangedListener attaches
		// to it, then restores whichever notifier was current before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		gridView = ((GridView) hasViews.findViewById(R.id.user_group_gv));
		titleLayout = ((RelativeLayout) hasViews
				.findViewById(R.id.user_group_title_ll));
		icon = ((ImageView) hasViews.findViewById(R.id.user_group_icon));
		title = ((TextView) hasViews.findViewById(R.id.user_group_title));
		{
			View view = hasViews.findViewById(R.id.user_group_title_ll);
			if (view != null) {
				// Tapping the title bar shows or hides the grid through toggle.
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						toggle();
					}
				});
			}
		}
		{
			AdapterView view = ((AdapterView) hasViews
					.findViewById(R.id.user_group_gv));
			if (view != null) {
				// Tapping a grid cell opens the profile of the member at that position in
				// alMemberData.
				view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						openUserData(position);
					}
				});
			}
		}
		// Runs last because initAdapter needs gridView, which is assigned above.
		initAdapter();
	}

}
