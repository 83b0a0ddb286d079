/*
 * The list's header row, whose inner content grows and shrinks in height as the user pulls down.
 * An arrow, a hint text and a progress bar show one of three states. setState compares the new
 * state with the stored one to choose which arrow animation to run, and a repeated state returns
 * at once without touching the views.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvivia.badminton.R;

public class XListViewHeader extends LinearLayout {

	// **************************************************************************
	// * CONSTANTS
	// **************************************************************************

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	// **************************************************************************
	// * FIELDS
	// **************************************************************************

	private LinearLayout contentView;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;

	/**
	 * The last state applied; setState reads it to choose the transition.
	 */
	private int state = STATE_NORMAL;
	private Animation rotateUp;
	private Animation rotateDown;

	/**
	 * Duration of the arrow rotation in milliseconds.
	 */
	private final int rotateDuration = 180;

	// **************************************************************************
	// * CONSTRUCTORS
	// **************************************************************************

	public XListViewHeader(Context context) {
		super(context);
		init(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// **************************************************************************
	// * METHODS
	// **************************************************************************

	public void setState(int state) {
		if (state == this.state) {
			return;
		}

		// Visibility is set first: refreshing swaps the arrow for the progress bar, and the other
		// states show the arrow.
		if (state == STATE_REFRESHING) { // display progressbar
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else { // display the arrow
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case STATE_NORMAL:
			// Coming back from READY rotates the arrow down again; coming back from REFRESHING
			// only clears the animation, leaving the arrow unrotated.
			if (this.state == STATE_READY) {
				arrowView.startAnimation(rotateDown);
			}
			if (this.state == STATE_REFRESHING) {
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (this.state != STATE_READY) {
				// Clears any running rotation before flipping the arrow up.
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUp);
				hintView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			hintView.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}

		this.state = state;
	}

	public void setVisiableHeight(int height) {
		// Negative heights are clamped to 0, so dragging up closes the header fully but never
		// below zero.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.height = height;
		contentView.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// Returns the height measured at the last layout pass, so it can lag behind a recent
		// setVisiableHeight call.
		return contentView.getHeight();
	}

	// **************************************************************************
	// * PRIVATE METHODS
	// **************************************************************************

	private void init(Context context) {
		// The content starts at height 0, so the header stays hidden until it is pulled.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		contentView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(contentView, lp);
		// Bottom gravity aligns the content with the header's bottom edge.
		setGravity(Gravity.BOTTOM);

		arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// Both rotations turn about the arrow's centre, and fillAfter keeps the final angle after
		// the animation ends, so the arrow stays flipped while READY.
		rotateUp = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(rotateDuration);
		rotateUp.setFillAfter(true);
		
		rotateDown = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}

}
