// Stand-in for ShareSDK's QQ platform (not served by any registry): its name only.
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
