package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the SMSSDK verification-code service: a plain stand-in, not the real SDK; no SMS is
 * sent. getVerificationCode makes a random 4-digit code, logs it (Log.i, tag "SMSSDK") and keeps
 * it as the phone's code (getLastCode); submitVerificationCode accepts only that code. Results go
 * to the registered EventHandlers on the main looper, after the call has returned.
 */
public class SMSSDK {

	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;
	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

	private static final List<EventHandler> eventHandlers = new ArrayList<EventHandler>();
	private static final HashMap<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	public static void registerEventHandler(EventHandler eventHandler) {
		synchronized (eventHandlers) {
			eventHandlers.add(eventHandler);
		}
	}

	public static void unregisterEventHandler(EventHandler eventHandler) {
		synchronized (eventHandlers) {
			eventHandlers.remove(eventHandler);
		}
	}

	/**
	 * Drops every registered EventHandler (for tests, between runs).
	 */
	public static void unregisterAllEventHandler() {
		synchronized (eventHandlers) {
			eventHandlers.clear();
		}
	}

	public static void getVerificationCode(String country, String phone) {
		String code = String.format("%04d", random.nextInt(10000));
		synchronized (codes) {
			codes.put(phone, code);
		}
		Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
		deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
	}

	public static void submitVerificationCode(String country, String phone, String code) {
		String expected;
		synchronized (codes) {
			expected = codes.get(phone);
		}
		if (expected != null && expected.equals(code)) {
			HashMap<String, Object> data = new HashMap<String, Object>();
			data.put("country", country);
			data.put("phone", phone);
			deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
		} else {
			deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable(
					"{\"status\":468,\"description\":\"验证码错误\",\"detail\":\"提交的验证码不是发给这个号码的验证码\"}"));
		}
	}

	/**
	 * The last code made for the phone, or null if none was asked for.
	 */
	public static String getLastCode(String phone) {
		synchronized (codes) {
			return codes.get(phone);
		}
	}

	private static void deliver(final int event, final int result, final Object data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				List<EventHandler> targets;
				synchronized (eventHandlers) {
					targets = new ArrayList<EventHandler>(eventHandlers);
				}
				for (EventHandler eventHandler : targets) {
					eventHandler.afterEvent(event, result, data);
				}
			}
		});
	}
}
