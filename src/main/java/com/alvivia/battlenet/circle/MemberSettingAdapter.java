/*
 * Adapter over the setting activity's memberData list of string maps; each row shows an avatar and
 * a nickname. Every avatar carries its member map as its tag and shares the activity's
 * clickListener. That listener can therefore tell which member was tapped from the clicked view
 * alone.
 */
package com.alvivia.battlenet.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.HashMap;

class MemberSettingAdapter
  extends BaseAdapter
{
  final CircleDetailSettingAct activity;
  LayoutInflater inflater;
  
  MemberSettingAdapter(CircleDetailSettingAct activity)
  {
    this.activity = activity;
    this.inflater = activity.getLayoutInflater();
  }
  
  public HashMap<String, String> getMemberMap(int position)
  {
    return this.activity.memberData.get(position);
  }
  
  @Override
  public int getCount()
  {
    return this.activity.memberData.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return getMemberMap(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Ids are positions and change whenever memberData shifts.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    HashMap<String, String> member = getMemberMap(position);
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.member_setting_item, null);
    }
    RoundNetworkImageView avatarView = (RoundNetworkImageView)ViewUtil.findView(convertView, R.id.member_item_img);
    TextView nameView = (TextView)ViewUtil.findView(convertView, R.id.member_item_name);
    avatarView.loadImage(member.get("image_url"), member.get("local_pic_name"), R.drawable.default_user_avator);
    nameView.setText(member.get("nickname"));
    avatarView.setOnClickListener(this.activity.clickListener);
    // The tag is reset on every bind, so a recycled row never keeps an earlier member.
    avatarView.setTag(member);
    return convertView;
  }
}
