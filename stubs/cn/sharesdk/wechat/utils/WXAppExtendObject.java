package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WeChat WXAppExtendObject: a plain stand-in, not the real SDK. An
 * app-extend media object with its extra info text.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

	public String extInfo;
}
