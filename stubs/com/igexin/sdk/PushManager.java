package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager: a plain stand-in, not the real SDK.
 * initialize(context) registers this process with a random client id (32 hex digits, the same for
 * the whole process); getClientid returns it, and null before initialize, as the real SDK does
 * before it has registered. Push messages: when the system property battlenet.push.server names a
 * push server (the stub server's push/get_payloads, e.g. "http://127.0.0.1:8008/push/"), a
 * daemon thread asks it every half second for the payloads waiting for this client id, and each
 * one reaches the app the way the SDK hands it over: a broadcast (PushConsts.ACTION) to the app's
 * package with CMD_ACTION = GET_MSG_DATA and the payload bytes, sent on the main thread. Without
 * the property no push messages arrive.
 */
public class PushManager {

	private static final PushManager INSTANCE = new PushManager();
	private static final String PROCESS_CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

	private String clientId;
	private boolean pushOn;
	private volatile Context context;
	private Thread receiver;

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		clientId = PROCESS_CLIENT_ID;
		pushOn = true;
		this.context = context.getApplicationContext();
		if (receiver == null) {
			receiver = new Thread(this::receive, "push-stand-in");
			receiver.setDaemon(true);
			receiver.start();
		}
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

	private void receive() {
		while (true) {
			try {
				Thread.sleep(500);
				String server = System.getProperty("battlenet.push.server");
				if (server != null && pushOn) {
					for (JsonElement payload : fetch(server + "get_payloads?client_id=" + clientId)) {
						deliver(context, payload.toString().getBytes(StandardCharsets.UTF_8));
					}
				}
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				// The push server is away: try again on the next round.
			}
		}
	}

	private static Iterable<JsonElement> fetch(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(2000);
		conn.setReadTimeout(5000);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = conn.getInputStream()) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				body.write(buf, 0, n);
			}
		}
		JsonObject answer = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
		return answer.get("result").getAsJsonArray();
	}

	private static void deliver(final Context context, byte[] payload) {
		final Intent intent = new Intent(PushConsts.ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA);
		intent.putExtra(PushConsts.PAYLOAD, payload);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				context.sendBroadcast(intent);
			}
		});
	}
}
