/*
 * Shows the static layout activity_ailingfu and adds no behaviour of its own.
 */
package cn.melnotec.html;

import android.app.Activity;
import android.os.Bundle;

import cn.melnotec.R;

public class AilingfuActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_ailingfu);
	}
}
