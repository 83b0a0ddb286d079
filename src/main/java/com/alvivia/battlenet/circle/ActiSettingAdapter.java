/*
 * List adapter that reads its rows from the owning CircleDetailSettingAct's activityData list, so
 * count, items and views always reflect that shared list. The activity must call
 * notifyDataSetChanged after changing it. Each row shows only the ActiInfo name.
 */
package com.alvivia.battlenet.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.ViewUtil;

class ActiSettingAdapter
  extends BaseAdapter
{
  final CircleDetailSettingAct activity;
  LayoutInflater inflater;
  
  ActiSettingAdapter(CircleDetailSettingAct activity)
  {
    this.activity = activity;
    this.inflater = activity.getLayoutInflater();
  }
  
  public ActiInfo getActiInfo(int position)
  {
    return this.activity.activityData.get(position);
  }
  
  @Override
  public int getCount()
  {
    return this.activity.activityData.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return getActiInfo(position);
  }
  
  /**
   * Row ids are just positions, so they shift whenever activityData changes.
   */
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ActiInfo actiInfo = getActiInfo(position);
    // A recycled row is reused as it is, and only its name text is rewritten below.
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.acti_setting_item, null);
    }
    ((TextView)ViewUtil.findView(convertView, R.id.acti_setting_name)).setText(actiInfo.getName());
    return convertView;
  }
}
