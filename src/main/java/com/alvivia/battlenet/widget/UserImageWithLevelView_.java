/*
 * Inflates user_img_with_level into the avatar widget once, binds the avatar, the background and
 * the three marker images, and hides the level badge to start. Binding happens in onViewChanged,
 * which this instance's notifier fires right after inflation in onFinishInflate.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserImageWithLevelView_ extends UserImageWithLevelView
		implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public UserImageWithLevelView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.user_img_with_level, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Registers this object with its own notifier only, then restores the notifier that was
		// current before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		unableIcon = ((ImageView) hasViews.findViewById(R.id.user_img_unable));
		levelIcon = ((ImageView) hasViews.findViewById(R.id.user_img_lv));
		avatar = ((RoundNetworkImageView) hasViews
				.findViewById(R.id.user_img_img));
		checkedIcon = ((ImageView) hasViews
				.findViewById(R.id.user_img_is_checked));
		bgIcon = ((ImageView) hasViews
				.findViewById(R.id.round_network_imageview_bg));
		// Runs after every field is bound, because resetLevel uses levelIcon.
		resetLevel();
	}

}
