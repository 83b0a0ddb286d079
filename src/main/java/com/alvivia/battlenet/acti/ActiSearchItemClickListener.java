/*
 * Row click handler that reads the clicked view's tag as an ActiInfo, stores it as the selected
 * info and opens that item's detail.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.acti.vo.ActiInfo;

class ActiSearchItemClickListener implements View.OnClickListener {
	final ActiSearchAct activity;
	
	ActiSearchItemClickListener(ActiSearchAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The row's tag has to be an ActiInfo, or the cast throws ClassCastException; a null tag
		// leaves info null.
		activity.info = (ActiInfo) v.getTag();
		activity.openDetail();
	}

}
