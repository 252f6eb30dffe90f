/*
 * Shows one bank's service numbers and SMS query codes, chosen by the "bankname" extra, and lets
 * the user dial or text them through two bottom popups. onCreate binds six rows, then initPw
 * builds an SMS popup and a call popup, then putdata fills the rows plus message1–message3 and
 * sendphone for the matched bank. A row tap stores its target in phonenumber or message, shows the
 * matching popup and dims the window to half alpha. The popup buttons then start a call or the SMS
 * composer and restore full alpha. Rows and popup buttons share this activity as listener, so
 * onClick dispatches on view id.
 */
package cn.melnotec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BankDetails extends BaseActivity implements View.OnClickListener {
	/**
	 * Read once from the launching intent; every text and number putdata sets depends on it.
	 */
	private String bankname;
	private Button btnback;
	/**
	 * call_rl and copy_rl are the root layouts of the call and SMS popups; tapping them closes
	 * that popup without acting.
	 */
	private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6,copy_rl,call_rl;
	private TextView tv1, tv2, tv3, tv4, tv5, tv6;
	/**
	 * sendphone is the SMS destination and message1–message3 the bodies for the fourth to sixth
	 * rows. message holds whichever body was picked last, and phonenumber is what the call button
	 * dials.
	 */
	String sendphone ,message ,message1 ,message2 , message3 ,phonenumber;
	private  Bundle bundle;
	private View t22Layout, popView,popViewCall,popLayout;
	/**
	 * popWindow shows popView (SMS), popWindow1 shows popViewCall (call); both are built once in
	 * initPw and reused for every tap.
	 */
	private PopupWindow popWindow,popWindow1;
	
	private Button btn_popw_exit,btn_pw_call,btn_pw_exit,btn_popw_copr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_details);
		allActivity.add(this);
		Intent intent=getIntent();
		bundle=intent.getExtras();
		// A missing extra leaves bankname null, so the equals chain in putdata cannot run.
		bankname=bundle.getString("bankname");
		rl1 = (RelativeLayout) findViewById(R.id.bank_kefudh_rl);
		rl2 = (RelativeLayout) findViewById(R.id.bank_kefurx_rl);
		rl3 = (RelativeLayout) findViewById(R.id.bank_jinjiguashi_rl);
		rl4 = (RelativeLayout) findViewById(R.id.bank_chaxunzhangdan_rl);
		rl5 = (RelativeLayout) findViewById(R.id.bank_chaxunedu_rl);
		rl6 = (RelativeLayout) findViewById(R.id.bank_jifenchaxun_rl);
		btnback = (Button) findViewById(R.id.bankservice_btn_back);
		btnback.setOnClickListener(this);
		rl1.setOnClickListener(this);
		rl2.setOnClickListener(this);
		rl3.setOnClickListener(this);
		rl4.setOnClickListener(this);
		rl5.setOnClickListener(this);
		rl6.setOnClickListener(this);
		tv1=(TextView) findViewById(R.id.bank_kefudianhuaphone);
		tv2=(TextView) findViewById(R.id.bank_kefurexianphone);
		tv3=(TextView) findViewById(R.id.bank_jinjiguashiphone);
		tv4=(TextView) findViewById(R.id.bank_chaxunzhangdanphone);
		tv5=(TextView) findViewById(R.id.bank_chaxuneduphone);
		tv6=(TextView) findViewById(R.id.bank_jifenchaxun_rlphone);
		/* 渲染父布局 */
		popLayout=findViewById(R.id.popView_layout);
		
		// Order matters: initPw sets popLayout's background, so popLayout must be found first, and
		// putdata writes to tv1–tv6, so they must be bound first.
		initPw();
		putdata();
	}

	/**
	 * Inflates both popup views, wires their root layouts and buttons to this activity's onClick,
	 * and wraps each in a non-focusable, full-width, wrap-height PopupWindow with the same
	 * animation style.
	 */
	private void initPw() {
		/* 渲染要弹出的菜单视图 */
		popView = getLayoutInflater().inflate(R.layout.popwindow_copy, null);
		popViewCall=getLayoutInflater().inflate(R.layout.popwindow_call, null);
		call_rl=(RelativeLayout) popViewCall.findViewById(R.id.call_rl);
		call_rl.setOnClickListener(this);
		copy_rl=(RelativeLayout) popView.findViewById(R.id.copy_rl);
		copy_rl.setOnClickListener(this);
		btn_popw_copr=(Button) popView.findViewById(R.id.pw_copy);
		btn_popw_copr.setOnClickListener(this);
		btn_popw_exit = (Button) popView.findViewById(R.id.pw_exit);
		btn_popw_exit.setOnClickListener(this);
		
		
		btn_pw_call=(Button) popViewCall.findViewById(R.id.pw_call);
		btn_pw_call.setOnClickListener(this);
		btn_pw_exit = (Button) popViewCall.findViewById(R.id.pw_call_exit);
		btn_pw_exit.setOnClickListener(this);
		/* 实例化一个PopuoWindow对象 */
		popWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, false);
		popWindow.setAnimationStyle(R.style.usericonPopupAnimation); // 设置动画
		popWindow1 = new PopupWindow(popViewCall, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, false);	
		popWindow1.setAnimationStyle(R.style.usericonPopupAnimation); // 设置动画
		// A fully transparent drawable on the anchor layout keeps it from drawing a background of
		// its own.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popLayout.setBackgroundDrawable(dw);
	}

	/**
	 * Each branch writes all six texts and all four SMS fields, so no value from another bank
	 * survives. tv4–tv6 show the whole instruction, while message1–message3 keep only the body to
	 * prefill. A name matching no branch leaves the layout's texts and null fields. The one branch
	 * that sets sendphone to "" also sets all three bodies to "", so onClick never opens the SMS
	 * popup for it.
	 */
	private void putdata() {
		if (bankname.equals("招商银行")) {
			tv1.setText("4008205555");
			tv2.setText("4008205555-身份证号和查询密码-按9-人工服务");
			tv3.setText("4008205555-按2#-挂失");
			tv4.setText("移动用户发送#ZD到1065795555");
			tv5.setText("移动用户发送#ED到1065795555");
			tv6.setText("移动用户发送#JF到1065795555");
			message1="#ZD";
			message2="#ED";
			message3="#JF";
			sendphone="1065795555";
		} else if (bankname.equals("广发银行")) {
			tv1.setText("95508");
			tv2.setText("95508-按1中文服务-按4-人工服务");
			tv3.setText("95508-按1#-按0-挂失");
			tv4.setText("用户发送XZD+卡号后四位+查询年月（YYMM）到95508");
			tv5.setText("移动用户发送XED+卡号后四位到95508");
			tv6.setText("移动用户发送XJF+卡号后四位到95508");
			message1="XZD+卡号后四位+查询年月（YYMM）";
			message2="XED+卡号后四位";
			message3="XJF+卡号后四位";
			sendphone="95508";
		}else if (bankname.equals("工商银行")) {
			tv1.setText("4006695588");
			tv2.setText("拨打4006695588-按2-按2-人工服务");
			tv3.setText("拨打4006695588-按*-按1-语音挂失");
			tv4.setText("发送CXZD#+卡号#+短信密码到95588");
			tv5.setText("发送CXED#+卡号#+短信密码到95588");
			tv6.setText("发送CXJF#+卡号#+短信密码到95588");
			message1="CXZD#+卡号#+短信密码";
			message2="CXED#+卡号#+短信密码";
			message3="CXJF#+卡号#+短信密码";
			sendphone="95588";
		}else if (bankname.equals("建设银行")) {
			tv1.setText("4008200588");
			tv2.setText("拨打4008200588-身份证号和查询密码-按0-人工服务");
			tv3.setText("拨打4008200588-按1-按#1-按1-挂失");
			tv4.setText("发送CCZD#+卡号后四位到95533");
			tv5.setText("发送CCED#+卡号后四位到95533");
			tv6.setText("发送CCJF#+卡号后四位到95533");
			message1="CCZD#+卡号后四位";
			message2="CCED#+卡号后四位";
			message3="CCJF#+卡号后四位";
			sendphone="95533";
		}else if (bankname.equals("交通银行")) {
			tv1.setText("4008009888");
			tv2.setText("拨打4008009888-按1-身份证号和查询密码-按0-按5-人工服务");
			tv3.setText("拨打4008009888-按1-按1-按#-按1-挂失");
			tv4.setText("发送CC账单#+卡号末四位到95559");
			tv5.setText("发送CC额度#+卡号末四位到95559");
			tv6.setText("发送CC积分#+卡号末四位到95559");
			message1="CC账单#+卡号末四位";
			message2="CC额度#+卡号末四位";
			message3="CC积分#+卡号末四位";
			sendphone="95559";
		}else if (bankname.equals("中信银行")) {
			tv1.setText("4008895558");
			tv2.setText("拨打4008895558-按1-身份证号和查询密码-按0-人工服务");
			tv3.setText("拨打4008895558-按1-按#-按1-挂失");
			tv4.setText("发送ZD+卡号后四位到106980095558");
			tv5.setText("发送YE+卡号后四位到106980095558");
			tv6.setText("发送JF+卡号后四位到106980095558");
			message1="ZD+卡号后四位";
			message2="YE+卡号后四位";
			message3="JF+卡号后四位";
			sendphone="106980095558";
		}else if (bankname.equals("光大银行")) {
			tv1.setText("4007888888");
			tv2.setText("4007888888-按0 -按1-卡号和查询密码-人工服务");
			tv3.setText("4007888888-转人工服务");
			tv4.setText("发送账单+卡号后四位到95595");
			tv5.setText("发送额度+卡号后四位到95595");
			tv6.setText("发送积分+卡号后四位到95595");
			message1="账单+卡号后四位";
			message2="额度+卡号后四位";
			message3="积分+卡号后四位";
			sendphone="95595";
		}else if (bankname.equals("民生银行")) {
			tv1.setText("4006695568");
			tv2.setText("拨打4006695568-按2-查询密码-按1-按0-人工服务");
			tv3.setText("拨打4006695568-身份证号-按7-按1-挂失");
			tv4.setText("发送ZD+卡号后四位到106902895568");
			tv5.setText("发送ED+卡号后四位到106902895568");
			tv6.setText("发送JF+卡号后四位到106902895568");
			message1="ZD+卡号后四位";
			message2="ED+卡号后四位";
			message3="JF+卡号后四位";
			sendphone="106902895568";
		}else if (bankname.equals("中国银行")) {
			tv1.setText("4006695566");
			tv2.setText("拨打4006695566-按1-按0-按身份证号-人工服务 ");
			tv3.setText("拨打4006695566 -按1-按2-紧急挂失");
			tv4.setText("发送17#+卡号后四位到95566");
			tv5.setText("暂未开通该服务");
			tv6.setText("暂未开通该服务");
			message1="17#+卡号后四位";
			message2="";
			message3="";
			sendphone="95566";
		}else if (bankname.equals("农业银行")) {
			tv1.setText("4006695599");
			tv2.setText("拨打4006695599-按1-按0-身份证号-人工服务");
			tv3.setText("拨打4006695599-按1-按2-挂失");
			tv4.setText("暂未开通该服务");
			tv5.setText("暂未开通该服务");
			tv6.setText("暂未开通该服务");
			message1="";
			message2="";
			message3="";
			sendphone="";
		}else if (bankname.equals("浦发银行")) {
			tv1.setText("4008208788");
			tv2.setText("拨打4008208788-按1-按0-按身份证号-查询密码");
			tv3.setText("拨打4008208788 -按1-按3-挂失");
			tv4.setText("发送ZDCX+空格+卡号后四位到95528");
			tv5.setText("发送DQQK+空格+卡号后四位到95528");
			tv6.setText("发送JFCX+空格+卡号后四位到95528");
			message1="ZDCX+空格+卡号后四位";
			message2="DQQK+空格+卡号后四位";
			message3="JFCX+空格+卡号后四位";
			sendphone="95528";
		}else if (bankname.equals("平安银行")) {
			tv1.setText("95511");
			tv2.setText("拨打95511-按2-按9-身份证和查询密码-人工服务");
			tv3.setText("拨打95511-按2-按3-挂失");
			tv4.setText("移动用户发送8602到95511");
			tv5.setText("移动用户发送8601到95511");
			tv6.setText("暂未开通该服务");
			message1="8602";
			message2="8601";
			message3="";
			sendphone="95511";
		}else if (bankname.equals("兴业银行")) {
			tv1.setText("95561");
			tv2.setText("拨打95561-按1-按8-人工服务 ");
			tv3.setText("拨打95561 -按1-按777-紧急挂失");
			tv4.setText("发送30+卡号后四位到95561");
			tv5.setText("暂未开通该服务");
			tv6.setText("暂未开通该服务");
			message1="30+卡号后四位";
			message2="";
			message3="";
			sendphone="95561";
		}
	}

	/**
	 * Called with 0.5 when a popup opens and 1 when it closes. FLAG_DIM_BEHIND is added so the
	 * lowered alpha shows as a dim behind the popup.
	 */
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 作用是让上面那句设置背景透明度生效
		context.getWindow().setAttributes(lp);
	}
	/**
	 * Closes both popups whichever is open; pw_call, pw_copy and onDestroy use it so neither can
	 * outlive the action.
	 */
	public void dismissall(){
		popWindow.dismiss();
		popWindow1.dismiss();
	}

	/**
	 * Receives clicks from the back button, the six rows and the four popup buttons and two popup
	 * roots. Rows only prepare state and open a popup; the popup buttons act and close it.
	 */
	@Override
	public void onClick(View v) {
		new CustomDialogbohao.Builder(this);
		switch (v.getId()) {
		case R.id.bankservice_btn_back:
			finish();
			break;
		case R.id.bank_kefudh_rl:// 客服电话
			// The call button's label is reset on every tap because the three call rows share one
			// popup.
			btn_pw_call.setText("立即拨打电话");
			// The dial target is the number in the row's displayed text: tv1 holds only the number,
			// while tv2 and tv3 wrap it in the menu steps, so their first run of digits is taken.
			phonenumber=tv1.getText()+"";
			// 显示窗口
			popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
			backgroundAlpha(this, 0.5f);
			break;
		case R.id.bank_kefurx_rl:// 客服热线
			btn_pw_call.setText("立即拨打电话");
			// Keeps just the first run of digits: leading non-digits are dropped, the digits
			// captured, and the rest matched away. For example, "拨打12345-按2-人工服务" becomes "12345".
			// Text with no digit is returned unchanged.
			phonenumber=(tv2.getText()+"").replaceAll("\\D*(\\d+).*", "$1");
			// 显示窗口
			popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
			backgroundAlpha(this, 0.5f);
			break;
		case R.id.bank_jinjiguashi_rl:// 紧急挂失
			btn_pw_call.setText("立即拨打电话");
			phonenumber=(tv3.getText()+"").replaceAll("\\D*(\\d+).*", "$1");
			// 显示窗口
			popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
			backgroundAlpha(this, 0.5f);
			break;
		case R.id.bank_chaxunzhangdan_rl:// 查询账单
			// A row whose body putdata set to "" gets a toast and no popup. Otherwise its body
			// becomes message, which pw_copy later sends to sendphone.
			if(message1==""){
				Toast.makeText(this, "该银行暂未开通该服务", Toast.LENGTH_LONG).show();
			}else{
				btn_popw_copr.setText("发送短信");
				message=message1;
				// 显示窗口
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
				backgroundAlpha(this, 0.5f);
			}
			break;
		case R.id.bank_chaxunedu_rl:// 查询额度
			// Same check as the bill row, against the fifth row's body.
			if(message2==""){
				Toast.makeText(this, "该银行暂未开通该服务", Toast.LENGTH_LONG).show();
			}else{
				btn_popw_copr.setText("发送短信");
				message=message2;
				// 显示窗口
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
				backgroundAlpha(this, 0.5f);
			}
			break;
		case R.id.bank_jifenchaxun_rl:// 积分查询
			// Same check again, against the sixth row's body.
			if(message3==""){
				Toast.makeText(this, "该银行暂未开通该服务", Toast.LENGTH_LONG).show();
			}else{
				btn_popw_copr.setText("发送短信");
				message=message3;
				// 显示窗口
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
				backgroundAlpha(this, 0.5f);
			}
			break;
		// Tapping the call popup's root dismisses it and undims the window without dialing.
		case R.id.call_rl:
			 Log.d("11111111", "2222222222222"); 
			popWindow1.dismiss();
			backgroundAlpha(this, 1);
			break;
		case R.id.pw_call:
			Intent intent = new Intent();   
			// ACTION_CALL places the call without a confirmation screen. It requires the
			// CALL_PHONE permission, and startActivity throws a SecurityException without it, or
			// ActivityNotFoundException where nothing can call: the user is told, and the popup
			// closes either way.
			intent.setAction(Intent.ACTION_CALL);   
			 Log.d("2222222222phone", phonenumber); 
			// phonenumber was set by whichever call row opened this popup.
			intent.setData(Uri.parse("tel:"+phonenumber));//此处注意电话号码的使用方式，不是"(//)"而是"(:)"   
			try {
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, "无法拨打电话", Toast.LENGTH_SHORT).show();
			}
			// Closes the popup and undims whether or not startActivity succeeded.
			dismissall();
			backgroundAlpha(this, 1);
			break;
		case R.id.pw_call_exit:
			popWindow1.dismiss();
			backgroundAlpha(this, 1);
			break;
		// Tapping the SMS popup's root dismisses it and undims the window without sending.
		case R.id.copy_rl:
			 Log.d("11111111", "2222222222222"); 
			popWindow.dismiss();
			backgroundAlpha(this, 1);
			break;
		case R.id.pw_copy:
			// Uses the destination fixed by putdata and the body picked by the last SMS row tap.
			sendSms(sendphone,message);
			popWindow.dismiss();
			backgroundAlpha(this, 1);
			// dismissall also closes the call popup, so neither popup is left showing.
			dismissall();
			break;
		// Cancel closes the SMS popup without composing anything.
		case R.id.pw_exit:
			popWindow.dismiss();
			backgroundAlpha(this, 1);
			break;
		}
	}
	/**
	 * The popups are attached to this activity's window, so they close with it.
	 */
	@Override
	protected void onDestroy() {
		// Both popups are dismissed before the window goes away.
		dismissall();
		super.onDestroy();
	}
	 /**
	  * ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number, with the
	  * body prefilled through "sms_body". Nothing is sent here; the user sends from that app.
	  */
	 private void sendSms(String phonenumber,String message) {
		 Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		 sendIntent.setData(Uri.parse("smsto:"+phonenumber));
		 sendIntent.putExtra("sms_body", message);
		 startActivity(sendIntent);
	 }
}
