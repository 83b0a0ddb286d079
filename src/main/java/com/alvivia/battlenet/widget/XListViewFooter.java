/*
 * The list's footer row, which shows a hint text or a progress bar depending on state. Its inner
 * content view is pushed up by a bottom margin as the user pulls. The list calls setState as the
 * pull crosses its threshold and setBottomMargin while dragging and animating back; hide and show
 * collapse or restore the content height.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;

public class XListViewFooter extends LinearLayout {
	// **************************************************************************
	// * CONSTANTS
	// **************************************************************************

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	// **************************************************************************
	// * FIELDS
	// **************************************************************************

	private Context context;
	
	private View contentView;
	private View progressBar;
	private TextView hintView;

	// **************************************************************************
	// * CONSTRUCTORS
	// **************************************************************************

	public XListViewFooter(Context context) {
		super(context);
		init(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// **************************************************************************
	// * METHODS
	// **************************************************************************

	public void setState(int state) {
		// Both indicators are hidden first, then exactly one is shown: READY shows the ready hint,
		// LOADING shows only the progress bar, and any other value, including STATE_NORMAL, shows
		// the normal hint.
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		if (state == XListViewFooter.STATE_READY) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == XListViewFooter.STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// A negative margin is ignored and the last value stays; XListView's back animation ends
		// at 0.
		if (height < 0)
			return;
		// LayoutParams here resolves to LinearLayout.LayoutParams, so contentView's parent in the
		// layout must be a LinearLayout for this cast.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * collapse the footer content
	 */
	public void hide() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// A height of 0 collapses the content, while the footer row itself stays in the list.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * show the footer content
	 */
	public void show() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	// **************************************************************************
	// * PRIVATE METHODS
	// **************************************************************************

	private void init(Context context) {
		this.context = context;
		// Inflated without a parent, so the layout's root params are replaced by the
		// MATCH_PARENT/WRAP_CONTENT params set just below.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(
				R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
}
