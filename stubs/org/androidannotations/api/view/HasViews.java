package org.androidannotations.api.view;

import android.view.View;

/**
 * Stand-in for androidannotations-api 3.3.2's HasViews, which declares a plain
 * {@code View findViewById(int)}: on SDK 35 an Activity's and a View's findViewById are generic (and
 * View's is final), so no generated {@code _} class could implement the served interface. This copy
 * declares the generic form; its erasure is the same, so the served OnViewChangedNotifier still works.
 */
public interface HasViews {

	<T extends View> T findViewById(int id);
}
