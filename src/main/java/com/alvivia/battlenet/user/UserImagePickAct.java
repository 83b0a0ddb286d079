/*
 * Lets the user choose an avatar, either from a fixed set of built-in drawables or from a new
 * photo. The grid's image list and tag list are filled in parallel, and a tap looks up the tag at
 * the tapped position. A built-in tag goes back to the caller as SYS_IMG_RES, while the camera tag
 * opens a dialog offering the camera or the gallery. Both photo routes end in a square crop
 * written to tempPhoto1Path, which uploadPicture sends to the server. Request codes 3023, 2021 and
 * 3021 chain these steps, and the subclass's onActivityResult routes each code to its handler.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.PictureUtils;
import com.alvivia.battlenet.widget.ImagePickView;

import java.io.File;

/**
 * 用户图片选择
 *
 */
public class UserImagePickAct  extends Activity {

    /**
     * Bound by the subclass before loadSystemIcons runs; its image and tag lists must stay
     * index-aligned, because taps are resolved by position in the tag list.
     */
    ImagePickView pickView;

    /**
     * When true, a camera entry takes position 0 and shifts every built-in icon down by one; the
     * subclass sets it from the IS_CAMERA_SHOW extra.
     */
    public boolean showCamera = false;

    /**
     * Appends to whatever the lists already hold, then sets the tap handler and refreshes the
     * view; images and tags are pushed in the same order, so index i in one matches index i in the
     * other.
     */
    void loadSystemIcons() {

        // The camera image and its tag are added to both lists together to keep them aligned;
        // onItemClick tests for this exact tag.
        if(showCamera) {
            pickView.getImgList().add(R.drawable.icon_camera);
            pickView.getTagList().add("uer_camera");
        }

        //系统头像
        pickView.getImgList().add(R.drawable.sys_user_icon_100);
        pickView.getImgList().add(R.drawable.sys_user_icon_101);
        pickView.getImgList().add(R.drawable.sys_user_icon_102);
        pickView.getImgList().add(R.drawable.sys_user_icon_103);
        pickView.getImgList().add(R.drawable.sys_user_icon_104);
        pickView.getImgList().add(R.drawable.sys_user_icon_105);
        pickView.getImgList().add(R.drawable.sys_user_icon_106);
        pickView.getImgList().add(R.drawable.sys_user_icon_107);
        pickView.getImgList().add(R.drawable.sys_user_icon_108);
        pickView.getImgList().add(R.drawable.sys_user_icon_109);
        pickView.getImgList().add(R.drawable.sys_user_icon_110);
        pickView.getImgList().add(R.drawable.sys_user_icon_111);
        pickView.getImgList().add(R.drawable.sys_user_icon_112);
        pickView.getImgList().add(R.drawable.sys_user_icon_113);
        pickView.getImgList().add(R.drawable.sys_user_icon_114);
        pickView.getImgList().add(R.drawable.sys_user_icon_115);

        // The second group continues the same order: 16 icons numbered from 100 plus 14 numbered
        // from 200 give 30 built-in entries.
        pickView.getImgList().add(R.drawable.sys_user_icon_200);
        pickView.getImgList().add(R.drawable.sys_user_icon_201);
        pickView.getImgList().add(R.drawable.sys_user_icon_202);
        pickView.getImgList().add(R.drawable.sys_user_icon_203);
        pickView.getImgList().add(R.drawable.sys_user_icon_204);
        pickView.getImgList().add(R.drawable.sys_user_icon_205);
        pickView.getImgList().add(R.drawable.sys_user_icon_206);
        pickView.getImgList().add(R.drawable.sys_user_icon_207);
        pickView.getImgList().add(R.drawable.sys_user_icon_208);
        pickView.getImgList().add(R.drawable.sys_user_icon_209);
        pickView.getImgList().add(R.drawable.sys_user_icon_210);
        pickView.getImgList().add(R.drawable.sys_user_icon_211);
        pickView.getImgList().add(R.drawable.sys_user_icon_212);
        pickView.getImgList().add(R.drawable.sys_user_icon_213);

        // Tags mirror the drawable list one to one; with showCamera true, position 1 maps to
        // sys_user_icon_100, otherwise position 0 does.
        pickView.getTagList().add("sys_user_icon_100");
        pickView.getTagList().add("sys_user_icon_101");
        pickView.getTagList().add("sys_user_icon_102");
        pickView.getTagList().add("sys_user_icon_103");
        pickView.getTagList().add("sys_user_icon_104");
        pickView.getTagList().add("sys_user_icon_105");
        pickView.getTagList().add("sys_user_icon_106");
        pickView.getTagList().add("sys_user_icon_107");
        pickView.getTagList().add("sys_user_icon_108");
        pickView.getTagList().add("sys_user_icon_109");
        pickView.getTagList().add("sys_user_icon_110");
        pickView.getTagList().add("sys_user_icon_111");
        pickView.getTagList().add("sys_user_icon_112");
        pickView.getTagList().add("sys_user_icon_113");
        pickView.getTagList().add("sys_user_icon_114");
        pickView.getTagList().add("sys_user_icon_115");

        pickView.getTagList().add("sys_user_icon_200");
        pickView.getTagList().add("sys_user_icon_201");
        pickView.getTagList().add("sys_user_icon_202");
        pickView.getTagList().add("sys_user_icon_203");
        pickView.getTagList().add("sys_user_icon_204");
        pickView.getTagList().add("sys_user_icon_205");
        pickView.getTagList().add("sys_user_icon_206");
        pickView.getTagList().add("sys_user_icon_207");
        pickView.getTagList().add("sys_user_icon_208");
        pickView.getTagList().add("sys_user_icon_209");
        pickView.getTagList().add("sys_user_icon_210");
        pickView.getTagList().add("sys_user_icon_211");
        pickView.getTagList().add("sys_user_icon_212");
        pickView.getTagList().add("sys_user_icon_213");

        pickView.setOnItemClickListener(itemClickListener);
        pickView.refresh();
    }


