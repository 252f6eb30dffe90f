/*
 * Shows the fee-rate page from its layout and closes it when the back button is tapped, after
 * adding itself to allActivity.
 */
package cn.melnotec;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * 费率信息页面
 */

public class MessageOfFee extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_of_fee);
		allActivity.add(this);
		Button b = (Button)findViewById(R.id.feilv_btn_back);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
	}
}
