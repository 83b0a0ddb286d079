package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager: a plain stand-in, not the real SDK; no push
 * messages arrive. initialize(context) registers this process with a random client id (32 hex
 * digits, the same for the whole process); getClientid returns it, and null before initialize,
 * as the real SDK does before it has registered.
 */
public class PushManager {

	private static final PushManager INSTANCE = new PushManager();
	private static final String PROCESS_CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

	private String clientId;
	private boolean pushOn;

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		clientId = PROCESS_CLIENT_ID;
		pushOn = true;
	}

	public String getClientid(Context context) {
		return clientId;
	}

	public void turnOnPush(Context context) {
		pushOn = true;
	}

	public boolean isPushTurnedOn(Context context) {
		return pushOn;
	}
}
