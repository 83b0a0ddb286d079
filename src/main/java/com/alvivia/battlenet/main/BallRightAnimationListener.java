/*
 * Mirrors the left-side listener: when the animation starts, the right main page is shown and the
 * left one hidden. When it ends, the animation is cleared, the right ball drawable is set and
 * initCircleSatelliteMenu runs.
 */
package com.alvivia.battlenet.main;

import android.view.View;
import android.view.animation.Animation;

import com.alvivia.badminton.R;

class BallRightAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;

	BallRightAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.ballCircle.clearAnimation();
		activity.ballCircle.setBackgroundResource(R.drawable.ball_right);
		activity.initCircleSatelliteMenu();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.leftMainPage.setVisibility(View.GONE);
		activity.rightMainPage.setVisibility(View.VISIBLE);
	}
}
