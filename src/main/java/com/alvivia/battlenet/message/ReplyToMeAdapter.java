/*
 * Shows replies and mentions aimed at the user, using the message_item layout in plain list order.
 * A row's title is the author's name plus a phrase chosen by comparing the topic id with the
 * reply-to id. The body adds the section name mapped from the column code. Read state picks the
 * same gray and green colors as the other message lists.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;
import com.alvivia.battlenet.utils.ViewUtil;

import java.util.ArrayList;

class ReplyToMeAdapter extends BaseAdapter {

	/**
	 * ReplyToMeLoadListener clears and fills this list directly, and ReplyToMeItemClickListener
	 * reads it by index.
	 */
	public ArrayList<ReplyToMeMessage> replies = new ArrayList<ReplyToMeMessage>();

	private final MessageCenterAct activity;

	ReplyToMeAdapter(MessageCenterAct activity) {
		this.activity = activity;
	}

	public ReplyToMeMessage getMessage(int index) {
		return replies.get(index);
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getMessage(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// There is no reversal here: position indexes replies directly.
		ReplyToMeMessage msg = getMessage(position);
		View v = convertView;
		if (v == null) {
			v = activity.inflater.inflate(R.layout.message_item, null);
		}
		TextView itemTitle = (TextView) ViewUtil.findView(v, R.id.message_item_title);
		TextView itemText = (TextView) ViewUtil.findView(v, R.id.message_item_content);
		// If the author map has no "name" entry, the title and body show the text "null".
		String name = (String) msg.getAuthor().get("name");
		String status = null;
		// Equal topic and reply-to ids give "replied to you"; any other pair gives "@ you".
		if (msg.getTopic_id().equals(msg.getReply_to()))
			status = "回复了你";
		else
			status = "@了你";
		String title = name + status;
		
		// An unrecognized column code leaves column empty, so the body holds only the name, the
		// phrase and the fixed connecting words.
		String column = "";
		if(msg.getColumn().equals("ask_yi"))
			column = "问小YI";
		else if(msg.getColumn().equals("circle"))
			column = "球会";
		else if(msg.getColumn().equals("activity"))
			column = "活动";
		else if(msg.getColumn().equals("guess_game"))
			column = "竞猜";
		else if(msg.getColumn().equals("news"))
			column = "小YI播报";
		
			
		itemTitle.setText(title);
		itemText.setText(name + status + "在" + column + "中的评论");
			if (msg.getReadStateInMessageCenter() == 0) {
				itemTitle.setTextColor(activity.getResources().getColor(R.color.gray_3));
				itemText.setTextColor(activity.getResources().getColor(R.color.gray_3));
			} else {
				itemTitle.setTextColor(activity.getResources().getColor(R.color.gray_1));
				itemText.setTextColor(activity.getResources().getColor(R.color.green));
			}
		return v;
	}

}
