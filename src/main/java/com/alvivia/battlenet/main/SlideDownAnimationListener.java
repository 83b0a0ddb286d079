/*
 * When the slide-down animation ends, sets ballState to 1 and commits a zero bottom margin to
 * ballLayout.
 */
package com.alvivia.battlenet.main;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class SlideDownAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;

	SlideDownAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.ballState = 1;
		FrameLayout.LayoutParams lp = MainActivity.layoutParamsOf(activity.ballLayout);
		lp.bottomMargin = 0;
		// The animation is cleared before the new layout params are set, so the ball keeps its
		// final place through its layout rather than through a finished animation. The layout is
		// then re-enabled.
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
