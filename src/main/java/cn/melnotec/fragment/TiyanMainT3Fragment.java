/*
 * Shows a share tab whose tiles all lead to login or registration, except the record tile, which
 * opens ShouyijuliActivity; every intent carries the tiyan extra "tiyan3". onCreateView casts the
 * host to TiyanMainActivity and initialises ShareSDK. It then calls init, which loads merchant
 * details from the "yyfpos" preferences and wires five share tiles and the record tile to onClick.
 * The class is also a ShareSDK PlatformActionListener, and its three callbacks only post code 0, 1
 * or 2 to the handler. The handler shows the matching toast on its own thread.
 */
package cn.melnotec.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.melnotec.LoginAndRegActivity;
import cn.melnotec.R;
import cn.melnotec.ShouyijuliActivity;
import cn.melnotec.TiyanMainActivity;
import cn.melnotec.util.Constants;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

@SuppressLint({"HandlerLeak", "InflateParams", "RtlHardcoded"}) public class TiyanMainT3Fragment extends Fragment implements View.OnClickListener,PlatformActionListener{
	private View view;
	private View t3Layout;
	private TiyanMainActivity mainActivity;
	private String merName;
	private String memberName;
	private String loginId;
	private String merId;
	private SharedPreferences sp;
	private View share_wechat_layout;
	private View share_wxfriend_layout;
	private View viewShare2;
	private View viewShare3;
	private View viewShare4;
	private View rumenjb_layout;
	private View dashijb_layout;
	private View zongshijb_layout;
	private String regUrl;
	private String tiyan;
	private View share_record;
	protected ProgressDialog progressDialog;
	private Dialog Wxdialog;
	public int stype=1;
	// The no-argument Handler constructor binds to the looper of the thread that constructs the
	// fragment, and the share callbacks post here. Code 0 is cancel, 1 is success, and any other
	// value, as sent by onError, takes the last branch.
	@SuppressLint("ShowToast")
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(msg.what==0){
				Toast.makeText(mainActivity, "取消分享", 1000).show();
			}else if(msg.what==1){
				Toast.makeText(mainActivity, "分享成功", 1000).show();
			}else{
				Toast.makeText(mainActivity, "您的手机未安装微信，请安装……", 1000).show();
			}
		};
	};
	// Read from preferences only so that init can log it.
	private String merType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		t3Layout = inflater.inflate(R.layout.main_t3_layout, null);
		// The host must be TiyanMainActivity, or this cast throws ClassCastException before any
		// view is wired.
		mainActivity=(TiyanMainActivity) this.getActivity();
		// mainActivity is assigned first because ShareSDK is initialised with it as the context.
		ShareSDK.initSDK(mainActivity);
		init(t3Layout);
		t3Layout.setFocusable(true);  
		t3Layout.setFocusableInTouchMode(true);  
		t3Layout.requestFocus();  
		return t3Layout;
	}
	private void init(View t3Layout) {
		// Missing keys read as empty strings, so these fields are never null.
		sp=mainActivity.getSharedPreferences("yyfpos", Context.MODE_PRIVATE);
		merName=sp.getString("merName", "");
		loginId=sp.getString("loginId", "");
		merId=sp.getString("merId", "");
		merType=sp.getString("merType", "");
		// The stored merType is only logged here, as an empty string when unset.
		Log.d("yonghujibie+++++++++", merType);
		share_record = t3Layout.findViewById(R.id.main_share_record);
		share_record.setOnClickListener(this);
		
		this.viewShare3 = t3Layout.findViewById(R.id.main_t2_share_3);
		this.viewShare2 = t3Layout.findViewById(R.id.main_t2_share_2);
		this.viewShare4 = t3Layout.findViewById(R.id.main_t2_share_4);
		this.share_wechat_layout = t3Layout.findViewById(R.id.share_wechat_layout);
		this.share_wxfriend_layout = t3Layout.findViewById(R.id.share_wxfriend_layout);
		share_wechat_layout.setOnClickListener(this);
		this.share_wxfriend_layout.setOnClickListener(this);
		this.viewShare2.setOnClickListener(this);
		this.viewShare3.setOnClickListener(this);
		this.viewShare4.setOnClickListener(this);
		// The same registration link as the home tab; here loginId comes from preferences, so an
		// unsaved login gives an empty mobile value.
		regUrl=Constants.server_host+Constants.server_doReg_url+"?agentId="+Constants.server_agent_id+"&mobile="+loginId;
	}
	@Override
	public void onClick(View v) {
		// Exceptions from starting an activity are printed and swallowed so a tap does not crash
		// the tab.
		try{
			String appName=getString(R.string.app_name);
			String appC="来自"+merName+"的分享 "+appName+"APP 下载注册地址"+regUrl;
			switch(v.getId()){
			// The record tile is the only tile that goes to ShouyijuliActivity.
			case R.id.main_share_record:
				Intent il=new Intent(mainActivity,ShouyijuliActivity.class);
				il.putExtra("tiyan", "tiyan3");
				startActivity(il);
				break;
			case R.id.main_t2_share_2:
				Intent il1=new Intent(mainActivity,LoginAndRegActivity.class);
				il1.putExtra("tiyan", "tiyan3");
				startActivity(il1);
				break;
			case R.id.main_t2_share_3:
				Intent il2=new Intent(mainActivity,LoginAndRegActivity.class);
				il2.putExtra("tiyan", "tiyan3");
				startActivity(il2);
				break;
			case R.id.main_t2_share_4:
				Intent il3=new Intent(mainActivity,LoginAndRegActivity.class);
				il3.putExtra("tiyan", "tiyan3");
				startActivity(il3);
				break;
			case R.id.share_wxfriend_layout:
				Intent il4=new Intent(mainActivity,LoginAndRegActivity.class);
				il4.putExtra("tiyan", "tiyan3");
				startActivity(il4);
				break;
			case R.id.share_wechat_layout:
				Intent il5=new Intent(mainActivity,LoginAndRegActivity.class);
				il5.putExtra("tiyan", "tiyan3");
				startActivity(il5);
				break;
			default:
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	// Opens an SMS composer with no recipient, since the smsto: URI has no number, and pre-fills
	// the text through the sms_body extra. No new-task flag is set, so the caller should pass an
	// Activity context.
	private void sendSms(Context context,String contact) {
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		sendIntent.setData(Uri.parse("smsto:"));
	    sendIntent.putExtra("sms_body", contact);

		context.startActivity(sendIntent);
	}
	// The plain-text send is wrapped in a chooser titled with appName, so the user picks the
	// target app each time.
	private void initShareIntent(String appName, String shareStr) {		
			Intent intent=new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain"); // 纯文本			
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, shareStr);
			 startActivity(Intent.createChooser(intent, appName)); //这里就是处理你所选择的应用要进行的后续处理
		}
	// The callbacks post a code instead of touching views, so the toasts run on the handler's
	// thread whatever thread ShareSDK calls from.
	@Override
	public void onCancel(Platform platform, int action) {
		handler.sendEmptyMessage(0);
	}
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> data) {
		  handler.sendEmptyMessage(1);
	}
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// Every error, whatever its cause, maps to code 2, which takes the handler's catch-all
		// branch.
		handler.sendEmptyMessage(2);
	}
}
