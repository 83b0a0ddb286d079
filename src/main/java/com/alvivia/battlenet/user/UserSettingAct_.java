/*
 * Subclass of UserSettingAct that binds the setting screen's views, wires row taps to the pickers
 * and routes returned results. onCreate registers this activity with its own notifier, then
 * inflates user_setting. That setContentView call fires onViewChanged, which looks up the fields,
 * attaches the tap listeners and fills the form with refreshUserInfo. onActivityResult sends codes
 * 1002, 501 and 10009 to the city, avatar and level handlers.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSettingAct_
    extends UserSettingAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Fires onViewChanged from every setContentView variant; init_ adds this activity to it during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current so the registration lands on it; the
        // previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers view binding and the first refreshUserInfo.
        setContentView(R.layout.user_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes match the pick methods: 1002 comes from startCityPick, 501 from startImagePick and
        // 10009 from startLevelPick, and other codes fall through. The city handler receives only
        // the intent, not the result code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                handleCityResult(data);
                break;
            case 501:
                handleAvatarResult(resultCode, data);
                break;
            case 10009:
                handleLevelResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The same ids are looked up again below for listeners, so each row's field and its tap
        // target are the same view.
        sexItem = ((SettingItemView) hasViews.findViewById(R.id.user_setting_sex));
        phoneText = ((TextView) hasViews.findViewById(R.id.user_setting_phone));
        emailItem = ((SettingItemView) hasViews.findViewById(R.id.user_setting_email));
        locationItem = ((SettingItemView) hasViews.findViewById(R.id.user_setting_location));
        nicknameItem = ((SettingItemView) hasViews.findViewById(R.id.user_setting_nickname));
        avatarView = ((UserImageWithLevelView) hasViews.findViewById(R.id.user_setting_img));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.user_settting_nav));
        levelItem = ((SettingItemView) hasViews.findViewById(R.id.user_setting_level));
        {
            // Each tap target is wired only if its view is in the layout; the level row opens the
            // level picker.
            View view = hasViews.findViewById(R.id.user_setting_level);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSettingAct_.this.startLevelPick();
                    }

                }
                );
            }
        }
        {
            // Tapping the location row opens the city picker under request 1002.
            View view = hasViews.findViewById(R.id.user_setting_location);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSettingAct_.this.startCityPick();
                    }

                }
                );
            }
        }
        {
            // Tapping the avatar opens the image picker with the camera option shown.
            View view = hasViews.findViewById(R.id.user_setting_img);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSettingAct_.this.startImagePick();
                    }

                }
                );
            }
        }
        {
            // Tapping the sex row opens the two-choice gender dialog.
            View view = hasViews.findViewById(R.id.user_setting_sex);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserSettingAct_.this.showGenderDialog();
                    }

                }
                );
            }
        }
        // Called last because it writes to every field bound above and sets the nav bar's save
        // listener.
        refreshUserInfo();
    }

}
