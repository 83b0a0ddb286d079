/*
 * Static string checks built on matches2, which fails on null or empty input and otherwise
 * requires the whole string to match a regex. Lookup tables are filled once at class load: names
 * keyed by two-digit codes, and int arrays of character values and weights.
 */
package com.alvivia.battlenet.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ValidationUtil {

	final static Map<Integer, String> cityNames = new HashMap<>();
	static {
		cityNames.put(11, "北京");
		cityNames.put(12, "天津");
		cityNames.put(13, "河北");
		cityNames.put(14, "山西");
		cityNames.put(15, "内蒙古");
		cityNames.put(21, "辽宁");
		cityNames.put(22, "吉林");
		cityNames.put(23, "黑龙江");
		cityNames.put(31, "上海");
		cityNames.put(32, "江苏");
		cityNames.put(33, "浙江");
		cityNames.put(34, "安徽");
		cityNames.put(35, "福建");
		cityNames.put(36, "江西");
		cityNames.put(37, "山东");
		cityNames.put(41, "河南");
		cityNames.put(42, "湖北");
		cityNames.put(43, "湖南");
		cityNames.put(44, "广东");
		cityNames.put(45, "广西");
		cityNames.put(46, "海南");
		cityNames.put(50, "重庆");
		cityNames.put(51, "四川");
		cityNames.put(52, "贵州");
		cityNames.put(53, "云南");
		cityNames.put(54, "西藏");
		cityNames.put(61, "陕西");
		cityNames.put(62, "甘肃");
		cityNames.put(63, "青海");
		cityNames.put(64, "宁夏");
		cityNames.put(65, "新疆");
		cityNames.put(71, "台湾");
		cityNames.put(81, "香港");
		cityNames.put(82, "澳门");
		cityNames.put(91, "国外");

	}
	final static int[] checkCodes = { '1', '0', 'X', '9', '8', '7', '6', '5',
			'4', '3', '2' };
	final static int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9,
			10, 5, 8, 4, 2 };
	private static int filterChars[] = new int[] { '|', '&', ';', '$', '%',
			'@', '\'', '"', '\\', '<', '>', '(', ')', '+', '\n', '\r', '\\' };

	public ValidationUtil() {
		super();
	}

	/**
	 * Null or empty input returns false even though the pattern accepts the empty string; "123"
	 * passes and "12a" fails.
	 */
	public static boolean isNumeric(String str) {
		return matches2("[0-9]*", str);
	}

	/**
	 * Bounds are inclusive: with left 2 and right 4, "ab" and "abcd" pass and "a" fails. Empty
	 * input is false even when left is 0.
	 */
	public static boolean isLengthBetween(String str, int left, int right) {
		if (TextUtils.isEmpty(str)) {
			return false;
		} else {
			int len = str.length();
			return len >= left && len <= right;
		}
	}

	/**
	 * Two empty or null strings are reported as not equal.
	 */
	public static boolean isEqual(String target, String src) {
		if (TextUtils.isEmpty(target) || TextUtils.isEmpty(src)) {
			return false;
		} else {
			return target.equals(src);
		}
	}

	public static boolean isLetters(String str) {
		return matches2("[a-zA-Z]*", str);
	}

	/**
	 * Compiles the pattern on every call, and matches() needs the entire input to match, not just
	 * a substring.
	 */
	public static boolean matches2(String regex, String input) {
		Pattern p = null;
		if (TextUtils.isEmpty(input)) {
			return false;
		} else {
			// CASE_INSENSITIVE | DOTALL
			int iflags = 34;
			p = Pattern.compile(regex, iflags);
			return p.matcher(input).matches();
		}
	}

}
