/*
 * Handles taps on the reply-to-me list. If the reply is unread (state 1), it marks it read and
 * adds its post id to the stored read list. It then opens the comment screen with a source code
 * and target id chosen from the reply's column.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;

class ReplyToMeItemClickListener implements AdapterView.OnItemClickListener {
	private final MessageCenterAct activity;

	ReplyToMeItemClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// List positions are one ahead of replies: position 1 reads replies[0].
		ReplyToMeMessage m = activity.atMeAdapter.replies.get(arg2 - 1);
		if(m.getReadStateInMessageCenter() == 1){
			m.setReadStateInMessageCenter(0);
			activity.atMeAdapter.notifyDataSetChanged();
			// Appends "postId#" to the stored string, which builds the '#'-separated list that
			// ReplyToMeLoadListener splits to restore read state.
			BNApplication.dataManager.getHasReadPostId().put(BNApplication.dataManager.getHasReadPostId().get() +m.getPost_id() + "#");
		}
		ReplyToMeMessage replyMessage = activity.atMeAdapter.getMessage(arg2-1);
		// Codes: circle 1, activity 2, news 3, ask_yi 4, guess_game 5. Ask_yi and any unknown
		// column keep an empty target id, and an unknown column also keeps from at 1.
		int from = 1;
		String targetId = "";
		if(replyMessage.getColumn().equals("ask_yi")){
			from = 4;
		}
		else if(replyMessage.getColumn().equals("circle")){
			from = 1;
			targetId = replyMessage.getCircle_id();
		}
		else if(replyMessage.getColumn().equals("activity")){
			from = 2;
			targetId = replyMessage.getActivity_id();
		}
		else if(replyMessage.getColumn().equals("guess_game")){
			from = 5;
			targetId = replyMessage.getGame_id();

		}
		else if(replyMessage.getColumn().equals("news")){
			from = 3;
			targetId = replyMessage.getNews_id();
		
		}

		activity.openComment(from, targetId,replyMessage.getTopic_id(),replyMessage.getReply_to());
	}

}
