/*
 * Shows a tiered share and upgrade screen. It reads the merchant's stored fields from the "yyfpos"
 * preferences, and merType picks which of three child fragments fills main_viewbackground and
 * which labels and join buttons appear. Tier row clicks swap the child fragment and its
 * highlighting. The join buttons start BindingPaymentTask, which posts an order with the stored
 * session and the last GPS coordinates, then opens a QR page in a web view activity. ShareSDK
 * result callbacks post small codes to a Handler that shows toasts. The tasks and click logic
 * share the preferences, the progress dialog field, the coordinates and the two click switches.
 */
package cn.melnotec.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melnotec.MerListActivity;
import cn.melnotec.R;
import cn.melnotec.ShareAndSpread;
import cn.melnotec.TuiguangListActivity;
import cn.melnotec.WebViewErweimaActivity;
import cn.melnotec.WebViewMoreShareActivity;
import cn.melnotec.http.HttpRequest;
import cn.melnotec.util.CommUtil;
import cn.melnotec.util.Constants;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 分享推广
 * 
 * 
 * **/
@SuppressLint({ "HandlerLeak", "InflateParams", "RtlHardcoded" })
public class ShareAndSpreadFragment extends Fragment implements View.OnClickListener,
		PlatformActionListener {
	// Set by casting the host activity in onCreateView, so this fragment must be hosted by
	// ShareAndSpread or the cast throws ClassCastException.
	private ShareAndSpread mainActivity;
	private View t3Layout;
	private LinearLayout t3share_lall;
	private LinearLayout share_lldashitv;
	private View rumenjb_layout;
	private View dashijb_layout;
	private View zongshijb_layout;
	private View uptopuhui;
	private View uptochaohui;
	private TextView tv_rumenjb;
	private TextView tv_dashijb;
	private TextView tv_zongshijb;
	private String loginId;
	private String regUrl;
	private String merName;
	private String memberName;
	private View view;
	private SharedPreferences sp;
	private ImageView btn_back;
	private String merId;
	private String merType;
	protected ProgressDialog dialog;
	protected ProgressDialog progressDialog;
	private View share_wechat_layout;
	private View share_wxfriend_layout;
	public int stype = 1;
	private Dialog Wxdialog;
	private View viewShare1;
	private View viewShare2;
	private View viewShare3;
	private View viewShare4;
	private TextView share_record;
	private TextView sharerecord;
	// Both stay 0.0 unless getGPS finds a last known GPS fix. They reach the order request as
	// strings, so a missing fix is sent as "0.0".
	private double latitude;
	private double longitude;
	private ImageView join;
	private ImageView join1;
	private TextView tvchaohui;
	private TextView tvpuhui;
	private TextView tvputong;
	Boolean joinEnabled;// 参加点击事件开关
	Boolean upgradeEnabled;// 升级点击事件开关

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		t3Layout = inflater.inflate(R.layout.main_t3share_layout, null);
		mainActivity = ((ShareAndSpread) getActivity());
		// ShareSDK is initialised before init runs, so it is ready before any share callback can
		// arrive.
		ShareSDK.initSDK(mainActivity);
		// Both switches must be set to true before init, because init turns them off for merType B
		// and D; setting them afterwards would re-enable every button.
		joinEnabled = true;
		upgradeEnabled = true;
		// init reads preferences through mainActivity, so the cast above has to happen first.
		init(t3Layout);
		// Makes the root view focusable and gives it focus as soon as it is created.
		t3Layout.setFocusable(true);
		t3Layout.setFocusableInTouchMode(true);
		t3Layout.requestFocus();
		return t3Layout;
	}

	/****
	 * 根据商家不同等级进入不同页面
	 * */
	private void init(final View t3Layout) {
		// This dialog is replaced by a fresh one in each task's onPreExecute, so it is only a
		// placeholder until a request starts.
		dialog = new ProgressDialog(getActivity());
		// Runs before the preferences are read; it only fills latitude and longitude and touches
		// no view.
		getGPS();
		// Every key defaults to "", so merType is never null and equals is safe. A value other
		// than A, B or D matches no branch, so no child fragment is placed and the views keep
		// their layout defaults.
		sp = mainActivity.getSharedPreferences("yyfpos", Context.MODE_PRIVATE);
		merName = sp.getString("merName", "");
		loginId = sp.getString("loginId", "");
		merId = sp.getString("merId", "");
		merType = sp.getString("merType", "");
		Log.d("yonghujibie+++++++++", merType);
		rumenjb_layout = t3Layout.findViewById(R.id.rumenjb_layout);
		dashijb_layout = t3Layout.findViewById(R.id.dashijb_layout);
		zongshijb_layout = t3Layout.findViewById(R.id.zongshijb_layout);
		uptopuhui = t3Layout.findViewById(R.id.share_uptopuhui);
		uptochaohui = t3Layout.findViewById(R.id.share_uptochaohui);
		t3share_lall = (LinearLayout) t3Layout.findViewById(R.id.t3share_lall);
		share_lldashitv = (LinearLayout) t3Layout.findViewById(R.id.share_lldashitv);
		rumenjb_layout.setOnClickListener(this);
		dashijb_layout.setOnClickListener(this);
		zongshijb_layout.setOnClickListener(this);
		TextView textview_title = (TextView) t3Layout
				.findViewById(R.id.share_title);
		btn_back = (ImageView) t3Layout.findViewById(R.id.maint3_btnback);
		share_record = (TextView) t3Layout
				.findViewById(R.id.maint3_sharerecord);
		btn_back.setOnClickListener(this);
		share_record.setOnClickListener(this);
		tvputong = (TextView) t3Layout.findViewById(R.id.textView9);
		tvpuhui = (TextView) t3Layout.findViewById(R.id.textView10);
		tvchaohui = (TextView) t3Layout.findViewById(R.id.textView11);
		tv_rumenjb = (TextView) t3Layout.findViewById(R.id.tv_rumenjb);
		tv_dashijb = (TextView) t3Layout.findViewById(R.id.tv_dashijb);
		tv_zongshijb = (TextView) t3Layout.findViewById(R.id.tv_zongshijb);
		join = (ImageView) t3Layout.findViewById(R.id.image_joinin);
		join1 = (ImageView) t3Layout.findViewById(R.id.image_join1);
		join.setOnClickListener(this);
		join1.setOnClickListener(this);
		// Registration link carrying the agent id and this merchant's loginId, used in the share
		// text built in onClick.
		regUrl = Constants.server_host + Constants.server_doReg_url
				+ "?agentId=" + Constants.server_agent_id + "&mobile="
				+ loginId;

		// The transaction is committed only inside the branch that matches merType, so an unknown
		// type leaves it uncommitted.
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		Log.d("11111111111111mertype", merType);

		// Type A keeps both join buttons enabled and shows both upgrade entries.
		if (merType.equals("A")) {
			memberName = "普通用户";
			transaction.replace(R.id.main_viewbackground,
					new SelectFragment1share());
			transaction.commit();
			tv_rumenjb.setVisibility(View.VISIBLE);
			tv_dashijb.setVisibility(View.GONE);
			tv_zongshijb.setVisibility(View.GONE);
			uptochaohui.setVisibility(View.VISIBLE);
			uptopuhui.setVisibility(View.VISIBLE);
			tvputong.setTextColor(getResources().getColor(R.color.blue));

		} else if (merType.equals("B")) {
			// Type B can no longer join, so only the join button is greyed out and only the higher
			// upgrade entry stays visible.
			joinEnabled = false;
			join.setImageResource(R.drawable.shengji_bukedianji);
			memberName = "普惠代理";
			textview_title.setText("我的推广");
			share_record.setText("推广记录");
			transaction.replace(R.id.main_viewbackground,
					new SelectFragment2share());
			transaction.commit();
			tvpuhui.setTextColor(getResources().getColor(R.color.blue));
			tv_dashijb.setVisibility(View.VISIBLE);
			tv_zongshijb.setVisibility(View.GONE);
			tv_rumenjb.setVisibility(View.GONE);
			uptochaohui.setVisibility(View.VISIBLE);
			uptopuhui.setVisibility(View.GONE);
		}

		else if (merType.equals("D")) {
			// Type D has both buttons disabled and greyed, and the whole t3share_lall block is
			// hidden.
			joinEnabled = false;
			upgradeEnabled = false;
			join.setImageResource(R.drawable.shengji_bukedianji);
			join1.setImageResource(R.drawable.shengji_bukedianji);
			memberName = "超惠代理";
			textview_title.setText("我的推广");
			share_record.setText("推广记录");
			transaction.replace(R.id.main_viewbackground,
					new SelectFragment3share());
			transaction.commit();
			tvchaohui.setTextColor(getResources().getColor(R.color.blue));
			t3share_lall.setVisibility(View.GONE);
			tv_rumenjb.setVisibility(View.GONE);
			tv_dashijb.setVisibility(View.GONE);
			tv_zongshijb.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Every click first shows t3share_lall again, even for a D merchant whose init hid it.
		// Only the zongshijb branch hides it again.
		t3share_lall.setVisibility(View.VISIBLE);
		// A transaction is begun on every click but committed only in the three tier-row branches.
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();

		try {
			String appName = getString(R.string.app_name);
			String s = "来自" + merName + "的分享 " + appName + "APP "
					+ "下载注册地址" + regUrl;
			switch (v.getId()) {
			case R.id.maint3_btnback:
				getActivity().finish();
				break;
			case R.id.maint3_sharerecord:
				// Type A opens MerListActivity; every other type, including an empty one, opens
				// TuiguangListActivity.
				if (merType.equals("A")) {
					Intent i = new Intent(mainActivity, MerListActivity.class);
					startActivity(i);
				} else {
					Intent i = new Intent(mainActivity,
							TuiguangListActivity.class);
					startActivity(i);
				}
				break;
			// The tier-row branches repeat init's display setup but leave joinEnabled and
			// upgradeEnabled untouched. For example, a B merchant who taps the first row still
			// cannot use the join button.
			case R.id.rumenjb_layout:
				tv_rumenjb.setVisibility(View.VISIBLE);
				tv_dashijb.setVisibility(View.GONE);
				tv_zongshijb.setVisibility(View.GONE);
				uptochaohui.setVisibility(View.VISIBLE);
				uptopuhui.setVisibility(View.VISIBLE);
				tvputong.setTextColor(getResources().getColor(R.color.blue));
				tvpuhui.setTextColor(getResources().getColor(R.color.title_text));
				tvchaohui.setTextColor(getResources().getColor(
						R.color.title_text));
				transaction.replace(R.id.main_viewbackground,
						new SelectFragment1share());
				transaction.commit();
				break;
			case R.id.dashijb_layout:
				Log.d("11111111111111mertype", merType);

				tv_dashijb.setVisibility(View.VISIBLE);
				tv_zongshijb.setVisibility(View.GONE);
				tv_rumenjb.setVisibility(View.GONE);
				uptochaohui.setVisibility(View.VISIBLE);
				uptopuhui.setVisibility(View.GONE);
				tvputong.setTextColor(getResources()
						.getColor(R.color.title_text));
				tvpuhui.setTextColor(getResources().getColor(R.color.blue));
				tvchaohui.setTextColor(getResources().getColor(
						R.color.title_text));
				transaction.replace(R.id.main_viewbackground,
						new SelectFragment2share());
				transaction.commit();
				break;
			case R.id.zongshijb_layout:
				tv_rumenjb.setVisibility(View.GONE);
				tv_dashijb.setVisibility(View.GONE);
				tv_zongshijb.setVisibility(View.VISIBLE);
				t3share_lall.setVisibility(View.GONE);

				tvputong.setTextColor(getResources()
						.getColor(R.color.title_text));
				tvpuhui.setTextColor(getResources().getColor(R.color.title_text));
				tvchaohui.setTextColor(getResources().getColor(R.color.blue));
				transaction.replace(R.id.main_viewbackground,
						new SelectFragment3share());
				transaction.commit();
				break;
			// Arguments follow doInBackground's indices: amount, order remark, liqType, cardType,
			// longitude, latitude, gateId. Concatenating with "" turns a 0.0 coordinate into
			// "0.0".
			case R.id.image_joinin:
				if (joinEnabled) {// 如果允许
					BindingPaymentTask joinTask = new BindingPaymentTask();
					joinTask.execute("100.00", "afb100", "T0", "X", "" + longitude,
							"" + latitude, "counectwx");
				}

				break;
			case R.id.image_join1:
				if (upgradeEnabled) {// 如果允许
					// Only types A and B send the upgrade order, and both send the same arguments.
					// D is already stopped by upgradeEnabled, and any other type does nothing.
					if(merType.equals("A")){
					BindingPaymentTask upgradeTask= new BindingPaymentTask();
					upgradeTask.execute("600.00", "afb600", "T0", "X", "" + longitude,
							"" + latitude, "counectwx");
					}else if(merType.equals("B")){
						BindingPaymentTask upgradeTask= new BindingPaymentTask();
						upgradeTask.execute("600.00", "afb600", "T0", "X", "" + longitude,
								"" + latitude, "counectwx");
					}
				}
				
				break;

			case R.id.txt_cancel:
				Wxdialog.dismiss();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 调用系统发短信功能
	private void sendSms(Context context, String smsBody) {
		// ACTION_SENDTO with a bare "smsto:" opens the SMS composer with no recipient and the body
		// prefilled through the "sms_body" extra.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		sendIntent.setData(Uri.parse("smsto:"));
		sendIntent.putExtra("sms_body", smsBody);
		context.startActivity(sendIntent);
	}

	// The chooser is titled with appName, and the text is sent as plain text with a fixed subject.
	private void initShareIntent(String appName, String shareStr) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, shareStr);

		startActivity(Intent.createChooser(intent, appName));
	}

	// ShareSDK callbacks only post a code. The handler maps 0 to a cancel toast, 1 to silence and
	// anything else to the missing-app toast.
	@Override
	public void onCancel(Platform platform, int action) {
		handler.sendEmptyMessage(0);

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> data) {
		handler.sendEmptyMessage(1);
	}

	@SuppressLint("ShowToast")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {

				Toast.makeText(mainActivity, "取消分享", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 1) {
				// 分享成功，不提示
			} else {
				Toast.makeText(mainActivity, "您的手机未安装微信，请安装……",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {

		handler.sendEmptyMessage(2);
	}

	// Reads coordinates only from the last known GPS fix and only when the GPS provider is
	// enabled. With no fix, or with GPS off, latitude and longitude keep their earlier values,
	// which are 0.0 on first use.
	void getGPS() {
		LocationManager locationManager;
		locationManager = (LocationManager) getActivity().getSystemService(
				Context.LOCATION_SERVICE);
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			Location location = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		} else {
			LocationListener locationListener = new LocationListener() {
				public void onStatusChanged(String provider, int status,
						Bundle extras) {
				}

				public void onProviderEnabled(String provider) {
				}

				public void onProviderDisabled(String provider) {
				}

				public void onLocationChanged(Location location) {
					if (location != null) {
						Log.e("Map",
								"Location changed : Lat: "
										+ location.getLatitude() + " Lng: "
										+ location.getLongitude());
					}
				}
			};
		}
	}

	/***
	 * 生成二维码
	 * */

	class erweimashengji extends AsyncTask<String, Integer, HashMap<String, String>> {

		@Override
		protected void onPreExecute() {

			// Same shared dialog field as BindingPaymentTask, so each new request replaces the
			// previous dialog reference.
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage("系统处理中...");
			dialog.show();
		}

		@Override
		protected HashMap<String, String> doInBackground(String... params) {

			// Takes merId, transSeqId and credNo in that order and adds model=images, the same
			// query BindingPaymentTask builds for its QR page.
			HashMap<String, String> returnMap = new HashMap<String, String>();
			try {
				HashMap<String, String> map = new HashMap<String, String>();

				map.put("merId", params[0]);
				map.put("transSeqId", params[1]);
				map.put("credNo", params[2]);
				map.put("model", "images");

				String requestUrl = Constants.server_host
						+ Constants.server_doQrCode_url;
				String responseStr = HttpRequest.getResponse(
						requestUrl, map);
				// A raw response of "999999" becomes code 999. A parse failure becomes 998 in the
				// catch below, so the post-execute side always finds respCode and respDesc.
				if ("999999".equals(responseStr)) {
					returnMap.put("respCode", "999");
					returnMap.put("respDesc", "网络异常");
				} else {
					JSONTokener jsonParser = new JSONTokener(responseStr);
					// The cast assumes the reply is a JSON object; an array or a bare value throws
					// ClassCastException and ends as code 998.
					JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc", respDesc);
					Log.d("11111jsonobj", jsonObj.toString());
					// getString throws when a key is absent, so a reply without qrCodeUrl ends as
					// 998 even though respCode was already stored, and any code the server sent is
					// overwritten.
					returnMap.put("qrCodeUrl", jsonObj.getString("qrCodeUrl"));
					Log.d("11111111returnmap", returnMap.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc", "系统异常");
			}

			return returnMap;
		}

		@Override
		protected void onPostExecute(HashMap<String, String> resultMap) {

			// The user may have left this screen while the request ran; its reply is then dropped.
			if (getActivity() == null) {
				return;
			}
			String respCode = resultMap.get("respCode");
			String respDesc = resultMap.get("respDesc");
			// Only "000" counts as success, and the dialog is closed on both paths.
			if (!"000".equals(respCode)) {
				dialog.dismiss();
				Toast.makeText(getActivity(), respDesc, Toast.LENGTH_SHORT)
						.show();
			} else {
				dialog.dismiss();
				try {
					Log.d("11111resultmap", resultMap.toString());
					String url = resultMap.get("qrCodeUrl");
					Log.d("11111resultmapurl", url);
					// On success the returned qrCodeUrl is opened in WebViewMoreShareActivity; the
					// title, back and empty money extras match those of the upgrade page.
					Intent intent = new Intent(getActivity(),
							WebViewMoreShareActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("title", "会员升级");
					intent.putExtra("back", "back");
					intent.putExtra("money", "");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/***
	 * 创建升级订单并打开二维码页面
	 * */

	class BindingPaymentTask extends
			AsyncTask<String, Integer, HashMap<String, String>> {

		@Override
		protected void onPreExecute() {

			// Both tasks store their dialog in the fragment's shared field, so onPostExecute closes
			// whichever dialog was created most recently.
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage("系统处理中...");
			dialog.show();
		}

		@Override
		protected HashMap<String, String> doInBackground(String... params) {

			// Expects seven string arguments in the order onClick passes them; fewer throw
			// ArrayIndexOutOfBoundsException, which the catch turns into code 998.
			HashMap<String, String> returnMap = new HashMap<String, String>();
			// The preferences are read again on the background thread, including sessionId, which
			// init never caches.
			String merId = sp.getString("merId", "");
			String loginId = sp.getString("loginId", "");
			String sessionId = sp.getString("sessionId", "");
			try {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("merId", merId);
				map.put("loginId", loginId);
				// credNo is produced by CommUtil.getTime() for each request, so every order gets
				// its own value.
				map.put("credNo", CommUtil.getTime());
				map.put("sessionId", sessionId);
				map.put("transAmt", params[0]);
				map.put("ordRemark", params[1]);
				map.put("liqType", params[2]);
				map.put("cardType", params[3]);
				map.put("longitude", params[4]);
				map.put("latitude", params[5]);
				map.put("gateId", params[6]);
				// The device model from Build.MODEL is sent along with the order.
				map.put("clientModel", Build.MODEL);
				String requestUrl = Constants.server_host
						+ Constants.server_createpay_url;
				String responseStr = HttpRequest.getResponse(requestUrl, map);
				if ("999999".equals(responseStr)) {
					returnMap.put("respCode", "999");
					returnMap.put("respDesc", "网络异常");
				} else {
					JSONTokener jsonParser = new JSONTokener(responseStr);
					JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc", respDesc);
					// The four order fields are read only when respCode is "000"; if any is
					// missing, getString throws and the result becomes 998.
					if (respCode.equals("000")) {
						returnMap.put("transSeqId",
								jsonObj.getString("transSeqId"));
						returnMap.put("credNo", jsonObj.getString("credNo"));
						returnMap.put("transAmt", jsonObj.getString("transAmt"));
						returnMap.put("transFee", jsonObj.getString("transFee"));

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc", "系统异常");
			}

			return returnMap;
		}

		@Override
		protected void onPostExecute(HashMap<String, String> resultMap) {

			// The user may have left this screen while the order was made; its reply is then dropped.
			if (getActivity() == null) {
				return;
			}
			String respCode = resultMap.get("respCode");
			String respDesc = resultMap.get("respDesc");
			if (!"000".equals(respCode)) {
				dialog.dismiss();
				Toast.makeText(getActivity(), respDesc, Toast.LENGTH_SHORT)
						.show();
			} else {
				// merId comes from the preferences again, while transSeqId and credNo come from
				// the server reply.
				String merId = sp.getString("merId", "");
				String transSeqId = resultMap.get("transSeqId");
				String credNo = resultMap.get("credNo");
				dialog.dismiss();
				try {
					// The query is built by plain concatenation from the same three fields plus
					// model=images, with no encoding.
					String url1 = "https://pay.example/mobile/ss/doQrCode.do?credNo="
							+ credNo + "&merId=" + merId + "&model=images"
							+ "&transSeqId=" + transSeqId;
					Log.d("2222222url", url1);
					// The QR page opens in WebViewErweimaActivity, unlike erweimashengji, which
					// opens WebViewMoreShareActivity.
					Intent intent = new Intent(getActivity(),
							WebViewErweimaActivity.class);
					intent.putExtra("url", url1);
					intent.putExtra("title", "会员升级");
					intent.putExtra("back", "back");
					intent.putExtra("money", "");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
