package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain stand-in, not the real SDK. A FrameLayout
 * usable in an XML layout that keeps one BaiduMap; it draws no map tiles.
 */
public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Empty in this stub; the SDK's MapView resumes its map rendering here.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Drops the markers the map holds.
	 */
	public void onDestroy() {
		map.markers.clear();
	}
}
