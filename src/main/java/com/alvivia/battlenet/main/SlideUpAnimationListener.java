/*
 * When the slide-up animation ends, sets ballState to 2, commits the bottom margin given at
 * construction to ballLayout and re-enables it.
 */
package com.alvivia.battlenet.main;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class SlideUpAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;

	/**
	 * The bottom margin ballLayout keeps after sliding up; state 2 is the only state in which
	 * ViewClickListener acts.
	 */
	final int margin;

	SlideUpAnimationListener(MainActivity activity, int margin) {
		this.activity = activity;
		this.margin = margin;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.ballState = 2;
		FrameLayout.LayoutParams lp = MainActivity.layoutParamsOf(activity.ballLayout);
		lp.bottomMargin = margin;
		activity.ballLayout.clearAnimation();
		activity.ballLayout.setLayoutParams(lp);
		activity.ballLayout.setEnabled(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
