package com.alvivia.battlenet.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;

/**
 * Toasts, the loading dialog, confirm and option dialogs and the empty placeholder. Only one
 * loading dialog and one other dialog are kept at a time; showing a new one replaces the old.
 */
public class DialogUtils {
	/** Tag of the placeholder view added into a container by showEmptyView. */
	private static final String EMPTY_VIEW_TAG = "DialogUtils.empty";

	/** Context for toasts, set by bindContext; BNApplication is used until then. */
	private static Context appContext;

	/** The activity the last dialog was shown on; showLoading() with no argument uses it. */
	private static Context context;

	/**
	 * Only one of each dialog is tracked. Showing a new one closes the one before.
	 */
	private static ProgressDialog progressDialog;

	private static AlertDialog dialog;

	/** Item rows of the option dialog built by resetDialog and addDialogItem. */
	private static LinearLayout dialogItems;

	public static void bindContext(Context ctx) {
		appContext = ctx.getApplicationContext();
	}

	// ---- toasts ----

	public static void showToast(String message) {
		// Falls back to the application instance when bindContext has not run.
		Context ctx = appContext != null ? appContext : BNApplication.getInstance();
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(int resId) {
		Context ctx = appContext != null ? appContext : BNApplication.getInstance();
		showToast(ctx.getString(resId));
	}

	public static void showMessage(String message) {
		showToast(message);
	}

	// ---- loading ----

	public static void showLoading(Context ctx, CharSequence message) {
		// The previous loading dialog is closed first, so only one loading dialog is ever tracked.
		dismissLoading();
		context = ctx;
		progressDialog = new ProgressDialog(ctx);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public static void showLoading(Context ctx) {
		showLoading(ctx, ctx.getString(R.string.loading));
	}

	/** Shows the loading dialog on the activity the last dialog was shown on. */
	public static void showLoading() {
		// context is set by the last dialog of any kind and is null before any dialog has been
		// shown.
		showLoading(context);
	}

	public static void showLoadingWithText(Context ctx, int resId) {
		showLoading(ctx, ctx.getString(resId));
	}

	public static void showLoadingDialog(Context ctx) {
		showLoading(ctx);
	}

	public static void showProgress(Context ctx) {
		showLoading(ctx);
	}

	public static void showProgress(Context ctx, int resId) {
		showLoadingWithText(ctx, resId);
	}

	public static void showProgressDialog(Context ctx) {
		showLoading(ctx);
	}

	public static void dismissLoading() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Cleared even if the dialog was already dismissed, so a second call does nothing.
			progressDialog = null;
		}
	}

	public static void hideLoading() {
		dismissLoading();
	}

	public static void dismissProgress() {
		dismissLoading();
	}

	public static void hideProgress() {
		dismissLoading();
	}

	/**
	 * ctx is ignored.
	 */
	public static void hideProgress(Context ctx) {
		dismissLoading();
	}

	// ---- confirm dialogs ----

	/**
	 * Message with a negative and a positive button. A button closes the dialog and then calls its
	 * listener; a null listener only closes the dialog.
	 */
	public static void showConfirmDialog(Context ctx, String message, String negativeText,
			View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener) {
		// Only the option or confirm dialog is closed here; a loading dialog stays up.
		dismissDialog();
		context = ctx;
		dialog = new AlertDialog.Builder(ctx)
				.setMessage(message)
				.setNegativeButton(negativeText, new ButtonClick(negativeListener))
				.setPositiveButton(positiveText, new ButtonClick(positiveListener))
				.create();
		dialog.show();
	}

	public static void showChoiceDialog(Context ctx, String message, String negativeText,
			View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener) {
		showConfirmDialog(ctx, message, negativeText, negativeListener, positiveText, positiveListener);
	}

	/** Confirm button with the given text, and a cancel button that only closes the dialog. */
	public static void showConfirmDialog(Context ctx, String message, String buttonText, View.OnClickListener listener) {
		showConfirmDialog(ctx, message, ctx.getString(R.string.button_cancel), null, buttonText, listener);
	}

