/*
 * On tap, opens the guessing-rules page in the in-app web screen, passing the localized rule title
 * as WEB_ACT_TITLE and the page address as WEB_ACT_URL.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.WebAct_;

class GuessRuleClickListener implements View.OnClickListener {
    GetMatchGuessInfo activity;

    GuessRuleClickListener(GetMatchGuessInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, WebAct_.class);
        i.putExtra("WEB_ACT_TITLE",
                activity.getString(R.string.guess_score_rule));
        i.putExtra("WEB_ACT_URL",
                "http://203.0.113.10:8018/html/guessRules.html");

        activity.startActivity(i);
    }
}
