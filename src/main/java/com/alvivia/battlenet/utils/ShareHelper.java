/*
 * Logs all arguments, then opens the ShareSDK one-key share dialog on the given activity. The
 * title goes to the title field, the content fills the text, comment and site name, and the image
 * and title link use one fixed address.
 */
package com.alvivia.battlenet.utils;

import android.app.Activity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alvivia.badminton.R;

public class ShareHelper {

	public void showShare(Activity activity, String title, String content, String url) {
		LogUtil.debugTagged("ShareSDKUtil", "activity:" + activity + ";title:" + title + ";content:" + content+ ";url:" + url);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.logo, activity.getString(R.string.app_name));
		// title标题
		oks.setTitle(title);
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://img.example/share_logo.png");
		// text是分享文本
		oks.setText(content);
		oks.setImagePath("http://img.example/share_logo.png");
		oks.setImageUrl("http://img.example/share_logo.png");
		// The url serves both as the shared link and as the site address below.
		oks.setUrl(url);
		// comment是我对这条分享的评论
		oks.setComment(content);
		// site是分享此内容的网站名称
		oks.setSite(content);
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url);

		// 启动分享GUI
		oks.show(activity);
	}
}
