/*
 * On a failed session check from IndexAct2, closes the loading dialog and opens the login screen;
 * the index screen stays open.
 */
package com.alvivia.battlenet;

import com.alvivia.battlenet.utils.DialogUtils;

class IndexTokenFailureCallback implements FailureCallback {

	@Override
	public void onFailure() {
		DialogUtils.dismissLoading();
		activity.onLoginClicked();
		
	}

	final IndexAct2 activity;

	IndexTokenFailureCallback(IndexAct2 activity) {
		this.activity = activity;
	}

}
