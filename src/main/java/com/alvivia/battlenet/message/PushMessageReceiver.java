/*
 * Handles push broadcasts that carry message data. The payload bytes become a string, store parses
 * it and saves it as its typed message, and the saved object is posted to the event center. A
 * database failure only prints the trace and skips the post.
 */
package com.alvivia.battlenet.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.igexin.sdk.PushConsts;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.message.vo.SysMessage;
import com.alvivia.battlenet.utils.EventCenter;
import com.alvivia.battlenet.utils.LogUtil;

import java.sql.SQLException;

/**
 * Receives the push payloads: the JSON is read into the message class its "type" names (1 circle,
 * 2 activity and 3 match as ActiMessage, 4 comment, any other a system message), stored unread,
 * and posted as NOTIFY_CENTER_MESSAGE.
 */
public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// An intent without extras, or with any other command value, is ignored.
		if (bundle != null && bundle.getInt(PushConsts.CMD_ACTION) == PushConsts.GET_MSG_DATA) {
			byte[] payload = bundle.getByteArray(PushConsts.PAYLOAD);
			if (payload != null) {
				// Decoded with the platform default charset.
				String data = new String(payload);
				LogUtil.debugTagged("PushMessageReceiver", data);
				try {
					// The post happens only after store returns, so listeners get a message that
					// is already saved.
					EventCenter.post("NOTIFY_CENTER_MESSAGE", store(context, data));
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	BaseMessage store(Context context, String data) throws SQLException {
		Gson gson = new Gson();
		DatabaseHelper db = DatabaseHelper.getInstance(context);
		// The JSON is parsed twice: once as BaseMessage to read msg_type, then again as the
		// concrete class for that type; any value other than 1 to 4 falls to default.
		switch (gson.fromJson(data, BaseMessage.class).getMsg_type()) {
			case 1: {
				CircleMessage message = unread(gson.fromJson(data, CircleMessage.class));
				db.getCircleMessageDao().create(message);
				return message;
			}
			case 2:
			case 3: {
				ActiMessage message = unread(gson.fromJson(data, ActiMessage.class));
				db.getActiMessageDao().create(message);
				return message;
			}
			case 4: {
				CommentMessage message = unread(gson.fromJson(data, CommentMessage.class));
				// Comment messages alone are flagged to show and, after saving, are also cached in
				// UserManager.
				message.setIsNeedShow(true);
				db.getCommentMessageDao().create(message);
				UserManager.cacheCommentState(message);
				return message;
			}
			default: {
				SysMessage message = unread(gson.fromJson(data, SysMessage.class));
				db.getSysMessageDao().create(message);
				return message;
			}
		}
	}

	/**
	 * Sets both read flags to 1 on the object itself and returns it, so the call can wrap fromJson
	 * directly.
	 */
	static <T extends BaseMessage> T unread(T message) {
		message.setReadState(1);
		message.setReadStateInMessageCenter(1);
		return message;
	}
}
