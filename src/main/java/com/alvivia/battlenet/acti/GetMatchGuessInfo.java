/*
 * Screen for entering a two-sided score for a match. A scoreType of 1 records the match score; any
 * other value places a score guess. Players come from pkInfo, one or two per side. Each score
 * field is checked as it is typed, and submitScore posts the text "a:b" to one of two endpoints
 * chosen by scoreType. setupTitle sets the title and right button for the chosen mode, then fills
 * the player rows.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

public class GetMatchGuessInfo extends Activity {
	NewNavigationBar navigationBar;
	UserImageWithLevelView player1Avatar;
	View group1aLayout;
	UserImageWithLevelView player1aAvatar;
	TextView player1Name;
	TextView player1aName;
	UserImageWithLevelView player2Avatar;
	View group2aLayout;
	UserImageWithLevelView player2aAvatar;
	TextView player2Name;
	TextView player2aName;
	EditText play1Score;
	EditText play2Score;
	/**
	 * 1 selects the record-score mode. Every other value, including the default 0 when no extra is
	 * given, selects guessing and adds the rule button.
	 */
	int scoreType;
	PKItemInfo pkInfo;

	void setupTitle() {
		if (scoreType == 1) {
			navigationBar.setTitleText(R.string.pk_score_title);
		} else {
			navigationBar.setTitleText(R.string.guess_score_title);
			navigationBar.setRightText(getString(R.string.guess_score_rule));
			navigationBar.setRightListener(new GuessRuleClickListener(this));
		}
		fillPlayers();
	}

	void submitScore() {
		String score1 = play1Score.getText().toString();
		String score2 = play2Score.getText().toString();

		// Empty fields count as 0, so two blank inputs submit "0:0". For example, 21 and a blank
		// gives "21:0".
		if (TextUtils.isEmpty(score1)) {
			score1="0";
		}

		if (TextUtils.isEmpty(score2)) {
			score2="0";
		}


		String scoreStr = score1 + ":" + score2;

		DialogUtils.showLoading(this);
		ApiRequest<Object> request = new GuessScoreRequest(
				this,
				Request.Method.POST,
				scoreType == 1 ? "http://203.0.113.40:8008/badminton/jianghu/match/set_score" :
						"http://203.0.113.40:8008/badminton/jianghu/guess/guess",
				new SubmitScoreCallback(this),
				scoreStr);
		request.setTag("GetMatchGuessInfo");
		BNApplication.getRequestQueue().add(request);
	}

	void filterScoreInput(Editable editable, TextView textView) {
		String scoreStr = editable.toString();

		int scoreStart = textView.getSelectionStart();
		int scoreEnd = textView.getSelectionEnd();
		// Runs after each edit. The whole text must parse above 30 and the cursor must be past the
		// first character. The character just before the cursor is then removed: typing 5 after 3
		// gives 35, which is cut back to 3. The deletion fires the watcher again with "3", which
		// passes.
		if(scoreStart >= 1 && scoreEnd > 0 && Integer.valueOf(scoreStr) > 30) {
			DialogUtils.showMessage("最大分值不能超过30");
			editable.delete(scoreStart - 1, scoreEnd);
			// Reapplies the shortened text while keeping the cursor position.
			textView.setTextKeepState(editable);
		}

		// When the first score holds two characters, focus moves to the second score field. This
		// lets a two-digit score be typed straight through.
		if (textView.getId() == R.id.bet_view_play1_score) {
			if (!TextUtils.isEmpty(play1Score.getText().toString())
					&& play1Score.getText().toString().length() == 2)
				play2Score.requestFocus();
		}
	}

	void fillPlayers() {
		player1Avatar.setUserFull(pkInfo.getPlayer1().get(0), R.drawable.default_user_avator, false, AppConfig.avatarOptions );
		player2Avatar.setUserFull(pkInfo.getPlayer2().get(0), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
		player1Name.setText((CharSequence)pkInfo.getPlayer1().get(0).get("name"));
		player2Name.setText((CharSequence)pkInfo.getPlayer2().get(0).get("name"));
		// Both sides are sized by player1's list. A size of one hides the partner rows. A size of
		// two fills them from index 1 of each side. Any other size leaves the partner rows as the
		// layout has them.
		if (pkInfo.getPlayer1().size() == 1) {
			// group size just 1, so hide athlete group 1a and 2a
			group1aLayout.setVisibility(View.GONE);
			group2aLayout.setVisibility(View.GONE);
		} else if (pkInfo.getPlayer1().size() == 2) {
			// group size 2
			player1aAvatar.setUserFull(pkInfo.getPlayer1().get(1), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
			player2aAvatar.setUserFull(pkInfo.getPlayer2().get(1), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
			player1aName.setText((CharSequence)pkInfo.getPlayer1().get(1).get("name"));
			player2aName.setText((CharSequence)pkInfo.getPlayer2().get(1).get("name"));
		}
	}
}
