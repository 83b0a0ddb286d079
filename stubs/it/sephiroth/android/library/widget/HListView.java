package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the HListView library's HListView: a plain stand-in, not the real library. The
 * horizontal list used in layouts; all its work is done by AbsHListView.
 */
public class HListView extends AbsHListView {

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
