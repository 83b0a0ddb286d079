package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreate2ClickListener implements View.OnClickListener {

	final ActiCreate2Act activity;
	
	ActiCreate2ClickListener(ActiCreate2Act activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
