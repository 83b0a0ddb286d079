package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptor: a plain stand-in, not the real SDK. Holds
 * the bitmap a marker is drawn with.
 */
public class BitmapDescriptor {

	final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Frees the bitmap.
	 */
	public void recycle() {
		bitmap.recycle();
	}
}
