/*
 * Binds GetMatchGuessInfo to its layout. SCORE_TYPE and PK_INFO are read from the intent before
 * super.onCreate runs, then the layout is set. onViewChanged then finds every view, hooks up the
 * submit button and both score fields, and finally calls setupTitle. setupTitle fills the player
 * rows from pkInfo, so the extras must be read before the layout is set. The order inside onCreate
 * keeps it that way.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GetMatchGuessInfo_ extends GetMatchGuessInfo implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ and super.onCreate run, so the
        // registration in init_ reaches it. The previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged. Until it runs, every view field is null.
        setContentView(R.layout.guess_match_score);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras for a replaced intent. Keys the new intent lacks keep their old
        // values.
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Absent keys leave the fields at their defaults: scoreType 0 selects guess mode, and
            // pkInfo stays null.
            if (extras_.containsKey("SCORE_TYPE")) {
                this.scoreType = extras_.getInt("SCORE_TYPE");
            }
            if (extras_.containsKey("PK_INFO")) {
                this.pkInfo = ((PKItemInfo) extras_.getSerializable("PK_INFO"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        group2aLayout = hasViews.findViewById(R.id.guess_match_2a_ll);
        play2Score = ((EditText) hasViews.findViewById(R.id.bet_view_play2_score));
        player2Name = ((TextView) hasViews.findViewById(R.id.guess_match_2_name));
        play1Score = ((EditText) hasViews.findViewById(R.id.bet_view_play1_score));
        player1aName = ((TextView) hasViews.findViewById(R.id.guess_match_1a_name));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.guess_match_nav));
        player1Avatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.guess_match_1_img));
        player1aAvatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.guess_match_1a_img));
        player2Avatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.guess_match_2_img));
        group1aLayout = hasViews.findViewById(R.id.guess_match_1a_ll);
        player1Name = ((TextView) hasViews.findViewById(R.id.guess_match_1_name));
        player2aName = ((TextView) hasViews.findViewById(R.id.guess_match_2a_name));
        player2aAvatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.guess_match_2a_img));
        {
            // Each lookup is null-checked, so a layout without this view simply gets no click
            // listener.
            View view = hasViews.findViewById(R.id.guess_match_commit);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        GetMatchGuessInfo_.this.submitScore();
                    }
                });
            }
        }
        {
            TextView textView = ((TextView) hasViews.findViewById(R.id.bet_view_play1_score));
            if (textView!= null) {
                // The anonymous watcher stores the field it watches through init. filterScoreInput
                // therefore receives the view whose text changed, and the same filter serves both
                // score fields.
                textView.addTextChangedListener(new TextWatcher() {


                    private TextView textView;

                    public TextWatcher init(TextView tv) {
                        textView = tv;
                        return this;
                    }


                    // Runs after the edit is applied, so the Editable holds the field's full new
                    // text.
                    public void afterTextChanged(Editable arg0) {
                        GetMatchGuessInfo_.this.filterScoreInput(arg0, this.textView);
                    }

                    // Only the after-change hook is used.
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                }
                 .init(textView));
            }
        }
        {
            TextView textView = ((TextView) hasViews.findViewById(R.id.bet_view_play2_score));
            if (textView!= null) {
                // Same wiring as the first score field. The watcher is bound to the second field
                // so filterScoreInput sees that view's id.
                textView.addTextChangedListener(new TextWatcher() {


                    private TextView textView;

                    public TextWatcher init(TextView tv) {
                        textView = tv;
                        return this;
                    }


                    public void afterTextChanged(Editable arg0) {
                        GetMatchGuessInfo_.this.filterScoreInput(arg0, this.textView);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                }
                 .init(textView));
            }
        }
        // Runs last because it writes the title and player rows, which needs the navigation bar
        // and every player view bound above.
        setupTitle();
    }
}
