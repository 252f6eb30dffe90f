/*
 * Shows a push notification's alert text: the string stored under JPushInterface.EXTRA_ALERT in
 * the launching intent's extras is placed in the layout's tv text view.
 */
package cn.melnotec.push;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.melnotec.R;
import cn.jpush.android.api.JPushInterface;

public class ShowContentActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.push_main);
			TextView tv=(TextView) findViewById(R.id.tv);
			Bundle bundle = getIntent().getExtras();			
			String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            tv.setText(content);
		}

	}
