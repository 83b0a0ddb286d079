/*
 * Floating icon placed directly in the window manager; it can be dragged over other apps and snaps
 * to the left or right screen edge on release. The constructor sets up the layout params obtained
 * from the application object and restores the saved position and docked flag from the data
 * manager. onTouchEvent tracks the finger in screen coordinates and moves the window through
 * updatePosition. After a drag it saves the snapped coordinates; a touch with no drag is passed to
 * the stored click listener. updateViewLayout only works once this view has been added to the
 * window manager.
 */
package com.alvivia.battlenet.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;

/** 悬浮View */
public class FloatingView extends ImageView {

	// 辅助变量
	private boolean dragging;
	/**
	 * True when the icon last snapped to the right edge, false for the left. It is read from the
	 * data manager at construction and written back after each drag.
	 */
	private boolean docked;
	/**
	 * rawX and rawY hold the finger's screen position from the latest event, with y measured below
	 * the status bar. touchOffsetX and touchOffsetY hold where the finger landed inside the view
	 * at ACTION_DOWN.
	 */
	private float rawX, rawY, touchOffsetX, touchOffsetY;

	// Windows Service连接变量
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;

	// 事件监听器
	private OnClickListener clickListener;

	public FloatingView(Context context) {
		super(context);

		windowManager = (WindowManager) BNApplication.getInstance()
				.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = BNApplication.getInstance().getFloatLayoutParams();
		dragging = false;
		docked = false;

		// TYPE_PHONE draws the view above other applications. FLAG_NOT_FOCUSABLE combined with
		// FLAG_NOT_TOUCH_MODAL lets key input and touches outside the icon go to the windows
		// underneath.
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		// The stored value is cast to float and then truncated to int. It holds the rawX and rawY
		// saved after the last drag, not the layoutParams values.
		layoutParams.x = (int) (float) BNApplication.dataManager.floatViewX().get();
		layoutParams.y = (int) (float) BNApplication.dataManager.floatViewY().get();
		layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_50);
		layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_50);

		// Restores the docked flag saved by the last drag. At this point it only records the side;
		// the view is not moved.
		docked = BNApplication.dataManager.floatViewDocked().get();

		setImageResource(R.drawable.logo);
	}

	/**
	 * Subtracting the touch offset keeps the grabbed point under the finger. For example, rawX 400
	 * with touchOffsetX 20 places the window's left edge at x 380.
	 */
	private void updatePosition() {
		layoutParams.x = (int) (rawX - touchOffsetX);
		layoutParams.y = (int) (rawY - touchOffsetY);
		windowManager.updateViewLayout(this, layoutParams);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The top of the visible display frame is used as the status bar height and subtracted
		// from rawY. This keeps y in the same space as the window position under TOP|LEFT gravity.
		Rect frame = new Rect();
		getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		rawX = event.getRawX();
		rawY = event.getRawY() - statusBarHeight;
		int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Records where inside the view the finger went down and resets dragging, so every new
			// touch starts out as a potential click.
			touchOffsetX = event.getX();
			touchOffsetY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A move counts as a drag only while the finger is more than 35 pixels from both side
			// edges. With a screenWidth of 1080, rawX must lie strictly between 35 and 1045. Moves
			// closer to an edge neither reposition the view nor set dragging.
			if (rawX > 35 && screenWidth - rawX > 35) {
				dragging = true;
				updatePosition();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				// 松手后贴到最近的屏幕边缘
				if (rawX <= screenWidth / 2) {
					rawX = 0;
					docked = false;
				} else {
					rawX = screenWidth;
					docked = true;
				}
				updatePosition();

				// Saves the finger coordinates rather than layoutParams.x and y. The constructor
				// later reads these back directly as the window position.
				BNApplication.dataManager.floatViewX().put(rawX);
				BNApplication.dataManager.floatViewY().put(rawY);
				BNApplication.dataManager.floatViewDocked().put(docked);
			} else {
				// No drag took place, so the touch counts as a click. This is the only place the
				// stored listener is called.
				if (clickListener != null)
					clickListener.onClick(this);
			}
			// Clears the offsets so no value from this gesture is carried into the next one before
			// its ACTION_DOWN.
			touchOffsetX = 0;
			touchOffsetY = 0;
			break;
		}
		// The event is always consumed, so View's own click handling never runs; clicks reach the
		// listener only through the ACTION_UP branch above.
		return true;
	}

	/**
	 * Keeps the listener here instead of passing it to View, because onTouchEvent consumes every
	 * event and calls the listener itself.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		clickListener = listener;
	}
}
