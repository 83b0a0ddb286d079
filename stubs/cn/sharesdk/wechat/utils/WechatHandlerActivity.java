package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's WechatHandlerActivity: a plain stand-in, not the real SDK; WeChat never
 * calls it here. A plain Activity with the two callbacks a WeChat message would reach.
 */
public class WechatHandlerActivity extends Activity {

	/**
	 * WeChat asks this app for a message.
	 */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/**
	 * WeChat asks this app to show a message.
	 */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
