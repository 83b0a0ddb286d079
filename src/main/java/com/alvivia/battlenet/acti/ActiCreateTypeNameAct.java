/*
 * Shows an activity name editor: initViews prefills the text box from detailInfo and attaches the
 * confirm listener to the navigation bar.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class ActiCreateTypeNameAct extends Activity {
	
	ActiDetailInfo detailInfo;
	
	EditText nameEdit;
	
	NewNavigationBar navBar;
	
	void initViews() {
		// An empty or null name leaves the box as the layout defines it.
		if(!TextUtils.isEmpty(detailInfo.getName())) {
			nameEdit.setText(detailInfo.getName());
		}
		navBar.setRightListener(new ActiCreateTypeNameConfirmListener(ActiCreateTypeNameAct.this));
	}
}
