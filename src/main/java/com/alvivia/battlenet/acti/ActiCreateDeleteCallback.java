/*
 * Runs after a delete request succeeds: shows a success toast, returns result code 10 with an
 * empty Intent, then finishes ActiCreateAct so the caller sees the deletion.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiCreateDeleteCallback implements Response.Listener<Object> {
		final ActiCreateAct activity;
		
		ActiCreateDeleteCallback(ActiCreateAct acti) {
			this.activity = acti;
		}
		
		@Override
		public void onResponse(Object unused) {
			DialogUtils.showToast("删除成功");
			Intent intent = new Intent();
			activity.setResult(10, intent);
			activity.finish();
		}
	}
