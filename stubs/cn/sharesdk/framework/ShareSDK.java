// Stand-in for the ShareSDK social-sharing library (not served by any registry): only the members
// this app calls. It hands a share to the platform's client app on this phone.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;

public class ShareSDK {
	private static Context context;

	public static void initSDK(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/** QQ shares go to the QQ app, both WeChat platforms to the WeChat app. */
	public static Platform getPlatform(String name) {
		String clientPackage = QQ.NAME.equals(name) ? "com.tencent.mobileqq" : "com.tencent.mm";
		return new Platform(context, name, clientPackage);
	}
}
