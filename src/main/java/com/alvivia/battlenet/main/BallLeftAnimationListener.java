/*
 * When the ball animation starts, the left main page is shown and the right one hidden. When it
 * ends, the animation is cleared, the left ball drawable is set and initActiSatelliteMenu builds
 * the left-side menu.
 */
package com.alvivia.battlenet.main;

import android.view.View;
import android.view.animation.Animation;

import com.alvivia.badminton.R;

class BallLeftAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;

	BallLeftAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.ballCircle.clearAnimation();
		activity.ballCircle.setBackgroundResource(R.drawable.ball_left);
		activity.initActiSatelliteMenu();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.leftMainPage.setVisibility(View.VISIBLE);
		activity.rightMainPage.setVisibility(View.GONE);
	}
}
