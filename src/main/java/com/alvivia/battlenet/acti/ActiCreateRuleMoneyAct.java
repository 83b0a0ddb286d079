/*
 * Cost-editing page that splits an activity's cost into court, tennis, food, drink and other
 * amounts. refresh pre-fills the five inputs from detail and sets the confirm listener.
 * collectInputs sums the inputs into totalCost and builds costDetail; showTotal displays the
 * result and save validates it. On save the totals are written into detail, then either posted to
 * the server through submitCost when modifyFlag is set, or returned to the caller as the
 * ACTI_DETAIL result.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class ActiCreateRuleMoneyAct extends Activity {

    ActiDetailInfo detail;
    NewNavigationBar navBar;
    EditText       courtInput;

    EditText         tennisInput;
    EditText         foodInput;
    EditText         drinkInput;
    EditText         otherInput;
    TextView         totalText;

    /**
     * Both are recomputed from scratch on every collectInputs call and hold the result of the last
     * call.
     */
    float            totalCost;
    String           costDetail;

    /**
     * Defaults to false here, so save returns the detail as a result unless something sets this
     * flag.
     */
    boolean modifyFlag = false;

    void refresh() {
        // Inputs are pre-filled only when a total exists. Amounts are cast to int, so 12.5 shows
        // as 12, and a zero or negative part shows as an empty field.
        if (detail.getTotal_cost() > 0) {
            courtInput.setText(detail.getCost_detail_court() > 0 ? String.valueOf((int) detail.getCost_detail_court()) : "");
            tennisInput.setText(detail.getCost_detail_tennis() > 0 ? String.valueOf((int) detail.getCost_detail_tennis()) : "");
            foodInput.setText(detail.getCost_detail_food() > 0 ? String.valueOf((int) detail.getCost_detail_food()) : "");
            drinkInput.setText(detail.getCost_detail_drink() > 0 ? String.valueOf((int) detail.getCost_detail_drink()) : "");
            otherInput.setText(detail.getCost_detail_other() > 0 ? String.valueOf((int) detail.getCost_detail_other()) : "");
        }
        navBar.setRightListener(new ActiCreateRuleMoneyClickListener(this));
    }

    void submitCost(String total_cost, String detail_cost) {
        // Shows progress, then queues a POST carrying the total and detail strings on the
        // application's shared request queue.
        DialogUtils.showProgress(this);
        ApiRequest<Object> request = new ActiCreateRuleMoneyRequest(this, Request.Method.POST,
                "http://203.0.113.10:8008/badminton/jianghu/activity/modify_activity_cost",
                new ActiCreateRuleMoneySuccessListener(this), total_cost, detail_cost);

        // The tag groups this page's requests so that Volley can cancel them together by tag.
        request.setTag("ActiCreateRuleMoneyAct");
        BNApplication.getRequestQueue().add(request);
    }

    void showTotal() {
        try {
            // A non-numeric field stops here and leaves the previous total text on screen, while
            // totalCost may hold a partial sum.
            collectInputs();
        } catch (NumberFormatException e) {
            return;
        }
        totalText.setText("总费用：" + totalCost + "元");
    }

    void save() {
        try {
            collectInputs();
        } catch (NumberFormatException e) {
            DialogUtils.showMessage("输入的金额有误哦");
            return;
        }
        // Input that is all zeros, such as a court field of 0, gives costDetail "court:0" but a
        // total of 0, so it is rejected the same way as empty input.
        if (TextUtils.isEmpty(costDetail) || totalCost == 0) {
            DialogUtils.showMessage("输入的金额有误哦");
        } else {
            // A cost type of 0 blocks saving with a message.
            if (detail.getCost_type() == 0) {
                DialogUtils.showMessage("还未选择费用方式哦");
            } else {
                // detail is updated before either branch, so the submit path and the result path
                // carry the same values.
                detail.setTotal_cost(totalCost);
                detail.setCost_detail_str(costDetail);
                if (modifyFlag) {
                    submitCost(String.valueOf(totalCost), costDetail);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ACTI_DETAIL", detail);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }
    }

    /**
     * Example: court "30" and food "12.5" with the rest empty give totalCost 42.5 and costDetail
     * "court:30,food:12.5". Empty fields are skipped. Float.valueOf throws NumberFormatException
     * on text such as ".", which leaves the two fields partly filled.
     */
    void collectInputs() {
        costDetail = "";
        totalCost = 0;
        if (!TextUtils.isEmpty(courtInput.getText().toString())) {
            totalCost += Float.valueOf(courtInput.getText().toString());
            costDetail += "court:" + courtInput.getText().toString() + ",";
        }
        if (!TextUtils.isEmpty(tennisInput.getText().toString())) {
            totalCost += Float.valueOf(tennisInput.getText().toString());
            costDetail += "tennis:" + tennisInput.getText().toString() + ",";
        }
        if (!TextUtils.isEmpty(foodInput.getText().toString())) {
            totalCost += Float.valueOf(foodInput.getText().toString());
            costDetail += "food:" + foodInput.getText().toString() + ",";
        }
        if (!TextUtils.isEmpty(drinkInput.getText().toString())) {
            totalCost += Float.valueOf(drinkInput.getText().toString());
            costDetail += "drink:" + drinkInput.getText().toString() + ",";
        }
        if (!TextUtils.isEmpty(otherInput.getText().toString())) {
            totalCost += Float.valueOf(otherInput.getText().toString());
            costDetail += "other:" + otherInput.getText().toString() + ",";
        }
        // Drops the trailing comma; when every field is empty, costDetail stays empty.
        if (costDetail.length() > 0) {
            costDetail = costDetail.substring(0, costDetail.length() - 1);
        }
    }

}
