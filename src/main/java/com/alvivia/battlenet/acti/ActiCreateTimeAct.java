/*
 * Lets the user choose the activity's start date and time and writes the result into an
 * ActiDetailInfo that is returned to the caller. Two horizontal pickers offer 15 days starting
 * today and a fixed list of time slots, and two dialog pickers allow any other date or time. Every
 * path ends in refreshSelection. That method reads the shared selectedDate and selectedTime
 * strings, updates the two labels, and stores the start time, both as a number and as a string, on
 * detailInfo. initialize must run after the views are bound, because it uses navBar, dateList and
 * timeList directly.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.CalendarItem;
import com.alvivia.battlenet.widget.HorizontalPick2View;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.TimeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActiCreateTimeAct extends FragmentActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

	/**
	 * Filled from the intent before initialize runs; refreshSelection mutates it in place and
	 * returnResult sends it back.
	 */
	ActiDetailInfo detailInfo;
	
	NewNavigationBar navBar;
	
	TextView dateText;
	
	TextView timeText;
	
	HorizontalPick2View timeList;
	
	HorizontalPick2View dateList;
	
	
	DatePickerDialog datePicker;
	
	TimePickerDialog timePicker;
	
	/**
	 * Always in "yyyy-MM-dd" form, so it can be concatenated with selectedTime and parsed as
	 * "yyyy-MM-dd HH:mm".
	 */
	String selectedDate;
	
	/**
	 * Always zero-padded "HH:mm", matching the format of the entries in timeOptions, so the
	 * equality check in refreshSelection can find a preset slot.
	 */
	String selectedTime;
	
	ArrayList<View> dateItems = new ArrayList<View>();
	
	ArrayList<View> timeItems = new ArrayList<View>();
	
	/**
	 * The order must match timeItems, because a picker index is used to read a time string from
	 * this list.
	 */
	final ArrayList<String> timeOptions = new ArrayList<String>();
	
	View.OnClickListener dateClickListener = new ActiCreateTimeCalendarItemListener(ActiCreateTimeAct.this);

	
	View.OnClickListener timeClickListener = new ActiCreateTimeSlotItemListener(ActiCreateTimeAct.this);

	
	@Override
	public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
		// The dialog gives a zero-based month, so 1 is added first; month index 2 and day 5 become
		// "-03-05".
		selectedDate = year + "-" + ((month + 1) < 10? "0" + (month + 1) : (month + 1)) + "" + "-" + (day < 10? "0" + day : day + "");
		// A date chosen in the dialog need not be one of the 15 items, so the item that was
		// highlighted at the picker's current index is unchecked.
		refreshSelection();
		((CalendarItem)dateItems.get(dateList.getValue())).setCheck(false);
	}
	
	@Override
	public void onTimeSet(RadialPickerLayout view, int hour, int minute) {
		// Both parts are padded to two digits; hour 9 and minute 5 give "09:05".
		selectedTime = (hour < 10? ("0" + hour) : ("" + hour)) + ":" + (minute < 10? "0" + minute: "" + minute);
		refreshSelection();
		((TimeItem)timeItems.get(timeList.getValue())).setCheck(false);
	}

	void returnResult() {
		Intent data = new Intent();
		data.putExtra("ACTI_DETAIL", detailInfo);
		setResult(RESULT_OK, data);
		finish();
	}
	
	/**
	 * Sets up 15 preset slots, from "14:00" to "22:00", then the dialogs, then the picker rows,
	 * and finally the default selection.
	 */
	void initialize() {
		timeOptions.add("14:00");
		timeOptions.add("15:00");
		timeOptions.add("16:00");
		timeOptions.add("16:30");
		timeOptions.add("17:00");
		timeOptions.add("17:30");
		timeOptions.add("18:00");
		timeOptions.add("18:30");
		timeOptions.add("19:00");
		timeOptions.add("19:30");
		timeOptions.add("20:00");
		timeOptions.add("20:30");
		timeOptions.add("21:00");
		timeOptions.add("21:30");
		timeOptions.add("22:00");
		
		
		navBar.setRightListener(new ActiCreateTimeConfirmListener(ActiCreateTimeAct.this));
		
		Calendar calendar = Calendar.getInstance();
		// Both dialogs open on the current device date and time.
		datePicker = DatePickerDialog.newInstance(ActiCreateTimeAct.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
		timePicker = TimePickerDialog.newInstance(ActiCreateTimeAct.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);
		// Re-attach callback
		final DatePickerDialog datePickerFragment = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag("datepicker");
		if (datePickerFragment != null) {
			datePickerFragment.setOnDateSetListener(this);
		}
		final TimePickerDialog timePickerFragment = (TimePickerDialog) getSupportFragmentManager().findFragmentByTag("timepicker");
		if (timePickerFragment != null) {
			timePickerFragment.setOnTimeSetListener(this);
		}
		// The items must exist before setArrayList receives the lists.
		buildDateItems();
		dateList.setPageSize(5);
		dateList.setArrayList(dateItems);
		buildTimeItems();
		timeList.setPageSize(5);
		timeList.setArrayList(timeItems);
		
		((CalendarItem)dateItems.get(0)).setCheck(true);
		dateList.setValue(0);
		selectedDate = DateUtils.formatDate((Long)dateItems.get(0).getTag(), "yyyy-MM-dd");
		((TimeItem)timeItems.get(8)).setCheck(true);
		timeList.setValue(8);
		selectedTime = timeOptions.get(timeList.getValue());
		
		refreshSelection();
		
	}
	
	void showDatePicker() {
        // Lets the dialog scroll through years from 2014 up to the year after the current one.
        datePicker.setYearRange(2014, Calendar.getInstance().get(Calendar.YEAR) + 1);
        datePicker.show(getSupportFragmentManager(), "datepicker");
	}
	
	void showTimePicker() {
        timePicker.show(getSupportFragmentManager(), "timepicker");
	}
	
	/**
	 * Appending only happens when selectedTime matches no existing option, so repeated picks of
	 * the same custom time do not create duplicates.
	 */
	void refreshSelection() {
		// A time picked outside the preset slots is added to the options
		boolean contained = false;
		for(String option: timeOptions) {
			if(option.equals(selectedTime)) {
				contained = true;
				break;
			}
		}
		if(!contained) {
			timeOptions.add(selectedTime);
		}
		int wd = DateUtils.getWeekdayResId(DateUtils.parseDate(selectedDate + " " + selectedTime, "yyyy-MM-dd HH:mm"));
		
		dateText.setText(selectedDate + " （" + getString(wd) + "）");
		timeText.setText(selectedTime);
		// Stores the parsed date-time divided by 1000, together with the same text as a
		// "yyyy-MM-dd HH:mm" string.
		detailInfo.setStart_time(DateUtils.parseDate(selectedDate + " " + selectedTime, "yyyy-MM-dd HH:mm") / 1000);
		detailInfo.setStart_time_str(selectedDate + " " + selectedTime);
	}
	
	/**
	 * Builds one CalendarItem per day for 15 days, each 86400000 ms after the previous one,
	 * starting from today; the millis are kept in the tag for later formatting.
	 */
	void buildDateItems() {
		// A single params object is shared by all items; weight 1 with width 0 splits the row
		// evenly among the visible items.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		params.width = 0;
		params.gravity = Gravity.CENTER;
		for(int i = 0; i < 15; i ++) {
			final long time = DateUtils.getTodayMillis() + 86400000l * i;
			Date from = new Date(time);
			final int day = from.getDate();
			int wd = DateUtils.getWeekdayResId(time);
			
			CalendarItem item = new CalendarItem(ActiCreateTimeAct.this, null);
			item.setTag(time);
			item.setLayoutParams(params);
			item.setDay(wd, String.valueOf(day), false);
			item.setOnClickListener(dateClickListener);
			dateItems.add(item);
		}
	}
	
	/**
	 * Creates one TimeItem per entry of timeOptions in list order, so an index in timeItems points
	 * to the same slot in timeOptions.
	 */
	void buildTimeItems() {
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		params.width = 0;
		params.gravity = Gravity.CENTER;
		
		for(String time: timeOptions) {
			TimeItem item = new TimeItem(ActiCreateTimeAct.this, null);
			item.setLayoutParams(params);
			item.setTimeText(time, false);
			item.setOnClickListener(this.timeClickListener);
			timeItems.add(item);
		}
	}
}
