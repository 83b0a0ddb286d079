/*
 * Collects the profile details a new registrant must fill in (nickname, gender, city and a preset
 * avatar), then hands them on to the level-picking screen. pickCity and pickAvatar open picker
 * screens with request codes 1002 and 501, and applyPickedCity and applySystemImage store what
 * comes back in pickedCity and localPicName. submit checks the inputs, writes every field into
 * registerParams and starts LevelPickAct_ with that map and the isPlugin flag.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.CityPickAct_;
import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResourceUtil;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.HashMap;

/**
 * 注册时完善个人信息<br>
 * 1.完善昵称<br>
 * 2.选择性别<br>
 * 3.选择城市，未选择时使用默认城市<br>
 * 4.选择头像，必填<br>
 * 之后进入水平选择<br>
 *
 */
public class InfoFixAct2 extends Activity{
	
	EditText nicknameInput;
	RoundNetworkImageView avatarImage;
	TextView cityText;
	ImageView femaleImage;
	ImageView maleImage;
	
	/**
	 * Registration fields gathered before this screen; submit adds to this map in place, so it has
	 * to be set from the REGISTER_PARAMS extra before submit runs.
	 */
	HashMap<String, String> registerParams;
	
	/**
	 * "1" is male and "2" is female; male stays preselected until onGenderClicked changes it.
	 */
	String gender = "1";
	String localPicName;
	City pickedCity = null;
	boolean isPlugin = false;
	
	void pickCity() {
		startActivityForResult(new Intent(InfoFixAct2.this, CityPickAct_.class), 1002);
	};
	
	/**
	 * Any view other than the male row counts as the female choice; the highlight background moves
	 * to the chosen icon and is cleared from the other.
	 */
	void onGenderClicked(View view) {
		if (view.getId() == R.id.info_fix_m_ll) {
			gender = "1";
			maleImage.setBackgroundResource(R.drawable.icon_head_click);
			femaleImage.setBackgroundResource(R.color.transparent);
		} else {
			gender = "2";
			maleImage.setBackgroundResource(R.color.transparent);
			femaleImage.setBackgroundResource(R.drawable.icon_head_click);
		}
	}
	
	void pickAvatar() {
		startActivityForResult(new Intent(InfoFixAct2.this, UserImagePickAct_.class), 501);
	}
	
	/**
	 * The nickname is checked before the avatar, and registerParams is written only when both are
	 * non-empty, so a missing city never blocks the next step.
	 */
	void submit() {
		if(TextUtils.isEmpty(nicknameInput.getText().toString())) {
			DialogUtils.showMessage("人在江湖漂，怎能无名号");
		} else if (TextUtils.isEmpty(localPicName)) {
			DialogUtils.showMessage("选个喜欢的头像吧");
		} else {
			if (pickedCity == null) {
				// With no city picked, the city code falls back to the one held by the
				// application's data manager.
				registerParams.put("city_code", String.valueOf(BNApplication.dataManager.getCityCode().get()));
			} else {
				registerParams.put("city_code", String.valueOf(pickedCity.getCityCode()));
			}
			registerParams.put("gender", gender);
			registerParams.put("local_pic_name", localPicName);
			registerParams.put("nickname", nicknameInput.getText().toString());
			
			Intent lvAct = new Intent(InfoFixAct2.this, LevelPickAct_.class);
			lvAct.putExtra("REGISTER_PARAMS", registerParams);
			lvAct.putExtra("IS_PLUGIN", isPlugin);
			startActivity(lvAct);
		}
	}
	
	void showSavedCity() {
		// The city text keeps its layout value when no last location city is stored.
		if (BNApplication.dataManager.getLastLocationCity().get() != null) {
			cityText.setText(BNApplication.dataManager.getLastLocationCity().get());
		}
	}
	
    void applySystemImage(Intent intent) {
		// A null result intent leaves the avatar unchanged; otherwise localPicName becomes the
		// resource name that submit requires and that ResourceUtil turns into a drawable id.
		if(intent != null) {
			localPicName = (String)intent.getSerializableExtra("SYS_IMG_RES");
			avatarImage.setBackgroundResource(ResourceUtil.getDrawableId(localPicName));
		}
    }
	
	void applyPickedCity(Intent intent) {
		// A null result intent keeps any earlier pick, so submit still uses it or the default
		// city.
		if (intent != null) {
			pickedCity = (City)intent.getSerializableExtra("CITY_PICKED");
			cityText.setText(pickedCity.getName());
		}
	}
}
