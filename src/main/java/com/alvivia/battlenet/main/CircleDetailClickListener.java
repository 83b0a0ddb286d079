/*
 * Handles a tap on a circle row's comment tag. It reads the circle id from the tag stored under
 * R.string.specific_tag_1 and calls updateIsNeedShow with 1 and false. It then opens the comment
 * screen for that circle and refreshes myCircleAdapter.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.comment.CommentMessageManager;

class CircleDetailClickListener implements View.OnClickListener {

	final CircleListAdapter circleListAdapter;

	CircleDetailClickListener(CircleListAdapter circleListAdapter) {
		this.circleListAdapter = circleListAdapter;
	}

	@Override
	public void onClick(View v) {
		CommentMessageManager.getInstance(circleListAdapter.activity).updateIsNeedShow(1, (String) v.getTag(R.string.specific_tag_1), false);
		circleListAdapter.activity.openComment(1, (String) v.getTag(R.string.specific_tag_1));
		circleListAdapter.activity.myCircleAdapter.notifyDataSetChanged();
	}
}
