/*
 * Formats the current local time to the millisecond as 17 digits; two calls in one millisecond
 * return the same string.
 */
package cn.melnotec.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommUtil {

	/** The current time as yyyyMMddHHmmssSSS, used as an order's credNo. */
	public static String getTime() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
	}
}
