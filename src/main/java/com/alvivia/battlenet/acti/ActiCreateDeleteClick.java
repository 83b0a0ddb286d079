/*
 * Dismisses the dialog currently held by DialogUtils, then asks ActiCreateAct to delete the
 * activity whose id is read from its acti at click time.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class ActiCreateDeleteClick implements View.OnClickListener {
		final ActiCreateAct activity;
		
		ActiCreateDeleteClick(ActiCreateAct acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			DialogUtils.dismissDialog();
			activity.deleteActi(activity.acti.getActivity_id());
		}
	}
