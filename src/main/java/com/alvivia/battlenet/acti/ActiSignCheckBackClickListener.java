/*
 * Click handler that passes every click to the sign-check activity's toggleAllMembers; the clicked
 * view is ignored.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiSignCheckBackClickListener implements View.OnClickListener {
	final ActiSignCheckAct_ activity;
	
	ActiSignCheckBackClickListener(ActiSignCheckAct_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleAllMembers();
	}

}
