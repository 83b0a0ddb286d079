/*
 * Inflates the setting_item layout into a SettingItemView once, then binds its child views. The
 * constructor registers this object with its own OnViewChangedNotifier. When onFinishInflate
 * inflates the layout, that notifier calls onViewChanged, which fills the four view fields and
 * only then runs initViews, so initViews can rely on them.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingItemView_ extends SettingItemView
        implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public SettingItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	@Override
	public void onFinishInflate() {
		// The flag stops the layout from being inflated and bound a second time if onFinishInflate
		// runs again.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.setting_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// This instance's notifier is swapped in just long enough to register the listener, then
		// the previous notifier is restored so other views keep theirs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		contextEdit = ((EditText) hasViews.findViewById(R.id.setting_item_context));
		imgView = ((ImageView) hasViews.findViewById(R.id.setting_item_img));
		contextDefault = ((TextView) hasViews.findViewById(R.id.setting_item_context_default));
		title = ((TextView) hasViews.findViewById(R.id.setting_item_title));
		initViews();
	}

}
