/*
 * Registration and account-upgrade screen. Asking for an SMS code resets a 60-second countdown and
 * registers an SMS event handler on the first send. verifyCode submits the entered code, and
 * checkPhoneAvailable asks the server whether the number is free. goToInfoFix passes the encrypted
 * password and a phone value to the next screen, and upgradeAccount posts an upgrade request.
 * onDestroy unregisters the SMS handler.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Encryptor;

import java.util.HashMap;

/*
* 注册页
* */
public class RegisterAct extends Activity {

    EditText phoneInput;
    EditText codeInput;
    TextView upgradeButton;
    TextView sendCodeButton;
    EditText passwordInput;
    ImageView eyeIcon;


    /**
     * Seconds left on the resend countdown; reset to 60 on every send.
     */
    int countdownSeconds = 60;
    /**
     * Handler that receives the countdown messages.
     */
    Handler countdownHandler = new RegisterCountdownHandler(this);
    /**
     * Created and registered with SMSSDK on the first send, and cleared in onDestroy.
     */
    RegisterSmsEventHandler smsEventHandler;
    /**
     * Forwarded to the next screen as IS_PLUGIN.
     */
    boolean isPlugin = false;
    boolean isUpgrade = false;
    boolean passwordVisible = false;

    /**
     * Relabels the button only when isUpgrade is set; otherwise the layout's text stays.
     */
    void updateUpgradeButton() {
        if (isUpgrade) {
            upgradeButton.setText("升级");
        }
    }

    void upgradeAccount(String requestValue) {
        DialogUtils.showLoading(this);
        RegisterRequest request = new RegisterRequest(this, Request.Method.POST,
                "http://203.0.113.10:8008/badminton/jianghu/user/upgrade_to_registered_user",
                new RegisterLoginResponseListener(this), requestValue);

        request.setTypeToken(new RegisterResultTypeToken(this));
        request.setTag("RegisterAct");
        BNApplication.getRequestQueue().add(request);
    }


    // 发送短信验证码并开始倒计时
    void sendVerificationCode() {
        countdownSeconds = 60;
        // Starts the countdown by sending an empty message to the handler right away.
        countdownHandler.sendEmptyMessage(9);

        // The null check stops the handler from being registered a second time when the user sends
        // again.
        if (smsEventHandler == null) {
            smsEventHandler = new RegisterSmsEventHandler(this);
            SMSSDK.registerEventHandler(smsEventHandler);
        }
        SMSSDK.getVerificationCode("86", phoneInput.getText().toString());
    }

    void verifyCode() {
        // A blank phone number or password stops submission with a toast; the code itself is not
        // checked for emptiness here.
        if (TextUtils.isEmpty(phoneInput.getText().toString()) || TextUtils.isEmpty(passwordInput.getText().toString())) {
            DialogUtils.showToast("手机号和密码为空，请重试");
        } else {
            DialogUtils.showLoading(this);
            SMSSDK.submitVerificationCode("86", phoneInput.getText().toString(),
                    codeInput.getText().toString());
        }
    }

    void checkPhoneAvailable() {
        // An empty number shows a toast and sends nothing.
        if (TextUtils.isEmpty(phoneInput.getText().toString())){
            DialogUtils.showToast("手机号码为空，验证信息将无法发送");
        }else {
            DialogUtils.showLoading(this);
            DialogUtils.showLoading(this);
            // A raw ApiRequest with no type token; the listener handles the reply.
            ApiRequest<?> request = new ApiRequest(
                    Request.Method.GET,
                    UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/user" +
                            "/is_phone_number_available?" +
                            "phone_number=%s",phoneInput.getText().toString()),
                    new PhoneCheckResponseListener(this));
            request.setTag("RegisterAct");
            BNApplication.getRequestQueue().add(request);
        }
    }

    void goToInfoFix(String registerToken) {
        HashMap<String, String> params = new HashMap<>();
        // The password is encrypted before it goes into the map carried by the intent.
        params.put("password", Encryptor.encrypt(passwordInput.getText().toString()));
        params.put("phone_number",registerToken);

        Intent intent = new Intent(this, InfoFixAct2_.class);
        intent.putExtra("REGISTER_PARAMS", params);
        intent.putExtra("IS_PLUGIN", isPlugin);
        startActivity(intent);
    }

    void togglePasswordVisibility() {
        // Each branch swaps the eye icon and the input type, moves the cursor to the end of the
        // text and flips the flag.
        if (passwordVisible) {
            eyeIcon.setImageResource(R.drawable.login_icon_eye_open);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            passwordInput.setSelection(passwordInput.getText().toString().length());

            passwordVisible = !passwordVisible;

        } else {
            eyeIcon.setImageResource(R.drawable.login_icon_eye_close);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordInput.setSelection(passwordInput.getText().toString().length());

            passwordVisible = !passwordVisible;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering means the SDK keeps no handler for this activity once it is gone. The null
        // check covers screens where no code was ever sent.
        if (smsEventHandler != null) {
            SMSSDK.unregisterEventHandler(smsEventHandler);
            smsEventHandler = null;
        }
        super.onDestroy();
    }
}
