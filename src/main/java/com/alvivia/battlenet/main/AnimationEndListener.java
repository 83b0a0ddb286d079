/*
 * Calls closeSatellite on the owning MainActivity when an animation finishes; it ignores start and
 * repeat events.
 */
package com.alvivia.battlenet.main;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	final MainActivity activity;

	AnimationEndListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.closeSatellite();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
