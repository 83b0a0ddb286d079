/*
 * A screen for creating an activity. The user picks a circle, a court, a name, and a start date
 * and time. The date comes from a strip of 15 consecutive days or a date dialog, and the time from
 * a fixed strip of 15 slots or a time dialog. The subclass ActiCreate2Act_ assigns the view fields
 * and then calls setupViews, which builds both strips and selects defaults. The circle and court
 * lists return through onCircleResult and onCourtResult. The date and time strings hold the
 * current choice; updateDateText combines them, and checkAndSubmit validates before posting a
 * create request.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.CircleListAct_;
import com.alvivia.battlenet.circle.CourtListAct_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.CalendarItem;
import com.alvivia.battlenet.widget.HorizontalPick2View;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;
import com.alvivia.battlenet.widget.TimeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ActiCreate2Act extends FragmentActivity implements DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener{
	
	DatePickerDialog datePickerDialog;
	TimePickerDialog timePickerDialog;	
	SettingItemView nameItem;
	SettingItemView circleItem;
	SettingItemView briefItem;
	NewNavigationBar navBar;
	TextView homeText;
	TextView dateText;
	HorizontalPick2View timePicker;
	HorizontalPick2View datePicker;
	View weeklyLayout;
	CheckBox weeklyCheckBox;
	View openLayout;
	CheckBox openCheckBox;
	View semiOpenLayout;
	CheckBox semiOpenCheckBox;
	/**
	 * date is kept as "yyyy-MM-dd" and time as "HH:mm", because updateDateText joins and parses
	 * them with that exact pattern.
	 */
	String date ;
	String time;
	ArrayList<View> dateItems = new ArrayList<View>();
	ArrayList<View> timeItems = new ArrayList<View>();
	/**
	 * The time strip is built from this array in order, so a strip index is also an index into
	 * TIMES. Index 8 is "19:00", the default slot.
	 */
	final String[] TIMES = new String[]{"14:00","15:00","16:00","16:30","17:00","17:30","18:00","18:30","19:00","19:30","20:00","20:30","21:00","21:30","22:00"};
	ActiDetailInfo actiDetail;
	/**
	 * Starts as an empty CourtInfo rather than null, so checkAndSubmit can call court.getId()
	 * before any court is picked.
	 */
	CourtInfo court = new CourtInfo();
	String circleId;
	CircleInfo circle;
	View.OnClickListener dateClickListener = new CalendarItemClickListener(this);
	View.OnClickListener timeClickListener = new ActiTimeItemClickListener(this);

	/**
	 * Handles the circle list result. A chosen circle sets the default activity name to the circle
	 * name followed by "练习赛".
	 */
	void onCircleResult(int resultCode, Intent data){
		// 99: the circle selection was cleared
		if(resultCode == 99){
			circle = null;
			nameItem.setDefaultText("一起打球");
			circleItem.setDefaultText("");
		}else if(resultCode == RESULT_OK && data != null){
			circle = (CircleInfo) data.getSerializableExtra("CIRCLE_INFO");
			nameItem.setDefaultText(circle.getName() + "练习赛");
			circleItem.setDefaultText(circle.getName());
		}
	}

	/**
	 * Any non-null result replaces the court, whatever the result code is.
	 */
	void onCourtResult(Intent data){
		if(data != null){
			court = (CourtInfo) data.getSerializableExtra("COURT_SELECTED");
			homeText.setText(court.getName());
		}
	}

	/**
	 * Weekly toggles on each click. The open and semi-open rows act as a pair, so after either
	 * click exactly one of the two boxes is checked.
	 */
	void onOptionClick(View view){
		if(view.getId() == R.id.acti_create_weekly_ll){
			weeklyCheckBox.setChecked(!weeklyCheckBox.isChecked());
		}
		if(view.getId() == R.id.acti_create_permission_open_ll){
			openCheckBox.setChecked(true);
			semiOpenCheckBox.setChecked(false);
		}
		if(view.getId() == R.id.acti_create_permission_semi_open_ll){
			openCheckBox.setChecked(false);
			semiOpenCheckBox.setChecked(true);
		}
	}

	@Override
	public void onDateSet(DatePickerDialog dialog, int year, int month, int day){
		// The picker's month is zero-based, so 1 is added. Month and day are zero-padded, e.g.
		// month 2 and day 5 give "-03-05".
		date = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1)) + "-" + (day < 10 ? "0" + day : "" + day);
		// A dialog date may fall outside the 15-day strip, so after refreshing the text the
		// strip's selected item is unchecked.
		updateDateText();
		((CalendarItem) dateItems.get(datePicker.getValue())).setCheck(false);
	}

	@Override
	public void onTimeSet(RadialPickerLayout layout, int hour, int minute){
		// Hour and minute are zero-padded, e.g. 9 and 5 give "09:05". The selected time slot is
		// then unchecked, because the custom time replaces it.
		time = (hour < 10 ? "0" + hour : "" + hour) + ":" + (minute < 10 ? "0" + minute : "" + minute);
		updateDateText();
		((TimeItem) timeItems.get(timePicker.getValue())).setCheck(false);
	}

	void setupViews(){
		Calendar calendar = Calendar.getInstance();
		// Fresh dialogs start at the current date and time. Dialogs restored by the fragment
		// manager under the same tags get this activity re-set as their listener, so their
		// callbacks reach this instance.
		datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), false);
		timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
				false, false);
		DatePickerDialog dateDialog = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag("datepicker");
		if(dateDialog != null){
			dateDialog.setOnDateSetListener(this);
		}
		TimePickerDialog timeDialog = (TimePickerDialog) getSupportFragmentManager().findFragmentByTag("timepicker");
		if(timeDialog != null){
			timeDialog.setOnTimeSetListener(this);
		}
		// Values stored in BNApplication.dataManager prefill the home court, the circle, and the
		// default name.
		if(BNApplication.dataManager.homeCourtName().get() != null){
			homeText.setText(BNApplication.dataManager.homeCourtName().get());
		}
		if(BNApplication.dataManager.homeCircleName().get() != null){
			circleItem.setDefaultText(BNApplication.dataManager.homeCircleName().get());
			nameItem.setDefaultText(BNApplication.dataManager.homeCircleName().get() + "练习赛");
		}else{
			nameItem.setDefaultText("一起打球");
		}
		// Both strips are filled before setArrayList is called, and both show five items per page.
		initDateItems();
		datePicker.setPageSize(5);
		datePicker.setArrayList(dateItems);
		initTimeItems();
		timePicker.setPageSize(5);
		timePicker.setArrayList(timeItems);
		((CalendarItem) dateItems.get(4)).setCheck(true);
		// The defaults are the fifth day (index 4) and slot 8 ("19:00"). The date string is
		// derived from that item's millisecond tag, and the time is read back through the picker's
		// value. date and time are both set before updateDateText parses them.
		datePicker.setValue(4);
		date = DateUtils.formatTime(((Long) dateItems.get(4).getTag()).longValue(), "yyyy-MM-dd");
		((TimeItem) timeItems.get(8)).setCheck(true);
		timePicker.setValue(8);
		time = TIMES[timePicker.getValue()];
		updateDateText();
		navBar.setRightListener(new ActiCreate2ClickListener(this));
	}

	void selectCircle(){
		startActivityForResult(new Intent(this, CircleListAct_.class), 1101);
	}

	/**
	 * Checks run in order and stop at the first failure, which shows a toast. The date and time
	 * are required only when no actiDetail was passed in. A court is required unless a home court
	 * id is already stored.
	 */
	void checkAndSubmit(){
		if(TextUtils.isEmpty(nameItem.getValue())){
			DialogUtils.showToast("给活动起个名字吧，让球友方便找到");
		}else if(actiDetail == null && (TextUtils.isEmpty(time) || TextUtils.isEmpty(date))){
			DialogUtils.showToast("选择的起始时间不大对喔");
		}else if(court.getId() == null && TextUtils.isEmpty(BNApplication.dataManager.homeCourtId().get())){
			DialogUtils.showToast("还没有选择在哪个球场喔");
		}else{
			submit();
		}
	}

	void submit(){
		DialogUtils.showLoading(this);
		// The request is posted with its own error listener and result type. Its tag,
		// "ActiCreate2Act", identifies it in the shared request queue.
		ApiRequest<HashMap<String, String>> request = new ActiCreateRequest(this, Request.Method.POST,
				"http://203.0.113.10:8008/badminton/jianghu/activity/create_activity", new ActiCreate2ClickListener(this));
		request.setErrorListener(new ActiCreate2ErrorListener(this));
		request.setResultType(new ActiCreate2ResultType(this));
		request.setTag("ActiCreate2Act");
		BNApplication.getRequestQueue().add(request);
	}

	void selectCourt(){
		startActivityForResult(new Intent(this, CourtListAct_.class), 1001);
	}

	void showDatePicker(){
		// The year range is recomputed on each show and ends one year after the current year.
		datePickerDialog.setYearRange(2014, Calendar.getInstance().get(Calendar.YEAR) + 1);
		// The tags "datepicker" and "timepicker" match the fragment lookups in setupViews.
		datePickerDialog.show(getSupportFragmentManager(), "datepicker");
	}

	void showTimePicker(){
		timePickerDialog.show(getSupportFragmentManager(), "timepicker");
	}

	void initDateItems(){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1.0F;
		// A width of 0 with weight 1 in one shared params object makes all 15 items equally wide.
		params.width = 0;
		params.gravity = Gravity.CENTER;
		for(int i = 0; i < 15; i++){
			// Days are one day (86400000 ms) apart, counted from DateUtils.getBaseDayMillis; i
			// runs from 0 to 14. The millisecond value is stored as the item's tag, which
			// setupViews reads back for the default date.
			long dayMillis = DateUtils.getBaseDayMillis() + i * 86400000L;
			int day = new Date(dayMillis).getDate();
			int weekRes = DateUtils.getWeekdayRes(dayMillis);
			CalendarItem item = new CalendarItem(this, null);
			item.setTag(Long.valueOf(dayMillis));
			item.setLayoutParams(params);
			item.setDay(weekRes, String.valueOf(day), false);
			item.setOnClickListener(dateClickListener);
			dateItems.add(item);
		}
	}

	void updateDateText(){
		// The weekday is worked out from the parsed date and time, so both fields must be set
		// before this runs.
		int weekRes = DateUtils.getWeekdayRes(DateUtils.parseTime(date + " " + time, "yyyy-MM-dd HH:mm"));
		dateText.setText(date + " " + time + "（" + getString(weekRes) + "）");
	}

	void initTimeItems(){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1.0F;
		params.width = 0;
		params.gravity = Gravity.CENTER;
		// Items are added in TIMES order, which keeps timeItems indices aligned with TIMES.
		for(String s : TIMES){
			TimeItem item = new TimeItem(this, null);
			item.setLayoutParams(params);
			item.setTimeText(s, false);
			item.setOnClickListener(timeClickListener);
			timeItems.add(item);
		}
	}
}
