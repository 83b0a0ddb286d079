/*
 * Click handler that passes every click on its view to the invite activity's openInviteTennis and
 * ignores which view fired.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiInviteCClickListener implements View.OnClickListener {
	final ActiInviteAct_ activity;
	
	ActiInviteCClickListener(ActiInviteAct_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openInviteTennis();
	}

}
