package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pickable images. Callers fill getImgList and getTagList index by index, then call
 * refresh; a tapped cell carries its tag.
 */
public class ImagePickView extends GridView {
	/**
	 * imageResources and tags must stay aligned index by index. Changes to either list show only
	 * after refresh.
	 */
	final List<Integer> imageResources = new ArrayList<Integer>();

	final List<String> tags = new ArrayList<String>();

	private final ImagePickAdapter adapter;

	public ImagePickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The adapter reads both lists through this view, so they are never copied.
		adapter = new ImagePickAdapter(this);
		setAdapter(adapter);
	}

	public List<Integer> getImgList() {
		return imageResources;
	}

	public List<String> getTagList() {
		return tags;
	}

	public void refresh() {
		adapter.notifyDataSetChanged();
	}
}
