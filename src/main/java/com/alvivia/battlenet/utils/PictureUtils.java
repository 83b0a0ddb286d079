/*
 * Resolves a picked image to its file path and posts image files to a server as a single multipart
 * part, parsing the JSON answer. getInstance hands out one lazily created shared instance, and its
 * handler is bound to the main looper so that upload results reach callbacks on the UI thread.
 * uploadFile runs upload on a new thread and then posts the resulting map back to the main thread;
 * uploadPicture makes the same call. upload writes the part header, copies the file bytes and
 * writes the closing boundary, then reads the whole response into memory before Gson parses it.
 */
package com.alvivia.battlenet.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Picked-image helpers: finds the file behind a picked image and uploads image files.
 */
public class PictureUtils {
	/**
	 * The boundary separates the part in both the Content-Type header and the body, so it must not
	 * occur inside the file bytes.
	 */
	private static final String BOUNDARY = "----BattlenetImageBoundary";

	private static PictureUtils instance;

	/**
	 * Bound to the main looper when the instance is built, so anything posted to it runs on the
	 * main thread whichever thread posts it.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Synchronized so that two threads asking at once still share one instance.
	 */
	public static synchronized PictureUtils getInstance() {
		if (instance == null) {
			instance = new PictureUtils();
		}
		return instance;
	}

	/** File path of an image picked from the gallery, read from the media store. */
	public String getPathFromUri(Context context, Uri uri) {
		// A file: URI already carries the path, so the media store query is skipped.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = {MediaStore.Images.Media.DATA};
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		try {
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		} finally {
			// Closing in finally frees the cursor even when the column lookup throws.
			cursor.close();
		}
	}

	/**
	 * Posts the file as multipart/form-data (field "file") to url on a background thread. The
	 * callback gets the "result" map of the server's answer on the main thread, or null when the
	 * upload fails or errcode is not 0.
	 */
	public void uploadFile(final File file, final String url, final ImagePickCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The network work stays off the main thread; the result is null on any failure.
				final HashMap<String, String> result = upload(file, url);
				// Moves the result to the main thread, so onUploaded, and through it onImagePicked
				// and onResult, may touch views.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onUploaded(result);
					}
				});
			}
		}).start();
	}

	public void uploadPicture(File file, String url, ImagePickCallback callback) {
		uploadFile(file, url, callback);
	}

	private HashMap<String, String> upload(File file, String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

			OutputStream out = connection.getOutputStream();
			// Opening boundary, the content disposition with the file's name, the content type,
			// then a blank line (CRLF CRLF) before the raw bytes.
			out.write(("--" + BOUNDARY + "\r\n"
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
					+ "Content-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			// The CRLF ends the file bytes, and the trailing "--" marks this as the last part.
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			// Closing the stream ends the request body; getInputStream then waits for the
			// response.
			out.close();

			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream response = connection.getInputStream();
			try {
				copy(response, body);
			} finally {
				response.close();
			}
			LogUtil.debugTagged("PictureUtils", body.toString("UTF-8"));

			// The TypeToken keeps the generic type, so Gson builds a map of strings for result.
			SimpleResult<HashMap<String, String>> answer = new Gson().fromJson(body.toString("UTF-8"),
					new TypeToken<SimpleResult<HashMap<String, String>>>() {
					}.getType());
			// Gson gives null for an empty body, which ends up as a null result here.
			return answer != null && answer.isSuccess() ? answer.getResult() : null;
		} catch (IOException | JsonParseException e) {
			LogUtil.errorTagged("PictureUtils", String.valueOf(e));
			return null;
		} finally {
			// Runs on both the success and the failure path.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Copies in 8 KB chunks until read returns -1; both streams stay open for the caller to close.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}
