package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WeChat WXMediaMessage: a plain stand-in, not the real SDK. A message
 * from WeChat carrying one media object.
 */
public class WXMediaMessage {

	/**
	 * The kinds of object a message can carry.
	 */
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
}
