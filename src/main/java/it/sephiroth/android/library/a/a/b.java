package it.sephiroth.android.library.a.a;

import android.annotation.TargetApi;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import it.sephiroth.android.library.widget.AbsHListView;

/**
 * A multi-choice mode listener wrapper that handles the
 * communication between an AbsHListView and a host listener.
 * 
 */
public class b implements a {

	/**
	 * A listener must be set with a(listener) before the action mode starts, since every callback
	 * forwards to it without a null check.
	 */
	private a a;
	private AbsHListView b;

	/**
	 * Creates a new wrapper
	 * 
	 * @param listView
	 *            the target AbsHListView
	 */
	public b(AbsHListView listView) {
		b = listView;
	}

	/**
	 * Forwards the change first, then ends the action mode once no item is checked.
	 */
	@Override
	@TargetApi(11)
	public void a(final ActionMode mode, final int position, final long id, final boolean checked) {
		a.a(mode, position, id, checked);
		if (b.getCheckedItemCount() == 0) {
			mode.finish();
		}
	}

	/**
	 * Set the local listener
	 * 
	 * @param listener
	 *            the listener to forward the calls to
	 */
	public void a(final a listener) {
		a = listener;
	}

	/**
	 * Check if a local listener has been assigned
	 * 
	 * @return true if a local listener is set
	 */
	public boolean a() {
		return a != null;
	}

	@Override
	@TargetApi(11)
	public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
		return a.onActionItemClicked(mode, item);
	}

	@Override
	@TargetApi(11)
	public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
		// Long click is turned off only when the host agrees to create the mode, so a long press
		// cannot start a second mode.
		if (a.onCreateActionMode(mode, menu)) {
			b.setLongClickable(false);
			return true;
		}
		return false;
	}

	/**
	 * The host is told first, and the list is then reset and laid out again; long click is turned
	 * back on last, which undoes the change made in onCreateActionMode.
	 */
	@Override
	@TargetApi(11)
	public void onDestroyActionMode(final ActionMode mode) {
		a.onDestroyActionMode(mode);
		b.c = null;
		b.a();
		b.ai = true;
		b.w();
		b.requestLayout();
		b.setLongClickable(true);
	}

	@Override
	@TargetApi(11)
	public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
		return a.onPrepareActionMode(mode, menu);
	}
}
