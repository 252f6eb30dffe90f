/*
 * Account settings screen. init reads the "isAuthentication" status once from the "yyfpos"
 * preferences, writes it into the status labels and keeps it for routing taps. With status "S",
 * the real-name and card entries open the account-info and card-manager screens, and the
 * pay-password entry opens IdCard. With any other status, those entries lead to
 * AuthenticationActivity, the pay-password entry through a confirm dialog. The login-password and
 * phone entries open their screens whatever the status.
 */
package cn.melnotec;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 我的信息
 */

public class MyMessageActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout message_shimingrenzheng;
	private RelativeLayout message_yinhangkaguanli;
	private RelativeLayout message_xiugaidenglumima;
	private RelativeLayout message_zhifumima;
	private RelativeLayout message_denglushouji;
	/**
	 * Status label that is filled in only when the status is "S".
	 */
	private TextView qiyong_or_no;
	private Button mymessage_btn_back;
	private SharedPreferences sp; 
	/**
	 * Typed as Activity but holds this screen; it is the Context for the dialog and for the
	 * intents.
	 */
	private Activity mainActivity;
	/**
	 * Read once in init, so a status changed by a launched screen is not seen here until this
	 * activity is created again.
	 */
	private String authStat ;
	//实名
	private TextView shiming_or_no;
	//支付
	private TextView zhifu_or_no;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessage);
		allActivity.add(this);
		init();
		// init has already loaded the same preferences; this assigns sp to the same file again.
		sp = this.getSharedPreferences("yyfpos", Context.MODE_PRIVATE);
		
	}
	private void init() {
		mainActivity = this;
		message_shimingrenzheng = (RelativeLayout)findViewById(R.id.message_shimingrenzheng);
		message_yinhangkaguanli = (RelativeLayout)findViewById(R.id.message_yinhangkaguanli);
		message_xiugaidenglumima = (RelativeLayout)findViewById(R.id.message_xiugaidenglumima);
		message_zhifumima = (RelativeLayout)findViewById(R.id.message_zhifumima);
		message_denglushouji = (RelativeLayout)findViewById(R.id.message_denglushouji);
		mymessage_btn_back = (Button)findViewById(R.id.mymessage_btn_back);
		zhifu_or_no = (TextView)findViewById(R.id.zhifu_or_no);
		// The status labels must be found before the status checks below set their text.
		shiming_or_no = (TextView)findViewById(R.id.shiming_or_no);
		
		message_shimingrenzheng.setOnClickListener(this);
		message_yinhangkaguanli.setOnClickListener(this);
		message_xiugaidenglumima.setOnClickListener(this);
		message_zhifumima.setOnClickListener(this);
		message_denglushouji.setOnClickListener(this);
		mymessage_btn_back.setOnClickListener(this);
		
		qiyong_or_no = (TextView)findViewById(R.id.qiyong_or_no);
		sp = this.getSharedPreferences("yyfpos", Context.MODE_PRIVATE);
		authStat = sp.getString("isAuthentication", "");
		//判断实名认证状态  和判断收款卡状态
		if("S".equals(authStat)){
			qiyong_or_no.setText("已启用");
			shiming_or_no.setText("已启用");
			zhifu_or_no.setText("已启用");
		}else if("I".equals(authStat) || "T".equals(authStat)){
			shiming_or_no.setText("审核中");
		}
	}
	public void onClick(View v) {
		// Any exception thrown while handling a tap, such as ActivityNotFoundException from
		// startActivity, is printed and swallowed, so the screen stays open.
		try{
		switch (v.getId()) {
		case R.id.mymessage_btn_back://返回键
			finish();
			break;
		case R.id.message_shimingrenzheng://实名认证
			// Any status other than "S", including an empty one, sends the user to authentication
			// first.
			if(!"S".equals(authStat)){
				Intent i = new Intent(mainActivity,AuthenticationActivity.class);
				mainActivity.startActivity(i);
			}else{
				Intent i = new Intent(mainActivity,AcctInfoActivity.class);
				mainActivity.startActivity(i);
			}
			break;
		case R.id.message_yinhangkaguanli://收款卡管理
			// The two checks are complementary, so exactly one screen opens per tap.
			if("S".equals(authStat)){
				Intent i = new Intent(mainActivity,CardManagerActivity.class);
				mainActivity.startActivity(i);
			}
			if(!"S".equals(authStat)){
				Intent i = new Intent(mainActivity,AuthenticationActivity.class);
				mainActivity.startActivity(i);
			}
			break;
		case R.id.message_xiugaidenglumima://修改密码
			Intent i = new Intent(this,ModifyLoginPwdActivity.class);//修改登录密码
			this.startActivity(i);
			break;
		case R.id.message_zhifumima://支付密码
			// certId is read and logged only; it does not affect which screen opens.
			String cerid = sp.getString("certId", "");
			Log.d("111111111", cerid);
			if("S".equals(authStat)){
				Intent i1 = new Intent(this,IdCard.class);//修改支付密码
				this.startActivity(i1);
			}else{
				// Same dialog pattern as the start prompt in MainActivity: the positive button
				// dismisses, the negative button opens AuthenticationActivity.
				CustomDialog.Builder builder = new CustomDialog.Builder(mainActivity);
				builder.setTitle("提示");
				builder.setMessage("您未绑定收款银行卡，需要先实名才能更改！");
				builder.setPositiveButton("暂不实名", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.setNegativeButton("我要实名",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										Intent i = new Intent(mainActivity,AuthenticationActivity.class);
										mainActivity.startActivity(i);
									}
								});
				builder.create().show();
			}
			
			break;
		case R.id.message_denglushouji://登录手机
			  // No status check here, so the phone screen opens for every user.
			  Intent i2 = new Intent(mainActivity,UpdatePhoneActivity.class);
			  mainActivity.startActivity(i2);
			break;
		default:
			break;
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
