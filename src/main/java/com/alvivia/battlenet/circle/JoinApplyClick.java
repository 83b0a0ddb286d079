/*
 * Forwards every click to the join screen's onJoinClick and keeps only the screen reference.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class JoinApplyClick implements View.OnClickListener {
	final JoinDetailAct_ activity;
	
	JoinApplyClick(JoinDetailAct_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.onJoinClick();
	}

}
