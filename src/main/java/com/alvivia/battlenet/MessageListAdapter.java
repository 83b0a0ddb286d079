/*
 * List adapter that shows the application's shared messages list, with one live_item row per
 * message showing its send time as HH:mm and its text. Rows are recycled through convertView.
 */
package com.alvivia.battlenet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ViewUtil;

class MessageListAdapter extends BaseAdapter {
    final BNApplication application;
    MessageListAdapter(BNApplication application) {
        this.application = application;
    }

    public BaseMessage getMessageAt(int position) {
        return application.messages.get(position);
    }

    @Override
    public int getCount() {
        return application.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseMessage message = getMessageAt(position);
        if (convertView == null) {
            // A row is inflated only when there is no recycled row; otherwise the existing row's
            // views are rebound.
            convertView = LayoutInflater.from(application).inflate(R.layout.live_item, null);
        }
        TextView time = (TextView) ViewUtil.findView(convertView, R.id.live_item_time);
        TextView text = (TextView) ViewUtil.findView(convertView, R.id.live_item_text);
        // send_time is in seconds; casting to long before multiplying avoids int overflow, e.g.
        // 1500000000 × 1000 = 1500000000000 ms, which is beyond the int range.
        time.setText(DateUtils.formatTime((long) message.getSend_time() * 1000, "HH:mm"));
        text.setText(message.getText());
        return convertView;
    }

}
