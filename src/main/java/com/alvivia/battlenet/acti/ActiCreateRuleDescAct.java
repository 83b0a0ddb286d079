/*
 * Description editing page: refresh pre-fills the input from detail's introduction when it is
 * non-empty and sets the navigation bar's confirm listener.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class ActiCreateRuleDescAct extends Activity {

    ActiDetailInfo   detail;
    NewNavigationBar navBar;
    EditText         descInput;

    void refresh() {
        // An empty introduction leaves the input as the layout defined it.
        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            descInput.setText(detail.getIntroduction());
        }
        navBar.setRightListener(new ActiCreateRuleDescConfirmListener(this));
    }
}
