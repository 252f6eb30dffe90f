/*
 * Shows the share page and sends an invitation five ways: the system SMS composer, the system
 * share chooser, or QQ, WeChat and WeChat Moments through ShareSDK. onCreateView starts ShareSDK
 * and then init, which reads the merchant name and login id saved under "yyfpos" and builds the
 * registration link once. onClick builds the share text from these on each tap. ShareSDK results
 * come back through the three listener methods, which post codes to a Handler that shows a toast.
 */
package cn.melnotec.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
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

import cn.melnotec.MainActivity;
import cn.melnotec.MerListActivity;
import cn.melnotec.R;
import cn.melnotec.util.Constants;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * 首页 -- 事业  Fragment
 */
@SuppressLint({ "HandlerLeak", "InflateParams", "RtlHardcoded" })
public class MainT3Fragment extends Fragment implements View.OnClickListener,
		PlatformActionListener {
	private View viewShare2, viewShare3, viewShare4;
	private View t3Layout;
	private String merName, loginId,merType;
	// Registration link built from the agent id and the saved login id; it is set only in init, so
	// a login id saved later is not picked up until the view is recreated.
	private String regUrl;
	private MainActivity mainActivity;
	private SharedPreferences sp;
	private View share_record;
	private View share_wechat_layout;
	private View share_wxfriend_layout;

	@SuppressLint("ShowToast")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		t3Layout = inflater.inflate(R.layout.main_t3_layout, null);
		mainActivity = (MainActivity) getActivity();
		// ShareSDK is set up before init and before any tap, because the QQ and WeChat cases call
		// ShareSDK.getPlatform.
		ShareSDK.initSDK(mainActivity);
		init(t3Layout);
		
		
		t3Layout.setFocusable(true);
		t3Layout.setFocusableInTouchMode(true);
		t3Layout.requestFocus();

		return t3Layout;
	}

	private void init(View t3Layout) {
		sp = mainActivity.getSharedPreferences(
				"yyfpos", Context.MODE_PRIVATE);
		// Missing keys read as empty strings, so before login the share text names no merchant and
		// the link ends with mobile=.
		merName = sp.getString("merName", "");
		loginId = sp.getString("loginId", "");
		merType=sp.getString("merType","");
		Log.d("yonghujibie+++++++++",merType);
		share_record = t3Layout.findViewById(R.id.main_share_record);
		share_record.setOnClickListener(this);

		viewShare3 = t3Layout.findViewById(R.id.main_t2_share_3);
		viewShare2 = t3Layout.findViewById(R.id.main_t2_share_2);
		viewShare4 = t3Layout.findViewById(R.id.main_t2_share_4);
		share_wechat_layout = t3Layout.findViewById(R.id.share_wechat_layout);
		share_wxfriend_layout = t3Layout
				.findViewById(R.id.share_wxfriend_layout);

		share_wechat_layout.setOnClickListener(this);
		share_wxfriend_layout.setOnClickListener(this);
		viewShare2.setOnClickListener(this);
		viewShare3.setOnClickListener(this);
		viewShare4.setOnClickListener(this);
		regUrl = Constants.server_host + Constants.server_doReg_url+ "?agentId="+Constants.server_agent_id+"&mobile="
				+ loginId;
	}

	@Override
	public void onClick(View v) {
		// Any exception from a case, such as a missing SMS app or share target, is printed and
		// dropped, so a tap can end with nothing visible.
		try {
			String appName = getString(R.string.app_name);
			// Rebuilt on each tap from merName and regUrl, the same text goes out by SMS, through
			// the system chooser and as the body of the three ShareSDK web-page shares.
			String shareStr = "来自" + merName + "的分享 " + appName
					+ "APP 下载注册地址" + regUrl;

			switch (v.getId()) {
			case R.id.main_share_record:
				Intent i = new Intent(mainActivity, MerListActivity.class);
				startActivity(i);
				break;
			case R.id.main_t2_share_2:
				sendSms(mainActivity, shareStr);
				break;
			case R.id.main_t2_share_3:
				initShareIntent(appName, shareStr);
				break;
			case R.id.main_t2_share_4:// QQ分享
				// The three ShareSDK cases differ only in the platform fetched: each shares a web
				// page titled with the app name, with regUrl as the link and icon_hema as the
				// image, and reports back to this fragment's listener methods.
				Platform.ShareParams spqq = new Platform.ShareParams();
				spqq.setShareType(Platform.SHARE_WEBPAGE);
				spqq.setTitle(appName);// 分享标题
				spqq.setText(shareStr);// 分享内容
				spqq.setUrl(regUrl);// 网友点进链接后，可以看到分享的详细内容
				spqq.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_hema));// 图片
				Platform qqfriend = ShareSDK.getPlatform(QQ.NAME);
				qqfriend.setPlatformActionListener(this);
				qqfriend.share(spqq);
				break;
			case R.id.share_wechat_layout:// 微信分享
				Platform.ShareParams spWechat = new Platform.ShareParams();
				spWechat.setShareType(Platform.SHARE_WEBPAGE);
				spWechat.setTitle(appName);// 分享标题
				spWechat.setText(shareStr);// 分享内容
				spWechat.setUrl(regUrl);// 网友点进链接后，可以看到分享的详细内容
				spWechat.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_hema));// 图片

				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				wechat.setPlatformActionListener(this);
				wechat.share(spWechat);
				break;
			case R.id.share_wxfriend_layout:// 微信朋友圈分享
				Platform.ShareParams spWxfriend = new Platform.ShareParams();
				spWxfriend.setShareType(Platform.SHARE_WEBPAGE);
				spWxfriend.setTitle(appName);// 分享标题
				spWxfriend.setText(shareStr);// 分享内容
				spWxfriend.setUrl(regUrl);// 网友点进链接后，可以看到分享的详细内容
				spWxfriend.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_hema));// 图片

				Platform wxfriend = ShareSDK
						.getPlatform(WechatMoments.NAME);
				wxfriend.setPlatformActionListener(this);
				wxfriend.share(spWxfriend);
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 拉起手机短信发送
	private void sendSms(Context context, String smsBody) {
		// SENDTO with a bare smsto: address opens the SMS composer with no recipient, so the user
		// picks one, and sms_body prefills the message.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		sendIntent.setData(Uri.parse("smsto:"));
		sendIntent.putExtra("sms_body", smsBody);
		context.startActivity(sendIntent);
	}

	/**
	 * 调用系统的分享对话框
	 */
	private void initShareIntent(String appName, String shareStr) {

		// Plain-text SEND carries the share text; the subject is a fixed word and does not include
		// the app name.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");

		intent.putExtra(Intent.EXTRA_TEXT, shareStr);

		// 设置分享列表的标题，并且每次都显示分享列表
		startActivity(Intent.createChooser(intent, appName));
	}

	// The ShareSDK listener methods post here instead of showing a toast themselves, so the toast
	// runs on the looper of the thread that created this fragment.
	@SuppressLint("ShowToast")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				Toast.makeText(mainActivity, "取消分享", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 1) {
				Toast.makeText(mainActivity, "分享成功", Toast.LENGTH_SHORT).show();
			} else {
				// Reached by code 2, which onError sends for any platform, QQ included, so this
				// same message follows every failed share.
				Toast.makeText(mainActivity, "您的手机未安装微信，请安装……", Toast.LENGTH_SHORT).show();
			}
		};
	};

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Message msg = new Message();
		msg.what = 2;
		handler.sendMessage(msg);
	}
}
