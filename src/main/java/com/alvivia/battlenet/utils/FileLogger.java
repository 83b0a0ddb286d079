/*
 * Appends timestamped log lines to a text file on external storage through a lazily created single
 * instance, and the static debug, info and error methods all go through writeLine. openLogFile
 * opens Logdog/<yyyyMMdd>/<HHmmss>.txt under the storage root for appending. writeLine numbers
 * each line and calls openLogFile again once the count reaches 10000, or after a failed write
 * whose count is a multiple of ten.
 */
package com.alvivia.battlenet.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger {
	private static FileLogger instance = null;
	private FileOutputStream outputStream;
	private int writeCount = 0;
	private boolean disabled = false;
	private SimpleDateFormat dateFormat;

	private FileLogger() {
		disabled = false;
		this.openLogFile();

		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
	}

	public static void debug(String text) {
		FileLogger.getInstance().writeLine("debug", text);
	}

	public static void error(String text) {
		FileLogger.getInstance().writeLine("error", text);
	}

	private static FileLogger getInstance() {
		if (FileLogger.instance == null) {
			FileLogger.instance = new FileLogger();
		}

		return FileLogger.instance;
	}

	public static void info(String text) {
		FileLogger.getInstance().writeLine("info", text);
	}

	public String getStoragePath() {
		String ret = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			ret = Environment.getExternalStorageDirectory().toString();
		}
		return ret;
	}

	private void openLogFile() {
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (Exception e) {
			}
			outputStream = null;
		}

		String sdPath = this.getStoragePath();
		// Without mounted external storage no stream is opened and outputStream stays null, so
		// each later write fails inside writeLine's try block.
		if (sdPath == null)
			return;

		if (!sdPath.endsWith("/")) {
			sdPath += "/";
		}

		sdPath += "Logdog/";

		String subDir = null;

		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",
				Locale.getDefault());
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss",
				Locale.getDefault());

		try {
			subDir = sdPath + dateFormat.format(now);
		} catch (Exception e) {
			subDir = sdPath + System.currentTimeMillis() / 1000;
		}
		File file = new File(subDir);

		file.mkdirs();
		String time = null;
		try {
			time = timeFormat.format(now);
		} catch (Exception e) {
			time = "" + System.currentTimeMillis() / 1000;
		}

		// File names have one-second resolution and the stream opens in append mode, so reopening
		// within the same second continues the same file.
		file = new File(subDir + "/" + time + ".txt");

		try {
			outputStream = new FileOutputStream(file.getPath(), true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Synchronized on the single instance so concurrent callers cannot interleave lines or count
	 * updates.
	 */
	private synchronized void writeLine(String level, String text) {
		if (this.disabled)
			return;
		try {
			Date now = new Date(System.currentTimeMillis());
			String datetime = dateFormat.format(now);

			// Example: the first line is 0, the timestamp, the level and the text, separated by
			// four spaces and ending in CRLF.
			String line = writeCount + "    " + datetime + "    " + level
					+ "    " + text + "\r\n";

			// The count advances before the write, so a failed write still moves it toward the
			// next multiple of ten.
			writeCount++;
			outputStream.write(line.getBytes("UTF-8"));

			if (writeCount >= 10000) {
				this.openLogFile();
			}
		} catch (Exception ex) {
			if (writeCount % 10 == 0) {
				this.openLogFile();
			}
		}
	}
}
