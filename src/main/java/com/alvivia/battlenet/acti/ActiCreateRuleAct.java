/*
 * Screen for an activity's rule attributes: minimum level, cost and description, each edited on
 * its own sub-page. openPage passes the shared ActiDetailInfo in detail to a sub-page, and the
 * copy that page returns replaces it, after which only the matching summary line is redrawn.
 * finishWithResult hands the final detail back to the caller.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

/**
 * 
 * 活动属性设置
 * 
 */
public class ActiCreateRuleAct extends Activity {

    ActiDetailInfo    detail;
    NewNavigationBar  navBar;

    TextView          levelText;
    TextView          moneyText;
    TextView          descText;

    /**
     * Requires detail and all three text views to be set, since each show method reads detail
     * directly.
     */
    void refresh() {
        showDesc();
        showMoney();
        showLevel();
        // 确定按钮
        navBar.setRightListener(new ActiCreateRuleConfirmClick(this));
    }

    /**
     * Only an OK result with data replaces detail; a cancel or a null intent keeps the previous
     * detail and display.
     */
    void onLevelResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            showLevel();
        }
    }

    // Opens the given page with the current detail, expecting it back as result
    void openPage(Class target, int requestCode) {
        Intent intent = new Intent(this, target);
        intent.putExtra("ACTI_DETAIL", detail);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Codes 111, 112 and 113 used by these open methods must match the cases dispatched in the
     * subclass's onActivityResult.
     */
    void openLevelPage() {
        openPage(ActiCreateRuleLevelAct_.class, 111);
    }

    void onMoneyResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            showMoney();
        }
    }

    void openMoneyPage() {
        openPage(ActiCreateRuleMoneyAct_.class, 112);
    }

    void onDescResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            detail = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
            showDesc();
        }
    }

    void openDescPage() {
        openPage(ActiCreateRuleDescAct_.class, 113);
    }

    void showDesc() {
        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            descText.setVisibility(View.VISIBLE);
            descText.setText(detail.getIntroduction());
        } else {
            descText.setVisibility(View.GONE);
        }
    }

    /**
     * The cost line shows only for a positive total; Html.fromHtml renders the markup in the cost
     * detail string.
     */
    void showMoney() {
        if (detail.getTotal_cost() > 0) {
            moneyText.setVisibility(View.VISIBLE);
            moneyText.setText(Html.fromHtml(detail.getCost_detail_show()));
        } else {
            moneyText.setVisibility(View.GONE);
        }
    }

    /**
     * A minimum level of 0 still shows the line; only negative values hide it.
     */
    void showLevel() {
        if (detail.getMin_level() >= 0) {
            levelText.setVisibility(View.VISIBLE);
            levelText.setText(detail.getMin_level_str());
        } else {
            levelText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the possibly edited detail to the caller under the same ACTI_DETAIL key it was
     * received with.
     */
    void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ACTI_DETAIL", detail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
