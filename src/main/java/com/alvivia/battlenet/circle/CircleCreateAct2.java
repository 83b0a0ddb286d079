/*
 * Collects the settings for a new circle (name, home court, flag, type and join permission) and
 * posts them to the create_circle endpoint. The court and flag come back from CourtListAct_ and
 * CirclFlagPickAct_ through request codes 1001 and 501, routed by the generated subclass to
 * onCourtPicked and onLogoPicked. Type and permission clicks keep the check boxes and the string
 * fields permissionType and circleType in step, and submitCreate validates before sending.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResourceUtil;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

import java.util.HashMap;

public class CircleCreateAct2 extends Activity {
	
	ImageView logoImage;
	
	SettingItemView nameItem;
	
	TextView typeInfoText;
	
	TextView type1Text;
    
	TextView type2Text;	
    
	SettingItemView introItem;
	
    CheckBox permission0Check; 
    
    CheckBox permission1Check;
    
  	View permission0Layout;
      
  	View permission1Layout;
  	
	TextView homeText;
	
	TextView homeNameText;
	
	TextView homeAddressText;
	
	
    CheckBox type1Check;
	
    CheckBox type2Check;
	
	View homeLayout;
	
	View homeButtonLayout;
	
	SettingItemView ruleItem;
	
	NewNavigationBar navBar;
  	
	
	/**
	 * sysImageRes holds a system flag tag and imageObjectName the name of an uploaded image;
	 * submitCreate needs at least one. permissionType and circleType start as "0" and "1", as if
	 * permission 0 and type 1 had been clicked.
	 */
	String sysImageRes;
	String imageObjectName;
	String permissionType = "0";
	String circleType = "1";
    
    void bindNavListener() {
    	navBar.setRightListener(new CircleCreateSubmitClick(this));
    }

	
    void onLogoPicked(int resultCode, Intent data) {
    	//处理队旗选择结果
    	if (data != null && resultCode == Activity.RESULT_OK) {
    		String imgUrl = "";
    		if (!TextUtils.isEmpty(data.getStringExtra("SYS_IMG_RES"))) {
    			sysImageRes = data.getStringExtra("SYS_IMG_RES");
    		}
    		if (!TextUtils.isEmpty(data.getStringExtra("CIRCLE_IMG_URL"))) {
    			imgUrl = data.getStringExtra("CIRCLE_IMG_URL");
    		}
    		if (!TextUtils.isEmpty(data.getStringExtra("CIRCLE_IMG_OBJ_NAME"))) {
    			imageObjectName = data.getStringExtra("CIRCLE_IMG_OBJ_NAME");
    		}
    		ImageLoader.getInstance().displayImage(imgUrl, logoImage, AppConfig.circleLogoOptions);
    		int resourceId = ResourceUtil.getDrawableId(sysImageRes);
    		logoImage.setBackgroundResource(resourceId);
        }
    }
    
    void onCourtPicked(Intent data) {
    	// The result code is not checked here, only that data is present; the chosen court
    	// replaces the pick button with the filled-in home layout.
    	if (data != null) {
    		courtInfo = (CourtInfo) data.getSerializableExtra("COURT_SELECTED");
    		homeText.setText(courtInfo.getName());
    		homeLayout.setVisibility(View.VISIBLE);
    		homeButtonLayout.setVisibility(View.GONE);
    		homeAddressText.setText(courtInfo.getAddressStr());
    		homeNameText.setText(courtInfo.getName());
    	}
    }
    
    /**
     * Clicking either the row or its check box selects that permission and clears the other,
     * keeping one of the two checked.
     */
    void onPermissionClick(View view) {
    	if (view.getId() == R.id.circle_create_permissions_0 || view.getId() == R.id.circle_create_permissions_0_cb) {
    		permission0Check.setChecked(true);
    		permission1Check.setChecked(false);
    		permissionType = "0";
    	}
    	else if  (view.getId() == R.id.circle_create_permissions_1 || view.getId() == R.id.circle_create_permissions_1_cb) {
    		permission0Check.setChecked(false);
    		permission1Check.setChecked(true);
    		permissionType = "1";
    	}
    }
    
    void openCourtList() {
    	Intent intent = new Intent(this, CourtListAct_.class);
    	this.startActivityForResult(intent, 1001);
    }
    
    void openFlagPicker() {
    	Intent intent = new Intent(this, CirclFlagPickAct_.class);
    	this.startActivityForResult(intent, 501);
    }
    
    void onTypeClick(View v) {
    	if (v.getId() == R.id.circle_create_type_1_text || v.getId() == R.id.circle_create_type_1_cb) {
    		type1Check.setChecked(true);
    		type2Check.setChecked(false);
    		typeInfoText.setText("战队型球会");
    		permission1Layout.setVisibility(View.VISIBLE);
    		circleType = "1";
    	}
    	else if (v.getId() == R.id.circle_create_type_2_text || v.getId() == R.id.circle_create_type_2_cb) {
    		type1Check.setChecked(false);
    		type2Check.setChecked(true);
    		typeInfoText.setText("同乐型球会，可直接加入");
    		permission1Layout.setVisibility(View.GONE);
    		permission0Check.setChecked(true);
    		permission1Check.setChecked(false);
    		permissionType = "0";
    		circleType = "2";
    	}
    }
    
    CourtInfo courtInfo;
    
    void submitCreate() {
    	//须填写球会名称
    	if (TextUtils.isEmpty(nameItem.getValue())) {
    		DialogUtils.showMessage("为你的球会选择个响亮名号吧");
    		return;
    	}
    	//须选择球场地点
    	if (courtInfo == null) {
    		DialogUtils.showMessage("请把最常去的球场设定为主场");
    		return;
    	}   	
    	//须选择队旗
    	if (sysImageRes == null && TextUtils.isEmpty(imageObjectName)) {
    		DialogUtils.showMessage("请选择球会队旗");
    		return;
    	}
    	
    	DialogUtils.showLoading(this);
    	ApiRequest<HashMap<String, String>> req = new CircleCreateRequest(this, Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/circle/create_circle", new CircleCreateSuccessListener(this));
    	req.setTypeToken(new CircleCreateTypeToken(this));
    	// The tag lets pending requests from this screen be cancelled together through the Volley
    	// queue.
    	req.setTag("CircleCreateAct2");
    	BNApplication.getRequestQueue().add(req);
    }
}
