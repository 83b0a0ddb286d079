/*
 * Cancel button of the filter dialog, which only dismisses it; flags already changed by the
 * checkbox listeners stay set, and applyFilter does not run.
 */
package com.alvivia.battlenet.acti;

import android.app.Dialog;
import android.view.View;

class ActiSearchDialogDismissListener implements View.OnClickListener {
	final ActiSearchAct activity;
	final Dialog dialog;
	
	ActiSearchDialogDismissListener(ActiSearchAct activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
