/*
 * Shows settlement account info from the activity_liq_info layout. Its only wired control is a
 * back button that opens MainActivity.
 */
package cn.melnotec;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 查询结算账户信息
 * */
public class LiqInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allActivity.add(this);
        setContentView(R.layout.activity_liq_info);
        init();
    }

    private void init() {
        findViewById(R.id.liq1_btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.liq1_btn_back:
                    // Back starts a new MainActivity rather than calling finish(), so this screen
                    // is not closed here.
                    Intent i = new Intent(LiqInfoActivity.this,MainActivity.class);
                    startActivity(i);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

}
