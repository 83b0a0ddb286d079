/*
 * Binds CircleSearchList to the get_near_circle_list layout through the AndroidAnnotations
 * view-change callback. onCreate registers this instance's notifier around super.onCreate and then
 * sets the layout, and every setContentView variant fires onViewChanged. That method looks up the
 * view fields, then attaches click handlers for the search, filter, code and detail buttons and an
 * item handler for the result rows. It finally calls initData.
 */
package com.alvivia.battlenet.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleSearchList_ extends CircleSearchList implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped in only for init_ and super.onCreate, so the registration
		// in init_ goes to this instance; the previous notifier is then put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout triggers onViewChanged, so view binding and the first data load both
		// start from this call.
		setContentView(R.layout.get_near_circle_list);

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
	public void onViewChanged(HasViews hasViews) {
		circletop = (TextView) hasViews.findViewById(R.id.circle_detail_title);
		navBar = (NewNavigationBar) hasViews.findViewById(R.id.circle_search_nav);
		// searchBtn is the same view that gets the toggleList handler below, so changeAttitude's
		// icon change lands on the button just pressed.
		searchBtn = (ImageView) hasViews.findViewById(R.id.circle_search_btn);
		Onwername = (TextView) hasViews.findViewById(R.id.circle_detail_ower_name);
		type = (TextView) hasViews.findViewById(R.id.circle_detail_type);
		circleList = (ListView) hasViews
				.findViewById(R.id.circle_search_result_list);
		searchCard = hasViews
				.findViewById(R.id.circle_search_result_card_ll);
		remoteCode = (EditText) hasViews
				.findViewById(R.id.circle_search_code);
		imageurl = (ImageView) hasViews
				.findViewById(R.id.image_url);
		intro = (TextView) hasViews.findViewById(R.id.circle_detail_introduction);
		name = (TextView) hasViews.findViewById(R.id.circle_name);
		locationl = (TextView) hasViews
				.findViewById(R.id.circle_detail_location);
		adminid = (TextView) hasViews.findViewById(R.id.admin_id);
		remoteContainer = hasViews
				.findViewById(R.id.circle_search_code_fl);
		searchList = (LinearLayout) hasViews
				.findViewById(R.id.circle_search_result_list_ll);
		{
			// Each handler is attached only when its view exists in the layout, so a missing id
			// skips that action instead of throwing.
			View view = hasViews.findViewById(R.id.circle_search_btn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						CircleSearchList_.this.toggleList();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.circle_search_filter_btn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						CircleSearchList_.this.showDialog();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.circle_search_code_btn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						CircleSearchList_.this.toggleInput();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.circle_search_detail);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						CircleSearchList_.this.openCircleDetail();
					}
				});
			}
		}
		{
			// Row clicks pass the adapter position, which circle_search_result_list uses as an
			// index into circleShow.
			AdapterView<?> view = ((AdapterView<?>) hasViews
					.findViewById(R.id.circle_search_result_list));
			if (view != null) {
				view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						CircleSearchList_.this.circle_search_result_list(position);
					}

				});
			}
		}
		// Called last so circleList and every other field are bound before the adapter is set and
		// the nearby request is queued.
		initData();
	}
}
