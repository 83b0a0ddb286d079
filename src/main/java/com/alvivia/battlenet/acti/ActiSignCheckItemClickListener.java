/*
 * List item handler that passes the tapped row's position to toggleMember; that position is the
 * same as the index into members, because the adapter maps positions directly.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import android.widget.AdapterView;

class ActiSignCheckItemClickListener implements AdapterView.OnItemClickListener {
	final ActiSignCheckAct_ activity;
	
	ActiSignCheckItemClickListener(ActiSignCheckAct_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.toggleMember(position);
	}

}
