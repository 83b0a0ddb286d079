/*
 * Click handler that validates the typed activity name, stores it on the screen's detailInfo, and
 * returns that object under ACTI_DETAIL with RESULT_OK before closing.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class ActiCreateTypeNameConfirmListener implements View.OnClickListener {

    final ActiCreateTypeNameAct activity;

    ActiCreateTypeNameConfirmListener(ActiCreateTypeNameAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.nameEdit.getText().toString();

        // TextUtils.isEmpty checks only for null or zero length, so a name made of spaces passes.
        // An empty name shows a toast and returns, leaving the screen open and detailInfo
        // unchanged.
        if (TextUtils.isEmpty(name)) {
            DialogUtils.showToast("活动名称不能为空哦");
            return;
        }

        activity.detailInfo.setName(name);

        Intent data = new Intent();
        data.putExtra("ACTI_DETAIL", activity.detailInfo);
        activity.setResult(Activity.RESULT_OK, data);

        activity.finish();
    }
}
