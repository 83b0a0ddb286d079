/*
 * Lets the user pick a circle flag, either one of the bundled system flag drawables or a photo
 * that is cropped and uploaded. populateFlagList fills the picker with parallel image and tag
 * lists. The click listener either returns the chosen system tag to the caller as SYS_IMG_RES or
 * opens the camera/album dialog. Camera and album results lead to a crop that writes to
 * tempPhoto1Path, and a successful crop uploads that file with the user's id and session token.
 * The result callbacks here are reached through request-code dispatch in the generated subclass.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.PictureUtils;
import com.alvivia.battlenet.widget.ImagePickView;

import java.io.File;

public class CirclFlagPickAct extends Activity {
	/**
	 * Empty by default; the subclass fills it from the CIRCLE_ID extra, and uploadCircleLogo only
	 * adds a circle_id parameter when it is non-empty.
	 */
	String circleId = "";
	
	ImagePickView pickView;
	
	/**
	 * The image list and tag list are filled in the same order, so index i of one matches index i
	 * of the other: index 0 is the camera entry tagged uer_camera, then 37 system flags from 100
	 * to 136, giving 38 entries in each list.
	 */
	void populateFlagList() {
		pickView.getImgList().add(R.drawable.icon_camera);
		pickView.getTagList().add("uer_camera");
		
		
		pickView.getImgList().add(R.drawable.sys_flag_icon_100);
		pickView.getImgList().add(R.drawable.sys_flag_icon_101);
		pickView.getImgList().add(R.drawable.sys_flag_icon_102);
		pickView.getImgList().add(R.drawable.sys_flag_icon_103);
		pickView.getImgList().add(R.drawable.sys_flag_icon_104);
		pickView.getImgList().add(R.drawable.sys_flag_icon_105);
		pickView.getImgList().add(R.drawable.sys_flag_icon_106);
		pickView.getImgList().add(R.drawable.sys_flag_icon_107);
		pickView.getImgList().add(R.drawable.sys_flag_icon_108);
		pickView.getImgList().add(R.drawable.sys_flag_icon_109);
		pickView.getImgList().add(R.drawable.sys_flag_icon_110);
		pickView.getImgList().add(R.drawable.sys_flag_icon_111);
		pickView.getImgList().add(R.drawable.sys_flag_icon_112);
		pickView.getImgList().add(R.drawable.sys_flag_icon_113);
		pickView.getImgList().add(R.drawable.sys_flag_icon_114);
		pickView.getImgList().add(R.drawable.sys_flag_icon_115);
		pickView.getImgList().add(R.drawable.sys_flag_icon_116);
		pickView.getImgList().add(R.drawable.sys_flag_icon_117);
		pickView.getImgList().add(R.drawable.sys_flag_icon_118);
		pickView.getImgList().add(R.drawable.sys_flag_icon_119);
		pickView.getImgList().add(R.drawable.sys_flag_icon_120);
		pickView.getImgList().add(R.drawable.sys_flag_icon_121);
		pickView.getImgList().add(R.drawable.sys_flag_icon_122);
		pickView.getImgList().add(R.drawable.sys_flag_icon_123);
		pickView.getImgList().add(R.drawable.sys_flag_icon_124);
		pickView.getImgList().add(R.drawable.sys_flag_icon_125);
		pickView.getImgList().add(R.drawable.sys_flag_icon_126);
		pickView.getImgList().add(R.drawable.sys_flag_icon_127);
		pickView.getImgList().add(R.drawable.sys_flag_icon_128);
		pickView.getImgList().add(R.drawable.sys_flag_icon_129);
		pickView.getImgList().add(R.drawable.sys_flag_icon_130);
		pickView.getImgList().add(R.drawable.sys_flag_icon_131);
		pickView.getImgList().add(R.drawable.sys_flag_icon_132);
		pickView.getImgList().add(R.drawable.sys_flag_icon_133);
		pickView.getImgList().add(R.drawable.sys_flag_icon_134);
		pickView.getImgList().add(R.drawable.sys_flag_icon_135);
		pickView.getImgList().add(R.drawable.sys_flag_icon_136);
		
		pickView.getTagList().add("sys_flag_icon_100");
		pickView.getTagList().add("sys_flag_icon_101");
		pickView.getTagList().add("sys_flag_icon_102");
		pickView.getTagList().add("sys_flag_icon_103");
		pickView.getTagList().add("sys_flag_icon_104");
		pickView.getTagList().add("sys_flag_icon_105");
		pickView.getTagList().add("sys_flag_icon_106");
		pickView.getTagList().add("sys_flag_icon_107");
		pickView.getTagList().add("sys_flag_icon_108");
		pickView.getTagList().add("sys_flag_icon_109");
		pickView.getTagList().add("sys_flag_icon_110");
		pickView.getTagList().add("sys_flag_icon_111");
		pickView.getTagList().add("sys_flag_icon_112");
		pickView.getTagList().add("sys_flag_icon_113");
		pickView.getTagList().add("sys_flag_icon_114");
		pickView.getTagList().add("sys_flag_icon_115");
		pickView.getTagList().add("sys_flag_icon_116");
		pickView.getTagList().add("sys_flag_icon_117");
		pickView.getTagList().add("sys_flag_icon_118");
		pickView.getTagList().add("sys_flag_icon_119");
		pickView.getTagList().add("sys_flag_icon_120");
		pickView.getTagList().add("sys_flag_icon_121");
		pickView.getTagList().add("sys_flag_icon_122");
		pickView.getTagList().add("sys_flag_icon_123");
		pickView.getTagList().add("sys_flag_icon_124");
		pickView.getTagList().add("sys_flag_icon_125");
		pickView.getTagList().add("sys_flag_icon_126");
		pickView.getTagList().add("sys_flag_icon_127");
		pickView.getTagList().add("sys_flag_icon_128");
		pickView.getTagList().add("sys_flag_icon_129");
		pickView.getTagList().add("sys_flag_icon_130");
		pickView.getTagList().add("sys_flag_icon_131");
		pickView.getTagList().add("sys_flag_icon_132");
		pickView.getTagList().add("sys_flag_icon_133");
		pickView.getTagList().add("sys_flag_icon_134");
		pickView.getTagList().add("sys_flag_icon_135");
		pickView.getTagList().add("sys_flag_icon_136");
		
		// The listener and refresh come after both lists are complete, so the picker draws all 38
		// entries with their tags.
		pickView.setOnItemClickListener(itemClickListener);
		pickView.refresh();
	}
	
	OnItemClickListener itemClickListener = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The clicked view's tag is matched against the tag strings added above; any other
			// value, including a null tag, is handed back as a system flag.
			String value = (String) view.getTag();
			if("uer_camera".equals(value)) {
				showPickDialog();
			}
			else {
				returnSysFlag(value);
			}
		}
    };
    
    void onCameraCaptured(int resultCode, Intent data) {
    	if (resultCode == RESULT_OK) {
    		cropCameraImage();
    	} 
    }
    
    /**
     * The album Uri is resolved to a file path and wrapped in a file Uri for the crop activity,
     * which then runs under request code 3021 like the camera crop.
     */
    void onAlbumPicked(int resultCode, Intent data) {
    	if (resultCode == RESULT_OK) {
    		Uri uri = data.getData();
    		String pathStr = PictureUtils.getInstance().getPathFromUri(this, uri);
    		Intent intent = new Intent("com.android.camera.action.CROP");
    		intent = buildCropIntent(intent);
    		// setDataAndType must come after buildCropIntent, because the setType call inside it
    		// clears any data Uri set earlier on the Intent.
    		intent.setDataAndType(Uri.fromFile(new File(pathStr)), "image/*");
    		this.startActivityForResult(intent, 3021);
    	} 
    }
    
    /**
     * Reached for request code 202, while both crop launches here use 3021, which leads to
     * onCropDone; both paths upload the same file.
     */
    void onCropResult(int resultCode, Intent data) {
    	if (resultCode == RESULT_OK) {
    		uploadCircleLogo();
    	} 
    }
    
    void onCropDone(int resultCode, Intent data) {
    	if (resultCode == RESULT_OK) {
    		uploadCircleLogo();
    	}
    }
    
    protected void cropCameraImage() {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent = buildCropIntent(intent);
		// The crop reads tempPhoto2Path and writes to tempPhoto1Path, which is the file
		// uploadCircleLogo later sends.
		intent.setDataAndType(Uri.parse("file://" + AppConfig.tempPhoto2Path),"image/*");
		this.startActivityForResult(intent, 3021);
    }
    
    /**
     * Asks for a 169:200 crop scaled to 169 by 200 pixels; with return-data false the result is
     * not carried in the reply Intent but written as JPEG to tempPhoto1Path through the output
     * extra.
     */
    public Intent buildCropIntent(Intent intent) {
		// 可以选择图片类型，如果是*表明所有类型的图片  
	    intent.setType("image/*");    
	    // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪   
	    intent.putExtra("crop", "true");    
	    // aspectX aspectY 是宽高的比例   
	    intent.putExtra("aspectX", 169);    
	    intent.putExtra("aspectY", 200);    
	    // outputX outputY 是裁剪图片宽高   
	    intent.putExtra("outputX", 169);    
	    intent.putExtra("outputY", 200);  
	    
	    intent.putExtra("return-data", false);
	    intent.putExtra("scale", true);
	    intent.putExtra("scaleUpIfNeeded", true);  
        //设置输出
	    intent.putExtra("output", Uri.parse("file://" + AppConfig.tempPhoto1Path));  
        intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }
    
    
    /**
	 * 弹出拍照/相册选择对话框
	 */
	void showPickDialog() {
		DialogUtils.showListDialog(this);
		DialogUtils.addListItem(getString(R.string.from_photo), new FlagPickCameraClickListener(this));
		DialogUtils.addListItem(getString(R.string.from_albums), new CircleFlagPickClickListener(this));
	}
    
	/**
	 * Ends the picker with RESULT_OK and the chosen tag in SYS_IMG_RES, which
	 * CircleCreateAct2.onLogoPicked reads to set the logo background.
	 */
	void returnSysFlag(String imgRes) {
		Intent intent = new Intent();
		intent.putExtra("SYS_IMG_RES", imgRes);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
    //上传裁剪后的图片作为球会队旗
	private void uploadCircleLogo() {
		DialogUtils.showLoading(this);		
		
	    // Example: with circleId empty, as when CircleCreateAct2 opens the picker without extras,
	    // the URL ends right after session_token; with circleId 7 it ends in &circle_id=7.
	    String circleIdArg = "&circle_id=" + this.circleId; 
		String urlStr = "http://203.0.113.10:8008/badminton/jianghu/circle/upload_circle_logo?user_id=" + BNApplication.dataManager.getUserId().get() +
				"&session_token=" + BNApplication.dataManager.getSessionToken().get() + (TextUtils.isEmpty(this.circleId) ? "" : circleIdArg);
		File cameraFile = new File(AppConfig.tempPhoto1Path);
		// Uploads the cropped file from tempPhoto1Path; the outcome is handled by
		// CirclePicPickCallback, which is given this activity.
		PictureUtils.getInstance().uploadFile(cameraFile, urlStr, new CirclePicPickCallback(this));
	}
}
