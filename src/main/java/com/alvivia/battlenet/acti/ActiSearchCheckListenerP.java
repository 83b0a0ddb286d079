/*
 * Checked-change listener that copies the toggle's state into the search activity's showF flag; it
 * doesn't apply a filter itself, because only the dialog's confirm listener calls applyFilter.
 */
package com.alvivia.battlenet.acti;

import android.widget.CompoundButton;

class ActiSearchCheckListenerP implements CompoundButton.OnCheckedChangeListener {
	final ActiSearchAct activity;
	
	ActiSearchCheckListenerP(ActiSearchAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton btnView, boolean isChecked) {
		activity.showF = isChecked;
	}

}
