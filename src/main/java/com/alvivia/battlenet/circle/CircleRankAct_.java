/*
 * Wires CircleRankAct to its layout through the AndroidAnnotations view-change callback. onCreate
 * installs this instance's notifier while super.onCreate runs and reads the ACTI_ID and CIRCLE_ID
 * extras. It then sets the circle_rank layout, and each setContentView variant notifies
 * onViewChanged, which looks up the views, hooks the detail link and calls setupViews. The ids are
 * therefore in place before any ranking request is built.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleRankAct_ extends CircleRankAct implements HasViews,
		OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		injectExtras_();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only around init_ and super.onCreate, so the registration in
		// init_ lands on this instance's notifier; the previous notifier is then restored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.circle_rank);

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
	 * A new intent re-reads the extras but does not rebuild the pages or reload the rankings.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras_();
	}

	/**
	 * Only keys that are present overwrite the fields; a missing key keeps the earlier value,
	 * which is null at first.
	 */
	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("ACTI_ID")) {
				actid = extras_.getString("ACTI_ID");
			}
			if (extras_.containsKey("CIRCLE_ID")) {
				cicid = extras_.getString("CIRCLE_ID");
			}
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mdetail = (TextView) hasViews.findViewById(R.id.circle_rank_to_detail);
		pager = (ViewPager) hasViews.findViewById(R.id.viewpager);
		navBar = (NewNavigationBar) hasViews.findViewById(R.id.circle_rank_nav);
		pagerTabStrip = (android.support.v4.view.PagerTabStrip) hasViews
				.findViewById(R.id.pagertitle);
		{
			View view = hasViews.findViewById(R.id.circle_rank_to_detail);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CircleRankAct_.this.circleRankToDetail();
					}
				});
			}
		}
		// Runs last so every view field that setupViews touches is already bound.
		setupViews();
	}
}
