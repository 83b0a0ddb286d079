/*
 * Adds view binding to NewNavigationBar. The constructor registers this view with its own
 * notifier, and onFinishInflate inflates the bar layout into it once and fires that notifier,
 * which calls onViewChanged. onViewChanged fills the parent's view fields and attaches the left
 * click listener, and only then runs initViews, because initViews reads those fields.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass wired through AndroidAnnotations: inflates R.layout.new_navigation_bar, binds the bar's
 * views and makes the left view go back by default.
 */
public final class NewNavigationBar_ extends NewNavigationBar
		implements HasViews, OnViewChangedListener {

	/**
	 * Stops a second onFinishInflate from inflating the children twice.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public NewNavigationBar_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.new_navigation_bar, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Swaps this view's notifier in, registers this view, then restores the previous notifier,
		// so the registration lands only on this view's own notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		leftView = ((TextView) hasViews.findViewById(R.id.new_nav_left));
		leftMessageTag = ((ImageView) hasViews.findViewById(R.id.new_nav_left_tag));
		titleView = ((TextView) hasViews.findViewById(R.id.new_nav_title));
		rightView = ((TextView) hasViews.findViewById(R.id.new_nav_right));
		rightMessageTag = ((ImageView) hasViews.findViewById(R.id.new_nav_right_tag));
		{
			// When the lookup finds nothing, the left view is left without the default listener
			// instead of throwing.
			View view = hasViews.findViewById(R.id.new_nav_left);
			if (view != null) {
				view.setOnClickListener(new NewNavigationBarClickListener(this));
			}
		}
		// Runs after all views above are bound.
		initViews();
	}

}
