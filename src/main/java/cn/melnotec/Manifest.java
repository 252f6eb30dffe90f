/*
 * Holds the custom JPush message permission name as a string constant.
 */
package cn.melnotec;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "cn.melnotec.permission.JPUSH_MESSAGE";
	}
}
