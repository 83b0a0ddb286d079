/*
 * Runs when the comment entry on the circle detail screen is tapped. It first clears the need-show
 * flag (type 1) for this circle and refreshes the screen's message tag, so the tag is already
 * updated when the comment screen opens.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentMessageManager;

class CircleCommentClickListener implements View.OnClickListener {
	
	final CircleDetailAct2 activity;
	
	CircleCommentClickListener(CircleDetailAct2 _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		CommentMessageManager.getInstance(activity).updateIsNeedShow(1, activity.circleId, false);
		activity.updateMessageTag();
		
		// The comment screen receives type 1 and this circle's id as extras.
		Intent i = new Intent(activity, CommentAct_.class);
		i.putExtra("COMMENT_TYPE", 1);
		i.putExtra("CIRCLE_ID",activity.circleId);
		activity.startActivity(i);
	}

}
