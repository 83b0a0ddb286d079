package com.alvivia.battlenet.user;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * After logout succeeds, shows a message, forgets the stored session and restarts on the index screen.
 */
class LogoutSuccessListener implements Response.Listener<Object> {
    final MainSettingAct activity;

    LogoutSuccessListener(MainSettingAct mainSettingAct) {
        this.activity = mainSettingAct;
    }

    @Override
    public void onResponse(Object obj) {
        DialogUtils.showMessage("退出成功");
        BNApplication.getInstance().clearLoginState();
        Intent intent = new Intent(this.activity, IndexAct2_.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
    }
}
