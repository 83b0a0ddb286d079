package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer: a plain stand-in, not the real SDK. There is
 * no map engine to start, so initialize does nothing.
 */
public class SDKInitializer {

	public static void initialize(Context appContext) {
	}
}
