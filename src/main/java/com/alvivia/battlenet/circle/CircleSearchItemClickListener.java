/*
 * Passes only the tapped row's position to the search screen's circle_search_result_list. The
 * adapter view, row view and id are ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class CircleSearchItemClickListener implements AdapterView.OnItemClickListener {
	final CircleSearchList_ activity;
	
	CircleSearchItemClickListener(CircleSearchList_ _activity){
		activity = _activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.circle_search_result_list(position);
	}

}
