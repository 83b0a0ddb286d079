/*
 * Feeds the calendar list from MainActivity's calendarItems, reading that list directly on every
 * call, so the activity owns the data and must call notifyDataSetChanged after changing it.
 * getView reuses one row layout holding sections for activities, askyi posts, questions and
 * guesses. It shows the section that matches the item type and hides the others, and adds date and
 * month headers by comparing each row with the one before it. Unread-comment tags carry a message
 * type and id in view tags and share one CalendarItemClickListener.
 */
package com.alvivia.battlenet.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.main.vo.UserCalendarItem;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.math.BigDecimal;
import java.util.HashMap;

class UserCalendarAdapter extends BaseAdapter {

	LayoutInflater inflater;
	final MainActivity activity;
	/**
	 * One listener shared by every comment tag; the row data it needs travels in each tag view's
	 * tags, not in the listener.
	 */
	View.OnClickListener clickListener;
	
	UserCalendarAdapter(MainActivity activity) {
		super();
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		clickListener = new CalendarItemClickListener(this);
	}
	
	/**
	 * Positions index straight into the activity's list, so they must be below getCount.
	 */
	public UserCalendarItem.ChildItem getChildItem(int position) {
		return activity.calendarItems.get(position);
	}
	
	@Override
	public int getCount() {
		return activity.calendarItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getChildItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions and change whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 获取当前条目
		UserCalendarItem.ChildItem childItem = getChildItem(position);
		
		// 复用视图
		if (convertView == null) {
			// Inflated only when there is no recycled row; a recycled row still holds the previous
			// item's visibility, texts and images, so each branch below resets what it uses.
			convertView = inflater.inflate(R.layout.user_calendar_item, null);
		}
		
		// 设置日期
		final View monthLayout = ViewUtil.findView(convertView, R.id.user_calendar_item_month_ll);
		final TextView monthText = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_month);
		final View dateLayout = ViewUtil.findView(convertView, R.id.user_calendar_item_date_ll);
		final TextView dateText = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_date);
		
		// Day-of-month of the previous row, read from characters 8–9 of its date string.
		int beforeDate;

		// 设置活动布局元素
		final View actiLayout = ViewUtil.findView(convertView, R.id.user_calendar_item_acti_ll);
		final View actiContent = ViewUtil.findView(convertView, R.id.user_calendar_item_acti_content);
		final TextView actiTitle = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_acti_title);
		final TextView actiTime = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_acti_time);
		final TextView actiHome = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_acti_home);
		final UserImageWithLevelView actiIcon = (UserImageWithLevelView) ViewUtil.findView(convertView, R.id.user_calendar_item_acti_icon);
		final ImageView actiTimeIcon = (ImageView) ViewUtil.findView(convertView, R.id.user_calendar_item_acti_time_icon);
		final ImageView actiLocationIcon = (ImageView) ViewUtil.findView(convertView, R.id.user_calendar_item_acti_location_icon);
		
		// 设置球议消息布局元素
		final View askyiLayout = ViewUtil.findView(convertView, R.id.user_calendar_item_askyi_ll);
		final TextView askyiTitle = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_askyi_title);
		final ImageView askyiBg = (ImageView) ViewUtil.findView(convertView, R.id.user_calendar_item_askyi_bg);
		final ImageView askyiBg2 = (ImageView) ViewUtil.findView(convertView, R.id.user_calendar_item_askyi_bg2);
		
		// 设置问答布局元素
		final View questionLayout = ViewUtil.findView(convertView, R.id.user_calendar_item_question_ll);
		final TextView questionTitle = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_question_title);
		final TextView questionContent = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_question_content);
		
		// 评论提示标记
		final ImageView askyiCommentTag = (ImageView) ViewUtil.findView(convertView, R.id.user_calendar_item_askyi_comment_tag);
		final ImageView askyiGuessTag = (ImageView) ViewUtil.findView(convertView, R.id.user_calendar_item_askyi_guess_tag);
		final ImageView actiCommentTag = (ImageView) ViewUtil.findView(convertView, R.id.user_calendar_item_acti_comment_tag);
		
		// 设置竞猜-开始消息（竞猜未开始）
		final View guess0Layout = ViewUtil.findView(convertView, R.id.user_calendar_item_guess_0_ll);
		
		// 设置竞猜-进行中布局元素
		final View guess1Layout = ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_ll);
		
		final UserImageWithLevelView guess0Player1Img = (UserImageWithLevelView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_0_player1_img);
		final UserImageWithLevelView guess0Player2Img = (UserImageWithLevelView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_0_player2_img);
		final UserImageWithLevelView guess1Player1Img = (UserImageWithLevelView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_player1_img);
		final UserImageWithLevelView guess1Player2Img = (UserImageWithLevelView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_player2_img);
		
		final TextView guess0Player1Name = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_0_player1_name);
		final TextView guess0Player2Name = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_0_player2_name);
		final TextView guess1Player1Name = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_player1_name);
		final TextView guess1Player2Name = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_player2_name);
		
		final TextView guess0Title = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_0_title);
		final TextView guess1Title = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_title);
		
		final TextView guess1Total = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_total);
		final TextView guess1Player1Percentage = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_player1_percentage);
		final TextView guess1Player2Percentage = (TextView) ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_player2_percentage);
		final View guess1Player1PercentageView = ViewUtil.findView(convertView, R.id.user_calendar_item_guess_1_player1_percentage_view);
		
		// 设置时间等公用元素
		if(position==0 || !childItem.getDateStr().equals(activity.calendarItems.get(position-1).getDateStr()))
		{
			// Consecutive rows with equal date strings share one header: only the first of them
			// shows it, and position 0 always does.
			dateLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			dateLayout.setVisibility(View.GONE);
		}
		dateText.setText(childItem.getDateStr());
		
		if(position > 0)
		{
			// Date strings are read as yyyy-MM-dd: characters 8–9 are the day, 5–6 the month, 0–7
			// the year-month prefix; a shorter string throws here.
			beforeDate = Integer.valueOf(activity.calendarItems.get(position - 1).getDateStr().substring(8, 10));
		}
		else
		{
			// For position 0 this value of 1 keeps the month header hidden.
			beforeDate = 1;
		}
		
		if(position > 0 
				&& beforeDate != 1 
				&& !childItem.getDateStr().substring(5, 7).equals(activity.calendarItems.get(position-1).getDateStr().substring(5, 7)))
		{
			// Shown when the month changes from the previous row, unless that row's day is 1. The
			// label is the previous row's year-month with day 01, so a previous row on day 20 of
			// month 04 gives month 04, day 01.
			monthLayout.setVisibility(View.VISIBLE);
			monthLayout.setOnClickListener(null);
			monthText.setText(activity.calendarItems.get(position-1).getDateStr().substring(0, 8)+"01");
		}
		else
		{
			monthLayout.setVisibility(View.GONE);
		}
		
		// 针对不同的消息类型填充内容
		if(childItem.getType() == 1)	// 活动
		{
			// Each type branch sets the visibility of all five sections because a recycled row may
			// have shown any of them.
			actiLayout.setVisibility(View.VISIBLE);
			askyiLayout.setVisibility(View.GONE);
			questionLayout.setVisibility(View.GONE);
			guess0Layout.setVisibility(View.GONE);
			guess1Layout.setVisibility(View.GONE);
			
			actiTitle.setText(childItem.getContent().getActivity_name()); // 标题
			actiTime.setText(DateUtils.format(childItem.getContent().getStart_time()*1000L, "HH:mm"));	// 时间
			actiHome.setText(childItem.getContent().getLocation());	// 地点

			
			// 加载头像
			if(childItem.getContent().getCircle() == null)
			{
				// 活动
				if(childItem.getContent().getStatus() == 2 || childItem.getContent().getStatus() == 3)
				{
					// Statuses 2 and 3 get the full avatar with a default image; other statuses
					// use setUser with the organizer alone.
					actiIcon.setUserFull(childItem.getContent().getOrganizer(),R.drawable.default_user_avator,false,AppConfig.avatarOptions);
				}
				else
				{
					actiIcon.setUser(childItem.getContent().getOrganizer());
				}
			}
			else // 圈子活动
			{
				// Rows with a circle show the circle logo instead of the organizer.
				actiIcon.setUserFull(childItem.getContent().getCircle(), R.drawable.default_circle_logo, false, AppConfig.circleLogoOptions);
			}
				
			// 处理活动状态
			if(childItem.getContent().getStatus() != 2 && childItem.getContent().getStatus() != 3)	// 状态2、3以外显示灰色
			{
				// Statuses other than 2 and 3 use gray text on white with gray-style icons.
				actiContent.setBackgroundResource(R.color.white);
				actiTitle.setTextColor(activity.getResources().getColor(R.color.gray_1));
				actiTime.setTextColor(activity.getResources().getColor(R.color.gray_1));
				actiHome.setTextColor(activity.getResources().getColor(R.color.gray_1));
				
				actiTimeIcon.setImageResource(R.drawable.icon_clock);
				actiLocationIcon.setImageResource(R.drawable.icon_location_2);
			}
			else	// 状态2、3显示红色
			{
				// Statuses 2 and 3 use white text and white-style icons on red.
				actiContent.setBackgroundResource(R.color.red);
				actiTitle.setTextColor(activity.getResources().getColor(R.color.white));
				actiTime.setTextColor(activity.getResources().getColor(R.color.white));
				actiHome.setTextColor(activity.getResources().getColor(R.color.white));
				
				actiTimeIcon.setImageResource(R.drawable.icon_clock_2);
				actiLocationIcon.setImageResource(R.drawable.icon_location_3);
			}
			
			
			// The tag shows only when the activity id maps to true in the need-show map; a missing
			// key or false hides it.
			if (UserManager.getActiNeedShowMap().containsKey(childItem.getContent().getActivity_id()) 
					&& UserManager.getActiNeedShowMap().get(childItem.getContent().getActivity_id()))
			{
				actiCommentTag.setVisibility(View.VISIBLE);
				if(childItem.getContent().getStatus() != 2 && childItem.getContent().getStatus() != 3)	// 灰色背景用红色图标
				{
					// The icon color is picked to contrast with the background chosen above.
					actiCommentTag.setImageResource(R.drawable.icon_comment_red);
				}
				else	// 红色背景用白色图标
				{
					actiCommentTag.setImageResource(R.drawable.icon_comment_white);
				}
				// Type 2 and the activity id are what CalendarItemClickListener reads to clear the
				// flag and open comments.
				actiCommentTag.setTag(R.string.specific_tag_1, 2);
				actiCommentTag.setTag(R.string.specific_tag_2, childItem.getContent().getActivity_id());
				actiCommentTag.setTag(R.string.specific_tag_3, position);
				actiCommentTag.setOnClickListener(this.clickListener);
		
			}
			else
			{
				// Must be hidden explicitly, or a recycled row would keep a tag from an earlier
				// item.
				actiCommentTag.setVisibility(View.GONE);
			}
		}
		else if(childItem.getType() == 2)	// 球议
		{
			actiLayout.setVisibility(View.GONE);
			askyiLayout.setVisibility(View.VISIBLE);
			questionLayout.setVisibility(View.GONE);
			guess0Layout.setVisibility(View.GONE);
			guess1Layout.setVisibility(View.GONE);
			
			// The second background is used only by finished guesses, which reuse this section.
			askyiBg2.setVisibility(View.GONE);
			askyiTitle.setText(childItem.getContent().getTitle());	// 标题
			// With no picture URL, any pending load is cancelled and askyiBg is cleared.
			if (!TextUtils.isEmpty(childItem.getContent().getPic_url())) {
				ImageLoader.getInstance().displayImage(
						childItem.getContent().getPic_url().trim(), askyiBg,
						AppConfig.loadingOptions);
			} else {
				// Cancelling stops a load started for an earlier row from filling this recycled
				// image later.
				ImageLoader.getInstance().cancelDisplayTask(askyiBg);
				askyiBg.setImageDrawable(null);
			}
			
			// Only finished guesses show the guess tag.
			askyiGuessTag.setVisibility(View.GONE);
			
			// Askyi posts look up their flag by content id in the news map and tag the click with
			// type 3.
			if (UserManager.getNewsNeedShowMap().containsKey(childItem.getContent().getId()) 
					&& UserManager.getNewsNeedShowMap().get(childItem.getContent().getId()))
			{
				askyiCommentTag.setVisibility(View.VISIBLE);
				askyiCommentTag.setTag(R.string.specific_tag_1, 3);
				askyiCommentTag.setTag(R.string.specific_tag_2, childItem.getContent().getId());
				askyiCommentTag.setTag(R.string.specific_tag_3, position);
				askyiCommentTag.setOnClickListener(this.clickListener);
			
			}
			else
			{
				askyiCommentTag.setVisibility(View.GONE);
			}
			
		}
		else if(childItem.getType() == 3)	// 问答
		{
			actiLayout.setVisibility(View.GONE);
			askyiLayout.setVisibility(View.GONE);
			// Only the title is filled; the other sections are hidden as in every branch.
			questionLayout.setVisibility(View.VISIBLE);
			
			questionTitle.setText(childItem.getContent().getTitle());	// 标题
			guess0Layout.setVisibility(View.GONE);
			guess1Layout.setVisibility(View.GONE);
		}
		else if(childItem.getType() == 4)	// 竞猜
		{
			// Status 0 shows the not-started card with both players' avatars and names.
			if(childItem.getContent().getStatus() == 0)	// 竞猜创建成功
			{
				actiLayout.setVisibility(View.GONE);
				askyiLayout.setVisibility(View.GONE);
				questionLayout.setVisibility(View.GONE);
				guess0Layout.setVisibility(View.VISIBLE);
				guess1Layout.setVisibility(View.GONE);
				
				// Index 0 of each player list is used; each entry is a map with "image_url" and
				// "name" values.
				guess0Player1Img.setAvatar((String) ((HashMap)childItem.getContent().getPlayer1().get(0)).get("image_url"),-1);
				guess0Player2Img.setAvatar((String) ((HashMap)childItem.getContent().getPlayer2().get(0)).get("image_url"),-1);
				
				guess0Player1Name.setText((CharSequence) ((HashMap)childItem.getContent().getPlayer1().get(0)).get("name"));
				guess0Player2Name.setText((CharSequence) ((HashMap)childItem.getContent().getPlayer2().get(0)).get("name"));
				
				guess0Title.setText("有奖竞猜活动："+childItem.getContent().getName());
			}
			else if(childItem.getContent().getStatus() == 1)	// 竞猜开始
			{
				actiLayout.setVisibility(View.GONE);
				askyiLayout.setVisibility(View.GONE);
				questionLayout.setVisibility(View.GONE);
				guess0Layout.setVisibility(View.GONE);
				guess1Layout.setVisibility(View.VISIBLE);
				
				guess1Player1Img.setAvatar((String) ((HashMap)childItem.getContent().getPlayer1().get(0)).get("image_url"),-1);
				guess1Player2Img.setAvatar((String) ((HashMap)childItem.getContent().getPlayer2().get(0)).get("image_url"),-1);
				
				guess1Player1Name.setText((CharSequence) ((HashMap)childItem.getContent().getPlayer1().get(0)).get("name"));
				guess1Player2Name.setText((CharSequence) ((HashMap)childItem.getContent().getPlayer2().get(0)).get("name"));
				
				guess1Title.setText("赛果即将出炉,来和球友们一起讨论吧!");
				
				// Total supporters of both players; it drives the percentages and the participant
				// count text.
				int total = childItem.getContent().getNum_of_supporting_player1() + childItem.getContent().getNum_of_supporting_player2();
					
				guess1Total.setText("有"+total+"人参加了猜分");
				
				int player1Percentage,player2Percentage;
				
				if(total != 0)
				{
					// Player 1's share is rounded half up and player 2 takes the rest, so the two
					// always sum to 100: 2 of 3 gives 66.67, shown as 67% and 33%.
					player1Percentage = new BigDecimal(100.0*childItem.getContent().getNum_of_supporting_player1()/total).setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
					player2Percentage = 100 - player1Percentage;
				}
				else
				{
					// With no supporters the split is shown as even, which also avoids dividing by
					// zero.
					player1Percentage = 50;
					player2Percentage = 50;
				}
				
				guess1Player1Percentage.setText(player1Percentage + "%");
				guess1Player2Percentage.setText(player2Percentage + "%");
				
				// The bar gets zero width and a weight equal to player 1's percentage, so its
				// LinearLayout sizes it by weight.
				guess1Player1PercentageView.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,(float)player1Percentage*1.0f));
			}
			
			// A separate if, not else-if: status 2 reuses the askyi section, showing the guess tag
			// and both players' images as the two backgrounds.
			if(childItem.getContent().getStatus() == 2)	// 竞猜结束
			{
				actiLayout.setVisibility(View.GONE);
				askyiLayout.setVisibility(View.VISIBLE);
				questionLayout.setVisibility(View.GONE);
				askyiGuessTag.setVisibility(View.VISIBLE);
				
				askyiBg2.setVisibility(View.VISIBLE);
				guess0Layout.setVisibility(View.GONE);
				guess1Layout.setVisibility(View.GONE);
				
				askyiTitle.setText(childItem.getContent().getName() + "竞猜结果公布");	// 标题
				ImageLoader.getInstance().displayImage(
						(String) ((HashMap)childItem.getContent().getPlayer1().get(0)).get("image_url"),askyiBg, AppConfig.loadingOptions);	// 背景图片
				ImageLoader.getInstance().displayImage(
						(String) ((HashMap)childItem.getContent().getPlayer2().get(0)).get("image_url"),askyiBg2, AppConfig.loadingOptions);	// 背景图片
				
		
				// Finished guesses use the game map and tag the click with type 5, so comments
				// open for the game id.
				if (UserManager.getGameNeedShowMap().containsKey(childItem.getContent().getId()) 
						&& UserManager.getGameNeedShowMap().get(childItem.getContent().getId()))
				{
					askyiCommentTag.setVisibility(View.VISIBLE);
					askyiCommentTag.setTag(R.string.specific_tag_1, 5);
					askyiCommentTag.setTag(R.string.specific_tag_2, childItem.getContent().getId());
					askyiCommentTag.setTag(R.string.specific_tag_3, position);
					askyiCommentTag.setOnClickListener(this.clickListener);
				
				}
				else
				{
					askyiCommentTag.setVisibility(View.GONE);
				}
				// Returns the same row as the end of the method; nothing after this branch changes
				// it.
				return convertView;
			}
			
		}
		
		return convertView;
	}

}
