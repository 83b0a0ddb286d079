/*
 * Confirm button of the search filter dialog: it closes the dialog, logs the three show flags set
 * by the checkbox listeners, then calls applyFilter so the chosen flags take effect.
 */
package com.alvivia.battlenet.acti;

import android.app.Dialog;
import android.view.View;

import com.alvivia.battlenet.utils.LogUtil;

class ActiSearchDialogConfirmListener implements View.OnClickListener {
	final ActiSearchAct activity;
	final Dialog dialog;
	
	ActiSearchDialogConfirmListener(ActiSearchAct activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		LogUtil.debug(activity.showW+"");
		LogUtil.debug(activity.showI+"");
		LogUtil.debug(activity.showF+"");
		activity.applyFilter();
	}

}
