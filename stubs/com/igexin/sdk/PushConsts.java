package com.igexin.sdk;

/**
 * Stand-in for the Getui push SDK's PushConsts: a plain stand-in, not the real SDK. The broadcast
 * PushManager sends to the app's receiver: action ACTION, extras CMD_ACTION (GET_MSG_DATA) and
 * PAYLOAD (the payload bytes, UTF-8 JSON).
 */
public class PushConsts {

	public static final String ACTION = "com.igexin.sdk.action.MESSAGE";
	public static final String CMD_ACTION = "action";
	public static final String PAYLOAD = "payload";
	public static final int GET_MSG_DATA = 10001;
}
