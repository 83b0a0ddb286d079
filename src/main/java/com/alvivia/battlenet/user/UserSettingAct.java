/*
 * Shows and edits the current user's profile. refreshUserInfo copies gender, the local avatar name
 * and the city from UserManager's user info into fields, fills the setting rows and wires the nav
 * bar's right button to saveUserInfo. The pick methods start other screens under request codes
 * 501, 10009 and 1002, and the matching handlers update rows and fields when results return.
 * Gender is edited in place through a two-item dialog. saveUserInfo posts a UserSettingRequest,
 * tagged UserSettingAct, on the app's request queue.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.CityDataManager;
import com.alvivia.battlenet.base.CityPickAct_;
import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

public class UserSettingAct extends Activity {

    UserImageWithLevelView avatarView;

    SettingItemView levelItem;

    TextView phoneText;

    SettingItemView emailItem;

    SettingItemView nicknameItem;

    SettingItemView sexItem;

    SettingItemView locationItem;

    NewNavigationBar navBar;


    /**
     * Working copies of the editable values: refreshUserInfo seeds them, and the result handlers
     * and the gender dialog replace them.
     */
    String localPicName;
    City city;
    String gender;

    /**
     * Writes to every bound view, so it must run after binding; the subclass calls it at the end
     * of onViewChanged.
     */
    void refreshUserInfo() {
        gender = UserManager.getUserInfo().getGender();
        localPicName = UserManager.getUserInfo().getLocal_pic_name();

        // Resolves the stored city code through CityDataManager; the location row below shows the
        // returned City's name.
        city = CityDataManager.getInstance().findCityByCode(UserManager.getUserInfo().getCity_code());

        phoneText.setText(UserManager.getUserInfo().getPhone_number());

        //头像
        avatarView.setAvatarWithOptions(UserManager.getUserInfo().getPic_url(),
                UserManager.getUserInfo().getLocal_pic_name(),
                R.drawable.default_user_avator,
                UserManager.getUserInfo().getJianghu_level(),
                false, AppConfig.avatarOptions);

        levelItem.setDefaultText(String.valueOf(UserManager.getUserInfo().getJianghu_level()));

        nicknameItem.setDefaultText(UserManager.getUserInfo().getNickname());
        // Only the exact string "1" shows the male label; "2" or any other code shows the female
        // label.
        sexItem.setDefaultText(UserManager.getUserInfo().getGender().equals("1") ?
                getString(R.string.sex_m) : getString(R.string.sex_f));
        emailItem.setDefaultText(UserManager.getUserInfo().getEmail());
        locationItem.setDefaultText(city.getName());

        // The save action is attached here and not during view binding, so the nav button saves
        // only after the form has been filled.
        navBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveUserInfo();
            }
        });

    }

    /**
     * Each choice updates the row label and the gender field together, setting "1" or "2".
     */
    void showGenderDialog() {
        DialogUtils.resetDialog(this);
        DialogUtils.addDialogItem(getString(R.string.sex_m), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexItem.setDefaultText(getString(R.string.sex_m));
                gender = "1";
            }
        });
        DialogUtils.addDialogItem(getString(R.string.sex_f), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexItem.setDefaultText(getString(R.string.sex_f));
                gender = "2";
            }
        });
    }

    /**
     * IS_CAMERA_SHOW true puts the camera entry in the picker's grid; the result returns under 501
     * to handleAvatarResult.
     */
    void startImagePick() {
        Intent intent = new Intent(this, UserImagePickAct_.class);
        intent.putExtra("IS_CAMERA_SHOW", true);
        startActivityForResult(intent, 501);

    }

    /**
     * IS_FROM_SETTING is passed to LevelPickAct_; the result comes back under 10009 to
     * handleLevelResult.
     */
    void startLevelPick() {
        Intent intent = new Intent(this, LevelPickAct_.class);
        intent.putExtra("IS_FROM_SETTING", true);
        startActivityForResult(intent, 10009);
    }

    void startCityPick() {
        Intent intent = new Intent(this, CityPickAct_.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Any non-null result intent counts as a pick, without checking resultCode; the City arrives
     * as a Serializable under CITY_PICKED.
     */
    void handleCityResult(Intent intent) {
        if(intent !=  null) {
            city = (City) intent.getSerializableExtra("CITY_PICKED");
            locationItem.setDefaultText(city.getName());
        }
    }

    void handleLevelResult(int resultCode, Intent data) {
        if(data != null && resultCode == RESULT_OK) {
            // A missing USER_JIANGHU_LEVEL extra defaults to 0, which is then shown and applied to
            // the avatar's level image.
            int level = data.getIntExtra("USER_JIANGHU_LEVEL", 0);
            levelItem.setDefaultText(String.valueOf(level));

            avatarView.setLevelImg(level);
        }

    }

    /**
     * SYS_IMG_RES sets a built-in avatar name, and USER_IMG_URL is checked second, so it wins when
     * both are present and clears the local name. Example: a result holding only SYS_IMG_RES of
     * sys_user_icon_105 leaves picUrl empty and shows that icon.
     */
    void handleAvatarResult(int resultCode, Intent data) {
        if(data != null && resultCode == RESULT_OK) {

            String picUrl = "";
            if(!TextUtils.isEmpty(data.getStringExtra("SYS_IMG_RES"))) {
                localPicName = data.getStringExtra("SYS_IMG_RES");
            }
            if(!TextUtils.isEmpty(data.getStringExtra("USER_IMG_URL"))) {
                picUrl = data.getStringExtra("USER_IMG_URL");
                localPicName = null;
            }
            // The level badge is parsed from the level row's current value, so it reflects a level
            // picked earlier on this screen.
            avatarView.setMiniAvatarWithPlaceHolder("" + picUrl,
                    localPicName,
                    R.drawable.default_user_avator,
                    Integer.valueOf(levelItem.getValue()));

            // When the picker sets NEED_REFRESH, user info is fetched again and a
            // UserSettingSaveCallback handles the reply.
            if(data.getBooleanExtra("NEED_REFRESH", false)) {
                new UserManager().fetchUserInfo(new UserSettingSaveCallback(this));
            }

        }
    }



    /**
     * Shows the loading dialog, then queues a POST whose response goes to
     * UserSettingSaveResponseListener; the tag lets this screen's requests be cancelled together
     * through Volley.
     */
    void saveUserInfo() {

        DialogUtils.showLoading(this);
        ApiRequest<Object> request = new UserSettingRequest(this, Request.Method.POST,
                "http://203.0.113.10:8008/badminton/jianghu/user/modify_user_info",
                new UserSettingSaveResponseListener(this)
        );
        request.setTag("UserSettingAct");
        BNApplication.getRequestQueue().add(request);
    }


}
