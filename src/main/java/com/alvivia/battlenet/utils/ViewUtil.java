/*
 * Caches findViewById results in a SparseArray stored as the root view's tag, so repeated lookups
 * of the same id skip the search. Any other tag on that view is replaced, and a tag of another
 * type causes a ClassCastException.
 */
package com.alvivia.battlenet.utils;

import android.util.SparseArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ViewUtil {

	public static <T extends View> T findView(View rootView, int id) {
		SparseArray<View>  cache = (SparseArray<View>)rootView.getTag();
		if (cache == null) {
			cache = new SparseArray<View>();
			rootView.setTag(cache);
		}
		
		View view = cache.get(id);
		if (view == null) {
			view = rootView.findViewById(id);
			cache.put(id, view);
		}
		return (T)view;
	}

}
