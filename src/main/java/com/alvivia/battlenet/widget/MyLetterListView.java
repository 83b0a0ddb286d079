/*
 * Draws 26 letters in equal bands that fill the view's height and maps touches onto those bands.
 * Each down or move event picks the band under the finger and notifies the listener only when that
 * band differs from the last one, so sliding within a letter reports it once.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivia.badminton.R;

/**
 * Vertical A to Z index bar: draws the letters top to bottom and reports the letter under the
 * finger each time it changes.
 */
public class MyLetterListView extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };

	private LetterChangeListener letterListener;

	/**
	 * Index of the letter last reported during the current touch, -1 between touches.
	 */
	private int choose = -1;

	private final Paint paint = new Paint();

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(getResources().getColor(R.color.gray_1));
	}

	public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
		letterListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// For example, a view 520 px tall gives 20 px bands.
		float singleHeight = (float) getHeight() / LETTERS.length;
		// 70% of the smaller of band height and width, so letters fit a narrow bar.
		paint.setTextSize(Math.min(singleHeight, getWidth()) * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline sits 80% down its band: band 2 of 20 px draws at 56.
			float y = singleHeight * i + singleHeight * 0.8f;
			canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// y=105 in a 520 px view gives 105/520*26 = 5, that is "F"; the range check below
			// drops touches past the bottom.
			int index = (int) (event.getY() / getHeight() * LETTERS.length);
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				if (letterListener != null) {
					letterListener.onStringPicked(LETTERS[index]);
				}
			}
			break;
		// Up, cancel and other actions reset choose, so the next touch reports its first letter
		// even if it is the same one.
		default:
			choose = -1;
			break;
		}
		// Consuming every event keeps the move events coming after the down.
		return true;
	}
}
