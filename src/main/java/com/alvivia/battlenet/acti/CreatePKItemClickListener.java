/*
 * List item handler that passes the tapped participant's position to onParticipantClick; that
 * position is the same as the index into players, the list the adapter shows.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import android.widget.AdapterView;

class CreatePKItemClickListener implements AdapterView.OnItemClickListener {
	final CreatePKAct2_ activity;
	
	CreatePKItemClickListener(CreatePKAct2_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.onParticipantClick(position);
	}

}
