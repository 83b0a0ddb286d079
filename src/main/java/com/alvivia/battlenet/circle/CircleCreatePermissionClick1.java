/*
 * Hands the clicked view itself to the create screen's onPermissionClick; the listener keeps only
 * the screen reference.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleCreatePermissionClick1 implements View.OnClickListener {
	final CircleCreateAct2_ activity;
	
	CircleCreatePermissionClick1(CircleCreateAct2_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPermissionClick(v);
	}

}
