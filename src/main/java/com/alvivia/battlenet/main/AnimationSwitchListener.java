/*
 * Switches a menu item's icon and badge views around an animation, finding the item's MenuItemInfo
 * in a shared view-to-info map. At the start, both branches show the icon and hide the badge. At
 * the end, a leaving item hides its icon, its badge and the static satellite layer, while an
 * arriving item shows its badge and hides its icon.
 */
package com.alvivia.battlenet.main;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;
import java.util.Map;

class AnimationSwitchListener implements Animation.AnimationListener {

	/**
	 * The view is held weakly so a pending animation does not keep it alive; once it has been
	 * collected, both callbacks do nothing.
	 */
	private WeakReference<View> viewRef;
	private boolean isLeaving;
	private Map<View, MenuItemInfo> viewStates;

	public AnimationSwitchListener(View view, boolean isLeaving, Map<View, MenuItemInfo> viewStates) {
		viewRef = new WeakReference<View>(view);
		this.isLeaving = isLeaving;
		this.viewStates = viewStates;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (viewRef != null) {
			View view = viewRef.get();
			if (view != null) {
				MenuItemInfo menuItemInfo = viewStates.get(view);
				if (isLeaving) {
					menuItemInfo.getIconView().setVisibility(View.GONE);
					menuItemInfo.getBadgeView().setVisibility(View.GONE);
					MainActivity.satelliteLayer.setVisibility(View.GONE);
				} else {
					menuItemInfo.getBadgeView().setVisibility(View.VISIBLE);
					menuItemInfo.getIconView().setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (viewRef != null) {
			View view = viewRef.get();
			if (view != null) {
				MenuItemInfo menuItemInfo = viewStates.get(view);
				if (isLeaving) {
					menuItemInfo.getIconView().setVisibility(View.VISIBLE);
					menuItemInfo.getBadgeView().setVisibility(View.GONE);
				} else {
					menuItemInfo.getBadgeView().setVisibility(View.GONE);
					menuItemInfo.getIconView().setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