	public static void showConfirmWithButton(Context ctx, String message, String buttonText, View.OnClickListener listener) {
		showConfirmDialog(ctx, message, buttonText, listener);
	}

	public static void showConfirmDialog(Context ctx, String message, View.OnClickListener listener) {
		showConfirmDialog(ctx, message, ctx.getString(R.string.button_ok), listener);
	}

	public static void showConfirm(Context ctx, String message, View.OnClickListener listener) {
		showConfirmDialog(ctx, message, listener);
	}

	public static void dismissDialog() {
		// The reference is kept after dismissing, and addDialogItem can show it again.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void dismiss() {
		dismissDialog();
	}

	public static void dismissPopup() {
		dismissDialog();
	}

	// ---- option dialogs ----

	/** Starts a new, empty option dialog on ctx; it shows with its first item. */
	public static void resetDialog(Context ctx) {
		dismissDialog();
		context = ctx;
		dialogItems = new LinearLayout(ctx);
		dialogItems.setOrientation(LinearLayout.VERTICAL);
		dialog = new AlertDialog.Builder(ctx).setView(dialogItems).create();
	}

	public static void showListDialog(Context ctx) {
		resetDialog(ctx);
	}

	public static void dismissDialog(Context ctx) {
		// Starts a new, empty option dialog on ctx and closes the current one.
		resetDialog(ctx);
	}

	/** Adds a row to the option dialog; clicking it closes the dialog and calls the listener. */
	public static void addDialogItem(String text, final View.OnClickListener listener) {
		// resetDialog must run first; the new item goes into the dialog of the last reset.
		Context ctx = dialogItems.getContext();
		// Converts 16 dp to pixels. For example, density 2 gives 32 pixels.
		int padding = (int) (16 * ctx.getResources().getDisplayMetrics().density);
		TextView item = new TextView(ctx);
		item.setText(text);
		item.setTextSize(18);
		item.setPadding(padding, padding, padding, padding);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the listener runs, so a dialog the listener opens is
				// not closed by this click.
				dismissDialog();
				listener.onClick(v);
			}
		});
		dialogItems.addView(item);
		// The dialog shows with its first item; later items are added to the dialog already open.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public static void addListItem(String text, View.OnClickListener listener) {
		addDialogItem(text, listener);
	}

	public static void showOption(String text, View.OnClickListener listener) {
		addDialogItem(text, listener);
	}

	// ---- empty placeholder ----

	/** Shows a placeholder at the end of the container, adding it the first time. */
	public static void showEmptyView(ViewGroup container, Context ctx) {
		// The tag keeps a single placeholder per container, however often this runs.
		View empty = container.findViewWithTag(EMPTY_VIEW_TAG);
		if (empty == null) {
			TextView text = new TextView(ctx);
			text.setTag(EMPTY_VIEW_TAG);
			text.setText("暂无数据");
			text.setGravity(Gravity.CENTER);
			int padding = (int) (32 * ctx.getResources().getDisplayMetrics().density);
			text.setPadding(padding, padding, padding, padding);
			// The placeholder is added last, so it sits after the children already in the
			// container.
			container.addView(text);
			empty = text;
		}
		empty.setVisibility(View.VISIBLE);
	}

	public static void hideEmptyView(ViewGroup container, Context ctx) {
		View empty = container.findViewWithTag(EMPTY_VIEW_TAG);
		if (empty != null) {
			empty.setVisibility(View.GONE);
		}
	}

	public static void showEmpty(ViewGroup container, Context ctx) {
		showEmptyView(container, ctx);
	}

	public static void hideEmpty(ViewGroup container, Context ctx) {
		hideEmptyView(container, ctx);
	}

	/** Passes an AlertDialog button click on to a View.OnClickListener with the button as view. */
	private static class ButtonClick implements DialogInterface.OnClickListener {
		private final View.OnClickListener listener;

		ButtonClick(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface d, int which) {
			if (listener != null) {
				// The listener receives the clicked button as its view.
				listener.onClick(((AlertDialog) d).getButton(which));
			}
		}
	}
}
