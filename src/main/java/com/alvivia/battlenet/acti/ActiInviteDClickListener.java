/*
 * Click handler that passes every click on its view to the invite activity's shareInvite and
 * ignores which view fired.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiInviteDClickListener implements View.OnClickListener {
	final ActiInviteAct_ activity;
	
	ActiInviteDClickListener(ActiInviteAct_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.shareInvite();
	}

}
