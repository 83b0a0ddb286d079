/*
 * Success callback for the cost update. It shows a toast, then returns the screen's detail object
 * under ACTI_DETAIL with RESULT_OK and finishes the screen.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiCreateRuleMoneySuccessListener implements Response.Listener<Object> {

    final ActiCreateRuleMoneyAct activity;

    ActiCreateRuleMoneySuccessListener(ActiCreateRuleMoneyAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("费用修改成功");
        Intent data = new Intent();
        // The response body is ignored; the caller receives the detail object as the screen
        // currently holds it.
        data.putExtra("ACTI_DETAIL", activity.detail);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
