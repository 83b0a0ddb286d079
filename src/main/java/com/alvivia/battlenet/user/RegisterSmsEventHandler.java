/*
 * Receives SMSSDK results for sending and checking the verification code. Successes build toast
 * text that is sent to the activity's countdownHandler as message 11, so the toast shows on the
 * main thread; a checked code also leads to upgradeAccount or goToInfoFix, depending on isUpgrade.
 * Errors are logged and, when their message is JSON with a detail field, shown directly.
 */
package com.alvivia.battlenet.user;

import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSmsEventHandler extends EventHandler {

    private final RegisterAct activity;

    RegisterSmsEventHandler(RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        DialogUtils.dismissLoading();

        // afterEvent会在子线程被调用，因此如果后续有UI相关操作，需要将数据发送到UI线程
        // msg保存需要发给主线程做的UI操作信息，在主线程handler中处理
        String msgContent = "";
        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
            msgContent = "验证码已发送到手机" + activity.phoneInput.getText().toString() + "，请注意查收";
        }
        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
            // 验证码验证完成
            HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
            String country = (String) phoneMap.get("country");
            String phone = (String) phoneMap.get("phone");
            if (activity.isUpgrade) {
                // 升级账号
                activity.upgradeAccount(phone);
                msgContent = "号码验证完成，欢迎来到“一起”江湖";
            } else {
                // 正常注册登陆
                activity.goToInfoFix(phone);
                msgContent = "号码验证完成，欢迎来到“一起”江湖";
            }
        }
        // An error never sets msgContent, so if the message is not JSON or its detail is empty,
        // nothing is shown beyond the logged stack trace.
        if (result == SMSSDK.RESULT_ERROR) {
            // 错误码
            ((Throwable) data).printStackTrace();
            Throwable throwable = (Throwable) data;

            try {
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("description");
                String detail = object.optString("detail");
                if (!TextUtils.isEmpty(detail)) {
                    DialogUtils.showToast(des + "," + detail);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only the two success cases reach here with text; message 11 makes the handler show it as
        // a toast.
        if (!TextUtils.isEmpty(msgContent)) {
            Message msg = new Message();
            msg.what = 11;
            msg.getData().putString("MSG_TOAST_CONTENT", msgContent);
            activity.countdownHandler.sendMessage(msg);
        }
    }
}
