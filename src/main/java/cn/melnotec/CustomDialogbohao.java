/*
 * Holds only a Builder that stores its context and offers no methods.
 */
package cn.melnotec;

import android.content.Context;

/**
 * Dial prompt; BankDetails only constructs its Builder.
 */
public class CustomDialogbohao {

	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}
	}
}
