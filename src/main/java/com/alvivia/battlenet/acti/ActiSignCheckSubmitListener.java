/*
 * Submit handler that joins the member_id of every member whose isCheck is exactly "1" into a
 * comma-separated string and passes that string to signInForOthers.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import java.util.HashMap;

class ActiSignCheckSubmitListener implements View.OnClickListener {
	final ActiSignCheckAct activity;
	
	ActiSignCheckSubmitListener(ActiSignCheckAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String selectedMembers = "";

		// Comma-separated ids of the checked members
		for (HashMap<String, String> member : activity.members) {
			if (member.get("isCheck") != null && "1".equals(member.get("isCheck"))) {
				selectedMembers += member.get("member_id") + ",";
			}
		}

		// Removes the trailing comma, so "12,15," becomes "12,15"; when no member is checked, the
		// empty string is passed on unchanged.
		if (selectedMembers.length() > 0) {
			selectedMembers = selectedMembers.substring(0,
					selectedMembers.length() - 1).toString();
		}

		activity.signInForOthers(selectedMembers);
	}

}
