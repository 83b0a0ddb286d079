/*
 * Builds the click, enter and exit animations for menu items, reading interpolators and the click
 * animation from resources. Enter and exit each return one AnimationSet, delayed by 30 ms per item
 * index so the items move one after another.
 */
package com.alvivia.battlenet.main;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.alvivia.badminton.R;

public class ItemAnimations {
	
	public static Animation loadClickAnimation(Context c) {
		
		return AnimationUtils.loadAnimation(c, R.anim.sat_item_anim_click);
	}
	
	public static Animation createEnterAnimation(Context c, int itemIndex, long duration, int sw, int sh)
	{
		// Starts offset by (sw, sh) pixels and settles back at the view's own position.
		TranslateAnimation translate = new TranslateAnimation(sw, 0, sh, 0);
		translate.setDuration(330);
		translate.setStartOffset(0);
		translate.setInterpolator(c, R.anim.sat_item_anticipate_interpolator);
		AlphaAnimation alpha;
		long d;
		// Alpha length d is duration/10 when duration is under 10 ms, so 5 gives 0, and 10 ms
		// otherwise.
		if (duration < 10) {
			d = duration / 10;
		}
		else {
			d = 10;
		}
		alpha = new AlphaAnimation(1, 0);
		alpha.setDuration(d);
		// The alpha runs in the last d ms of the 330 ms translation; with d = 10 it starts at 320
		// ms.
		alpha.setStartOffset(0 + translate.getDuration() - d);
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.setFillBefore(true);
		set.setFillEnabled(true);
		set.addAnimation(alpha);
		set.addAnimation(translate);
		// Staggers items: index 3 starts 90 ms after index 0.
		set.setStartOffset(itemIndex * 30);
		set.start();
		set.startNow();
		
		return set;
	}
	
	public static Animation createExitAnimation(Context c, int itemIndex, long duration, int ex, int ey)
	{
		AlphaAnimation alpha;
		alpha = new AlphaAnimation(0, 1);
		// The fade takes a quarter of short durations and is capped at 60 ms: 40 gives 10 ms, 200
		// gives 60 ms.
		alpha.setDuration(duration < 60 ? duration / 4 : 60);
		alpha.setStartOffset(0);
		// Moves away from the view's position by (ex, ey) pixels over the whole duration.
		TranslateAnimation translate = new TranslateAnimation(0, ex, 0, ey);
		translate.setStartOffset(0);
		translate.setDuration(duration);
		translate.setInterpolator(c, R.anim.sat_item_overshoot_interpolator);
		RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotation.setInterpolator(c, R.anim.sat_item_out_rotate_interpolator);
		long od = duration > 150 ? 100 : duration / 3;
		rotation.setDuration(duration - od);
		rotation.setStartOffset(od);
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.setFillBefore(true);
		set.setFillEnabled(true);
		set.addAnimation(alpha);
		set.addAnimation(translate);
		set.setStartOffset(itemIndex * 30);
		
		return set;
	}
}
