/*
 * Connects LevelPickAct to the level_pick_act layout. The REGISTER_PARAMS, TEMP_USER_IMG,
 * IS_PLUGIN and IS_FROM_SETTING extras are read before the base onCreate, so those fields already
 * hold their values when setupPages runs. setContentView fires the notifier, and onViewChanged
 * binds the avatar, pager and text views, attaches listeners to the commit and cancel buttons, and
 * then calls setupPages.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class LevelPickAct_ extends LevelPickAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while init_ registers it, then puts back the
        // earlier notifier once the base onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.level_pick_act);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras_();
    }

    private void readExtras_() {
        Bundle extras = getIntent().getExtras();
        // Keys that are absent keep the defaults: the icon_default_23 image and both flags false.
        if (extras != null) {
            if (extras .containsKey("REGISTER_PARAMS")) {
                registerParams = ((HashMap<String, String> ) extras .getSerializable("REGISTER_PARAMS"));
            }
            if (extras .containsKey("TEMP_USER_IMG")) {
                tempUserImage = extras .getInt("TEMP_USER_IMG");
            }
            if (extras .containsKey("IS_PLUGIN")) {
                isPlugin = extras .getBoolean("IS_PLUGIN");
            }
            // isFromSetting has to be set before setupPages, which runs only when setContentView
            // fires the notifier after this point.
            if (extras .containsKey("IS_FROM_SETTING")) {
                isFromSetting = extras .getBoolean("IS_FROM_SETTING");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras changes the flags and params, but pages already built by
        // setupPages stay as they are.
        super.setIntent(newIntent);
        readExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userImage = ((UserImageWithLevelView) hasViews.findViewById(R.id.levle_pick_user_img));
        levelPager = ((ViewPager) hasViews.findViewById(R.id.level_pick_viewpager));
        mainView = hasViews.findViewById(R.id.level_pick_main);
        contentText = ((TextView) hasViews.findViewById(R.id.level_pick_content));
        {
            // The commit button gets a LevelPickBackListener and the cancel button a
            // LevelPickNextListener, each holding this activity.
            View view = hasViews.findViewById(R.id.level_pick_commit);
            if (view!= null) {
                view.setOnClickListener(new LevelPickBackListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.level_pick_cancel);
            if (view!= null) {
                view.setOnClickListener(new LevelPickNextListener(this));
            }
        }
        // Runs after the views above are bound, because setupPages uses levelPager and userImage.
        setupPages();
    }

}
