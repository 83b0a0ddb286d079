package it.sephiroth.android.library.a.a;

import android.view.ActionMode;

/**
 * Stand-in for the HListView library's multi-choice mode listener, under the short name the
 * first-commit wrapper b.java uses: a plain stand-in, not the real library. An action-mode
 * callback that is also told when an item's checked state changes.
 */
public interface a extends ActionMode.Callback {

	void a(ActionMode mode, int position, long id, boolean checked);
}
