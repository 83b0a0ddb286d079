/*
 * Binds MatchDetail to its layout. PK_ID is read from the launching intent before super.onCreate
 * runs, then the layout is set. onViewChanged looks up every view and finally calls initData,
 * which starts loading the match. Every setContentView overload notifies this instance's notifier,
 * so view lookup and loading happen only once a layout is in place.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchDetail_ extends MatchDetail implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ and super.onCreate run, so the
        // listener registered in init_ reaches it. The earlier notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the views and starts loading.
        // pkId is already set by this point.
        setContentView(R.layout.get_match_info);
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
        // Re-reads the extras for a replaced intent. A missing key keeps the previous pkId.
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Without extras or a PK_ID key, pkId stays null.
            if (extras_.containsKey("PK_ID")) {
                this.pkId = extras_.getString("PK_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        player2aName = ((TextView) hasViews.findViewById(R.id.pk_detail_s_2a_name));
        matchTimeText = ((TextView) hasViews.findViewById(R.id.match_time));
        scorekeeperText = ((TextView) hasViews.findViewById(R.id.match_mark_person));
        player2aAvatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.pk_detail_s_2a_img));
        creatorText = ((TextView) hasViews.findViewById(R.id.match_create_person));
        athlete1Layout = ((LinearLayout) hasViews.findViewById(R.id.athlete_1a));
        athlete2Layout = ((LinearLayout) hasViews.findViewById(R.id.athlete_2a));
        player2Avatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.pk_detail_s_2_img));
        appealText = ((TextView) hasViews.findViewById(R.id.match_is_ok));
        scoreText = ((TextView) hasViews.findViewById(R.id.score_result_single));
        eyeListView = ((ListView) hasViews.findViewById(R.id.eye_listview));
        player1Avatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.pk_detail_s_1_img));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.match_detail_nav));
        player1Name = ((TextView) hasViews.findViewById(R.id.pk_detail_s_1_name));
        player1aAvatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.pk_detail_s_1a_img));
        player1aName = ((TextView) hasViews.findViewById(R.id.pk_detail_s_1a_name));
        player2Name = ((TextView) hasViews.findViewById(R.id.pk_detail_s_2_name));
        // Called last because it sets the adapter on eyeListView and the listener on the
        // navigation bar, both found above.
        initData();
    }
}
