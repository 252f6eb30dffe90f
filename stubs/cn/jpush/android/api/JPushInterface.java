// Stand-in for JPush's Android client (not served by any registry): the intent extra key of a
// push notification's alert text.
package cn.jpush.android.api;

public class JPushInterface {
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
}
