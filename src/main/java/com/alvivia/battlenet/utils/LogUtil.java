/*
 * Gates logging by one shared threshold. Each method writes to logcat and FileLogger only when
 * logLevel is at or below its Android level, and the tagged variants pass the tag to logcat only.
 */
package com.alvivia.battlenet.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {
	/**
	 * The default ASSERT is above DEBUG, INFO and ERROR, so nothing is logged until this is
	 * lowered; setting Log.INFO, for example, enables info and error but not debug.
	 */
	public static int logLevel = Log.ASSERT;

	public static void debug(String info) {
		if (logLevel <= Log.DEBUG) {
			Log.d("battlenetLog---------------------------------", info);
			FileLogger.debug(info);
		}
	}

	public static void debugTagged(String tag, String info) {
		if (logLevel <= Log.DEBUG) {
			Log.d(tag, info);
			FileLogger.debug(info);
		}
	}

	public static void error(String info) {
		if (logLevel <= Log.ERROR) {
			Log.e("battlenetLog---------------------------------", info);
			FileLogger.error(info);
		}
	}

	public static void errorTagged(String tag, String info) {
		if (logLevel <= Log.ERROR) {
			Log.e(tag, info);
			FileLogger.error(info);
		}
	}

	public static void info(String info) {
		if (logLevel <= Log.INFO) {
			Log.i("battlenetLog---------------------------------", info);
			FileLogger.info(info);
		}
	}

	public static void infoTagged(String tag, String info) {
		if (logLevel <= Log.INFO) {
			Log.i(tag, info);
			FileLogger.info(info);
		}
	}

	public static void logThrowable(Throwable ex) {
		// Requires exactly DEBUG, so VERBOSE skips it. The output goes through error, whose check
		// DEBUG passes, and holds the throwable's trace followed by each cause's trace in turn.
		if (logLevel == Log.DEBUG) {
			LogUtil.error("Error info:" + ex.toString());
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);
			for (Throwable cause = ex.getCause(); cause != null; cause = cause
					.getCause()) {
				cause.printStackTrace(pw);
			}
			pw.close();
			LogUtil.error("Cause Result:" + sw.toString());
		}

	}

}
