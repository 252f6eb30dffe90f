/*
 * Lists eight service entries plus a back button, all handled by one onClick. Most entries open
 * WebViewActivity with a fixed url and title extra. Mobile top-up instead builds a login URL from
 * Constants and the stored merId and opens WebViewCZActivity. The fuel entry only shows a
 * maintenance toast. merId is loaded from the "yyfpos" preferences by init.
 */
package cn.melnotec;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.melnotec.util.Constants;

/**
 * 更多服务
 */

public class MoreService extends BaseActivity implements View.OnClickListener {
	/**
	 * r1–r8 map to the entries named in the comments in onCreate.
	 */
	private RelativeLayout r1,r2,r3,r4,r5,r6,r7,r8;
	/**
	 * Holds the last fixed URL chosen; the top-up case declares a local variable of the same name
	 * instead.
	 */
	private String url;
	private String chongzhi,merId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_service);
		allActivity.add(this);
		Button btn = (Button)findViewById(R.id.activity_more_btn_back);
		btn.setOnClickListener(this);
		// init runs here at creation and again on each top-up click.
		init();
		r1 = (RelativeLayout)findViewById(R.id.aituizhuan_layout);//艾推赚
		r2 = (RelativeLayout)findViewById(R.id.aichaxun_layout);//艾查询
		r3 = (RelativeLayout)findViewById(R.id.aiyouxi_layout);//艾游戏
		r4 = (RelativeLayout)findViewById(R.id.ailvyou_layout);//艾旅游
		r5 = (RelativeLayout)findViewById(R.id.kayouzonghui_layout);//卡友总会
		r6 = (RelativeLayout)findViewById(R.id.shoujichongzhi_layout);//手机充值
		r7 = (RelativeLayout)findViewById(R.id.shenghuojiaofei_layout);//生活缴费
		r8 = (RelativeLayout)findViewById(R.id.jiayouzhanchongzhi_layout);//加油站
		// Every entry shares this activity's onClick, which switches on the view id.
		r1.setOnClickListener(this);
		r2.setOnClickListener(this);
		r3.setOnClickListener(this);
		r4.setOnClickListener(this);
		r5.setOnClickListener(this);
		r6.setOnClickListener(this);
		r7.setOnClickListener(this);
		r8.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_more_btn_back:
			finish();
			break;
		case R.id.aituizhuan_layout:
			Intent i = new Intent(this,WebViewActivity.class);
			url = "http://www.walletapp.example/";
			i.putExtra("url",url);
			i.putExtra("title","艾推赚");
			startActivity(i);
			break;
		case R.id.aichaxun_layout:
			Intent i1 = new Intent(this,WebViewActivity.class);
			url = "http://m.46644.com/";
			i1.putExtra("url",url);
			i1.putExtra("title","艾查询");
			startActivity(i1);
			break;
		case R.id.aiyouxi_layout:
			Intent i2 = new Intent(this,WebViewActivity.class);
			url = "http://h.4399.com/";
			i2.putExtra("url",url);
			i2.putExtra("title","艾游戏");
			startActivity(i2);
			break;
		case R.id.ailvyou_layout:
			Intent i3 = new Intent(this,WebViewActivity.class);
			url = "http://m.ctrip.com/";
			i3.putExtra("url",url);
			i3.putExtra("title","艾旅游");
			startActivity(i3);
			break;
		case R.id.kayouzonghui_layout:
			Intent i4 = new Intent(this,WebViewActivity.class);
			url = "http://www.walletapp-net.example/";
			i4.putExtra("url",url);
			i4.putExtra("title","卡友总会");
			startActivity(i4);
			break;
		case R.id.shoujichongzhi_layout:
			// Re-reading preferences here picks up a merId stored after this screen was created;
			// an absent key yields "", which gives an empty merId parameter.
			init();
			Intent i5 = new Intent(this,WebViewCZActivity.class);
			// Result has the form host + login path +
			// "?agentId=<agent>&merId=<merId>&extSysId=0001"; this local shadows the url field.
			String url = Constants.server_host+Constants.server_extSysLogin_url+"?agentId="+
					Constants.server_agent_id+"&merId="+merId+"&extSysId="+"0001";
			Log.d("11111111111url", url);
			i5.putExtra("url",url);
			i5.putExtra("chongzhi",chongzhi);
			i5.putExtra("title","优享充值");
			startActivity(i5);
			break;
		case R.id.shenghuojiaofei_layout:
			Intent i6 = new Intent(this,WebViewActivity.class);
			i6.putExtra("url","https://www.shfft.com/");
			i6.putExtra("title","生活缴费");
			startActivity(i6);
			break;
		case R.id.jiayouzhanchongzhi_layout:
			// Shows a long toast only; no screen opens for this entry.
			Toast.makeText(this, "维护中.............", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
	private void init() {
		// Same "yyfpos" file that MyMessageActivity reads; this.MODE_PRIVATE reaches Context's
		// static constant through the instance.
		SharedPreferences sp = this.getSharedPreferences("yyfpos", this.MODE_PRIVATE);
		Log.d("sp+++++++++++++", sp+"");
		Log.d("sp+++++++++++merid", sp.getAll()+"asddsd");
		this.merId = sp.getString("merId", "");
	}
}
