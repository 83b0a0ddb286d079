/*
 * Feeds a list view with BaseMessage rows taken from the messages list, newest-added first,
 * because it reads that list from its end. Each row reuses or inflates the message_item layout
 * through the owning activity's inflater. The title and text colors follow the message's read
 * state, which the click listeners set to 0 after a tap.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.ViewUtil;

import java.util.ArrayList;

class BaseMessageAdapter extends BaseAdapter {
	private final MessageCenterAct activity;

	ArrayList<BaseMessage> messages = new ArrayList<BaseMessage>();

	BaseMessageAdapter(MessageCenterAct activity) {
		this.activity = activity;
	}

	public BaseMessage getMessage(int index) {
		return messages.get(index);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getMessage(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the raw position, not the reversed list index used in getView.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Rows are reversed: with 3 messages, position 0 reads index 2 and position 2 reads index
		// 0.
		BaseMessage msg = getMessage(getCount() - 1 - position);
		View v = convertView;
		if (v == null) {
			v = activity.inflater.inflate(R.layout.message_item, null);
		}
		TextView itemTitle = (TextView) ViewUtil.findView(v, R.id.message_item_title);
		TextView itemText = (TextView) ViewUtil.findView(v, R.id.message_item_content);
		// State 0 paints both lines gray_3; any other value gives a gray_1 title and green text.
		if (msg.getReadStateInMessageCenter() == 0) {
			itemTitle.setTextColor(activity.getResources().getColor(R.color.gray_3));
			itemText.setTextColor(activity.getResources().getColor(R.color.gray_3));
		} else {
			itemTitle.setTextColor(activity.getResources().getColor(R.color.gray_1));
			itemText.setTextColor(activity.getResources().getColor(R.color.green));

		}
		itemTitle.setText(msg.getTitle());
		itemText.setText(msg.getText());
		return v;
	}

}
