package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for ShareSDK's WechatHandlerActivity: a plain stand-in, not the real SDK. A plain
 * Activity that reads the request it is started with (this stand-in's own extras: EXTRA_COMMAND,
 * COMMAND_GET or COMMAND_SHOW, and EXTRA_EXT_INFO for the app-extend info), hands it to the
 * matching callback, and finishes.
 */
public class WechatHandlerActivity extends Activity {

	public static final String EXTRA_COMMAND = "wechat_command";
	public static final String EXTRA_EXT_INFO = "wechat_ext_info";
	public static final int COMMAND_GET = 1;
	public static final int COMMAND_SHOW = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		WXMediaMessage msg = new WXMediaMessage();
		if (intent.hasExtra(EXTRA_EXT_INFO)) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
			msg.mediaObject = obj;
		}
		int command = intent.getIntExtra(EXTRA_COMMAND, 0);
		if (command == COMMAND_GET) {
			onGetMessageFromWXReq(msg);
		} else if (command == COMMAND_SHOW) {
			onShowMessageFromWXReq(msg);
		}
		finish();
	}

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
