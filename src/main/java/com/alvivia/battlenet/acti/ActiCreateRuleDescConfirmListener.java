/*
 * Click handler that writes the typed description into the screen's detail object as its
 * introduction, returns that detail under ACTI_DETAIL with RESULT_OK, and closes the screen.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ActiCreateRuleDescConfirmListener implements View.OnClickListener {

    final ActiCreateRuleDescAct activity;

    ActiCreateRuleDescConfirmListener(ActiCreateRuleDescAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.detail.setIntroduction(activity.descInput.getText().toString());
        Intent data = new Intent();
        data.putExtra("ACTI_DETAIL", activity.detail);
        // setResult has to come before finish, or the caller never receives the detail.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
