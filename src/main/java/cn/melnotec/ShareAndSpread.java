/*
 * Registers itself for propmptExit and puts a ShareAndSpreadFragment over the whole content area.
 */
package cn.melnotec;

import android.os.Bundle;

import cn.melnotec.fragment.ShareAndSpreadFragment;

/**
 * 分享推广: hosts ShareAndSpreadFragment.
 */
public class ShareAndSpread extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allActivity.add(this);
		// Skipped on recreation, when the fragment manager restores the fragment it already holds.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new ShareAndSpreadFragment()).commit();
		}
	}
}
