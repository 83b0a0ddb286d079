/*
 * Hands the clicked view itself to the create screen's onTypeClick; the listener keeps only the
 * screen reference.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleCreatePickClick2 implements View.OnClickListener {
	final CircleCreateAct2_ activity;
	
	CircleCreatePickClick2(CircleCreateAct2_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTypeClick(v);
	}

}
