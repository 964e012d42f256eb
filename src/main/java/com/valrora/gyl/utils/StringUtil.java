package com.valrora.gyl.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {


	/**
	 * 是否为空
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		// Null, "" and a single space count as empty. Two spaces or other whitespace do not.
		return TextUtils.isEmpty(str) || " ".equals(str);
	}


	/***
	 * 两个字符串是否相同
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean isEqual(String str1, String str2) {
		// This returns false whenever str1 is null, even when str2 is also null.
		return (str1 != null) && str1.equals(str2);
	}

	/***
	 *  将字符串整体替换成指定的字符串
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static String replace(String str1, String str2) {
		// With non-null str1 the whole text is replaced, so the result is always str2. Null gives
		// "".
		return str1 != null ? str1.replace(str1, str2) : "";
	}

	/***
	 * 将字符串中匹配到正则的字符换成特定的字符串
	 * @param str1
	 * @param regex
	 * @param replacement replacement
	 * @return
	 */
	public static String replaceAll(String str1,String regex,
			String replacement) {
		return str1 != null ? str1.replaceAll(regex, replacement) : "";
	}

	/***
	 * 讲字符串分割成字符数组
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static String[] split(String str1,String str2) {
		// str2 is a regular expression. Null input gives null here, while the other helpers give
		// "".
		return str1 != null ? str1.split(str2) : null;
	}

	/***
	 * 从字符串中截取部分返回
	 * @param str
	 * @param begin int begin index (inclusive)
	 * @param end end index (exclusive)
	 * @return
	 */
	public static String substring(String str, int begin, int end) {
		// Indices are not checked; out-of-range values throw just as String.substring does.
		return str != null ? str.substring(begin, end) : "";
	}

	private static int strAppearTimes(String mainString, String partString) {
		int index = mainString.indexOf(partString);
		int count = 0;
		while (mainString.indexOf(partString) != -1) {
			mainString = mainString.substring(index + partString.length());
			count++;
			index = mainString.indexOf(partString);
		}
		return count;
	}

	/**
	 * 是否是数字
	 * @param str
	 * @return
     */
	public static boolean isNumber(String str) {
		// The pattern allows zero digits, so an empty string counts as a number. Signs and decimal
		// points do not match.
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(str);
		if (m != null && m.matches()) {
			return true;
		}

		return false;
	}
	
	/***
	 * 将传入的字符串转化成字节数组
	 * @param srtInput
	 * @return byte[]
	 */
	public static byte[] getBytes(String srtInput) {
		// Uses the platform default charset.
		return srtInput != null ? srtInput.getBytes() : null;
	}

	public static String trim(String str) {
		return str != null ? str.trim() : "";
	}
}