    /**
     * 处理image pick事件
     */
     AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The tag at the tapped position decides the action: the camera tag opens the source
            // dialog, and any other tag is returned as a built-in image name.
            String resName = pickView.getTagList().get(position);
            if(resName.equals("uer_camera")) {
                showPickDialog();
            } else {
                returnSystemImage(pickView.getTagList().get(position));
            }
        }
    };


    /**
     * Ends this screen with RESULT_OK and the tag under SYS_IMG_RES;
     * UserSettingAct.handleAvatarResult reads that key to set a local avatar name.
     */
    void returnSystemImage(String imageRes) {
        Intent intent = new Intent();
        intent.putExtra("SYS_IMG_RES", imageRes);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Rebuilds the shared dialog with two choices: the camera choice uses request 3023, and the
     * gallery choice picks any image under request 2021.
     */
    void showPickDialog() {
        DialogUtils.resetDialog(this);
        DialogUtils.addDialogItem(getString(R.string.from_photo), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // EXTRA_OUTPUT makes the camera write the full image to tempPhoto2Path, which
                // startCrop later reads; the returned intent is not consulted.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(AppConfig.tempPhoto2Path);
                Uri uri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 3023);

            }
        });
        DialogUtils.addDialogItem(getString(R.string.from_albums), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2021);
            }
        });
    }

    /**
     * Acts only on RESULT_OK; a cancelled pick does nothing and this screen stays open.
     */
    void handleAlbumResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            // The gallery returns a content Uri, so it is turned into a file path and rewrapped as
            // a file Uri for the crop intent.
            String path = PictureUtils.getInstance().getPathFromUri(this, selectedImage);


            // buildCropIntent runs before setDataAndType because its setType call clears any data
            // already set; sharing code 3021 with the camera route sends both crops to
            // handleCropResult.
            Intent intent2 = buildCropIntent(new Intent("com.android.camera.action.CROP"));
            intent2.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            startActivityForResult(intent2, 3021);

        }
    }

    /**
     * Configures a crop to a square 400 by 400 JPEG written to tempPhoto1Path; callers must set
     * the source with setDataAndType afterwards.
     */
    public Intent buildCropIntent(Intent intent) {
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        // Aspect values of 1 and 1 force a square selection, and scale with scaleUpIfNeeded lets
        // smaller images be enlarged to 400 by 400.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        // return-data false pairs with EXTRA_OUTPUT below, so the cropped image is written to the
        // file instead of travelling in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + AppConfig.tempPhoto1Path));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        return intent;
    }


    /**
     * Crops the photo the camera wrote to tempPhoto2Path; buildCropIntent sends the output to
     * tempPhoto1Path.
     */
    protected void startCrop() {
        Intent cropIntent = buildCropIntent(new Intent("com.android.camera.action.CROP"));
        cropIntent.setDataAndType(Uri.parse("file://" + AppConfig.tempPhoto2Path), "image/*");
        startActivityForResult(cropIntent, 3021);
    }

    /**
     * Uploads tempPhoto1Path directly with no crop step; the subclass routes request code 202
     * here.
     */
    void handleCameraResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            uploadPicture();
        }
    }

    /**
     * A successful capture is cropped rather than uploaded, so this route uploads the cropped file
     * and not the raw capture.
     */
    void handleCameraCaptured(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            startCrop();
        }
    }

    /**
     * Final step for both photo routes: a successful crop means tempPhoto1Path holds the image to
     * send.
     */
    void handleCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            uploadPicture();
        }
    }

    /**
     * Shows the loading dialog and uploads tempPhoto1Path; a UserImageUploadCallback holding this
     * activity receives the outcome.
     */
    private void uploadPicture() {

        // 上传文件到server
        DialogUtils.showLoading(this);
        // The cached user id and session token are appended as query parameters and read from
        // BNApplication's cache manager at call time.
        PictureUtils.getInstance().uploadFile(
                new File(AppConfig.tempPhoto1Path), "http://203.0.113.10:8008/badminton/jianghu/user/upload_picture"
                        + "?user_id="
                        + BNApplication.cacheManager.userId().get()
                        + "&session_token="
                        + BNApplication.cacheManager.sessionToken().get(),
                new UserImageUploadCallback(this)
        );

    }


}
