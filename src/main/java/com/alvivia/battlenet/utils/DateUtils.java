package com.alvivia.battlenet.utils;

import com.alvivia.badminton.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers on millisecond timestamps, in the device's time zone. Patterns are
 * SimpleDateFormat patterns such as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {
	private static final long DAY_MILLIS = 86400000L;

	/** Weekday names indexed by Calendar.DAY_OF_WEEK - 1, Sunday first. */
	private static final int[] WEEKDAY_RES = {
			R.string.date_sunday, R.string.date_monday, R.string.date_tuesday, R.string.date_wednesday,
			R.string.date_thursday, R.string.date_friday, R.string.date_saturday
	};

	public static long now() {
		return System.currentTimeMillis();
	}

	public static long getNow() {
		return now();
	}

	/** The current time in milliseconds. */
	public static long currentDate() {
		return now();
	}

	public static Calendar getCalendar() {
		return Calendar.getInstance();
	}

	/** Midnight at the start of today. */
	public static long getTodayMillis() {
		return startOfDay(now());
	}

	/** First day of the date lists: midnight at the start of today. */
	public static long getBaseDayMillis() {
		return getTodayMillis();
	}

	public static String format(long millis, String pattern) {
		// A new formatter is made on every call. SimpleDateFormat is not thread-safe, so no
		// instance is shared.
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	public static String formatDate(long millis, String pattern) {
		return format(millis, pattern);
	}

	public static String formatTime(long millis, String pattern) {
		return format(millis, pattern);
	}

	/** Milliseconds of the text read with the pattern; text that does not match throws. */
	public static long parse(String text, String pattern) {
		try {
			// Parsing may stop before the end, so text that trails after a match is accepted.
			return new SimpleDateFormat(pattern).parse(text).getTime();
		} catch (ParseException e) {
			// Rethrown unchecked, so callers need no catch.
			throw new IllegalArgumentException(e);
		}
	}

	public static long parseDate(String text, String pattern) {
		return parse(text, pattern);
	}

	public static long parseTime(String text, String pattern) {
		return parse(text, pattern);
	}

	/** Calendar days from the day of from to the day of to; negative when to is earlier. */
	public static int daysBetween(long from, long to) {
		// Rounding absorbs 23- and 25-hour days at daylight-saving changes. For example, 23:00 to
		// 01:00 the next day gives 1.
		return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY_MILLIS);
	}

	/** String resource id of the weekday name of millis. */
	public static int getWeekdayRes(long millis) {
		Calendar calendar = getCalendar();
		calendar.setTimeInMillis(millis);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to 6.
		return WEEKDAY_RES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static int getWeekdayResId(long millis) {
		return getWeekdayRes(millis);
	}

	public static int getWeekRes(long millis) {
		return getWeekdayRes(millis);
	}

	/**
	 * Midnight in the device's time zone.
	 */
	private static long startOfDay(long millis) {
		Calendar calendar = getCalendar();
		calendar.setTimeInMillis(millis);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
