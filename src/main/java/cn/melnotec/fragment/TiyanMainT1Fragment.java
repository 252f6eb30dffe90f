/*
 * Builds a home tab of tiles: most lead to the login-and-register screen, and two open web pages.
 * onCreateView reads the screen size. It then calls init, which sizes four rows from the screen
 * width, looks up each tile, makes this fragment the click listener of every tile, and loads a
 * banner carousel with three local images. onClick routes on the view id. Most tiles launch
 * LoginAndRegActivity with the "tiyan" extra set to "tiyan1", and the jifendh_layout tile sends no
 * extra. The xykservice tile opens BankService with a URL built from the stored merId, and
 * caipiao_layout opens WebViewActivity.
 */
package cn.melnotec.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melnotec.BankService;
import cn.melnotec.LoginAndRegActivity;
import cn.melnotec.R;
import cn.melnotec.WebViewActivity;
import cn.melnotec.util.Constants;
import cn.melnotec.view.ImageCycleView;

import java.util.ArrayList;

public class TiyanMainT1Fragment extends Fragment implements View.OnClickListener{
	private Activity mainActivity;
	private SharedPreferences sp;
	private String merName;
	private String loginId;
	private ImageCycleView mAdView;
	private ArrayList<Integer> mImageUrl = null;
	private ArrayList<String> mImageTitle = null;
	private ImageView info;
	/**
	 * Public, but read only when init passes it to the carousel, so a change takes effect only if
	 * it is made before the view is created.
	 */
	public int stype=1;
	private ImageView fenxiang;
	private String regUrl;
	private String merId;
	private String url;
	private String chongzhi;
	private String tiyan;
	private String sessionId;
	/**
	 * Screen width in pixels, read in onCreateView; the height field below is derived from it and
	 * sizes the tile rows.
	 */
	private int width;
	private int height;
	private int heightall;
	private View t1Layout;
	private View yue_layout;
	private View fanyong_layout;
	private View jifen_layout;
	private View chongzhi_layout;
	private View jifendh_layout;
	private View caipiao_layout;
	private View xykservice_layout;
	private View woyaobk_layout;
	private View woyaodk_layout;
	private View xykhuankuan_layout;
	private View zhuanzhang_layout;
	private View yimask_layout;
	private View nfcsk_layout;
	private View xinyongkakuaihuan_layout;
	private View xinyongkakuaiban_layout;
	private Button dianjidenglu;
	private TextView textRateAmt;
	private TextView textPay0Amt;
	private TextView textJfAmt;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		t1Layout = inflater.inflate(R.layout.main_t1_layout, container, false);
		// The default display of the WindowManager supplies the pixel size that every row height
		// in init is derived from.
		WindowManager wm = (WindowManager) this.getActivity().getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		// Each of the first three rows is a quarter of the screen width tall, e.g. a 1080 px wide
		// screen gives 270 px rows.
		this.height=width/4;
		this.heightall=wm.getDefaultDisplay().getHeight();
		// init must run after width and height are set, because it copies height into the row
		// layout params.
		init(t1Layout);
		// requestFocus succeeds only on a focusable view, which is why both focusable flags are
		// set first.
		t1Layout.setFocusable(true);  
		t1Layout.setFocusableInTouchMode(true);  
		t1Layout.requestFocus();  
		return t1Layout;
	}
	private void init(View t1Layout) {
		mainActivity=this.getActivity();
		// The same "yyfpos" preferences file is read by the T3 fragment; a missing merId reads as
		// an empty string and goes into the service URL unchanged.
		sp=mainActivity.getSharedPreferences("yyfpos", Context.MODE_PRIVATE);
		merId=sp.getString("merId", "");
		LinearLayout l1=(LinearLayout)t1Layout.findViewById(R.id.maint1_l1);
		// Changing the height on the params object alone does not relayout the row;
		// setLayoutParams afterwards requests the new layout.
		ViewGroup.LayoutParams pp=l1.getLayoutParams();
		pp.height=height;
		l1.setLayoutParams(pp);
		LinearLayout l2=(LinearLayout)t1Layout.findViewById(R.id.maint1_l2);
		ViewGroup.LayoutParams pp1=l2.getLayoutParams();
		pp1.height=height;
		l2.setLayoutParams(pp1);
		LinearLayout l3=(LinearLayout)t1Layout.findViewById(R.id.maint1_l3);
		ViewGroup.LayoutParams pp2=l3.getLayoutParams();
		pp2.height=height;
		l3.setLayoutParams(pp2);
		LinearLayout l4=(LinearLayout)t1Layout.findViewById(R.id.maint1_l4);
		ViewGroup.LayoutParams pp3=l4.getLayoutParams();
		// Integer math runs left to right and truncates at the division, e.g. height 270 gives
		// 270*4=1080, 1080/59=18, 18*20=360 px.
		pp3.height=height*4/59*20;
		l4.setLayoutParams(pp3);
		this.yue_layout=t1Layout.findViewById(R.id.yue_layout);
		this.fanyong_layout=t1Layout.findViewById(R.id.fanyong_layout);
		this.jifen_layout=t1Layout.findViewById(R.id.jifen_layout);
		this.jifendh_layout=t1Layout.findViewById(R.id.jifendh_layout);
		this.caipiao_layout=t1Layout.findViewById(R.id.caipiao_layout);
		this.xykservice_layout=t1Layout.findViewById(R.id.xykservice);
		this.woyaodk_layout=t1Layout.findViewById(R.id.woyaodk_layout);
		this.chongzhi_layout=t1Layout.findViewById(R.id.chongzhi_layout);
		this.woyaobk_layout=t1Layout.findViewById(R.id.woyaobk_layout);
		this.xykhuankuan_layout=t1Layout.findViewById(R.id.xykhuankuan_layout);
		this.zhuanzhang_layout=t1Layout.findViewById(R.id.zhuanzhang_layout);
		this.yimask_layout=t1Layout.findViewById(R.id.yimask_layout);
		this.nfcsk_layout=t1Layout.findViewById(R.id.nfcsk_layout);
		
		this.xinyongkakuaihuan_layout=t1Layout.findViewById(R.id.xinyongkakuaihuan_layout);
		this.xinyongkakuaiban_layout=t1Layout.findViewById(R.id.xykkuaiban_layout);
		
		this.info=(ImageView)t1Layout.findViewById(R.id.info);
		this.fenxiang=(ImageView)t1Layout.findViewById(R.id.fenxiang);
		
		// Every tile shares this fragment as its listener and onClick tells them apart by view id,
		// so a tile added here also needs a case there, or it falls to default and does nothing.
		this.yue_layout.setOnClickListener(this);
		this.fanyong_layout.setOnClickListener(this);
		this.jifen_layout.setOnClickListener(this);
		this.jifendh_layout.setOnClickListener(this);
		this.caipiao_layout.setOnClickListener(this);
		this.xykservice_layout.setOnClickListener(this);
		this.woyaodk_layout.setOnClickListener(this);
		this.chongzhi_layout.setOnClickListener(this);
		this.woyaobk_layout.setOnClickListener(this);
		this.xykhuankuan_layout.setOnClickListener(this);
		this.zhuanzhang_layout.setOnClickListener(this);
		this.yimask_layout.setOnClickListener(this);
		this.nfcsk_layout.setOnClickListener(this);
		
		this.xinyongkakuaihuan_layout.setOnClickListener(this);
		this.xinyongkakuaiban_layout.setOnClickListener(this);
		
		this.info.setOnClickListener(this);
		this.fenxiang.setOnClickListener(this);
		// Registration link carrying the agent id and the loginId field; it is used only in the
		// share text that onClick builds.
		regUrl=Constants.server_host+Constants.server_doReg_url+"?agentId="+Constants.server_agent_id+"&mobile="+loginId;
		
		// Images and titles are parallel lists in which index i of each describes the same slide,
		// so both must keep the same length and order.
		this.mImageUrl = new ArrayList<Integer>();
		mImageUrl.add(R.drawable.bannerone);
		mImageUrl.add(R.drawable.bannertwo);
		mImageUrl.add(R.drawable.bannerthree);
		// 图片的描述
		this.mImageTitle = new ArrayList<String>();
		mImageTitle.add("广州");
		mImageTitle.add("北京");
		mImageTitle.add("深圳");
		// mAdCycleViewListener is a field initializer, so it is already set when init hands it to
		// the carousel together with both lists and stype.
		mAdView = (ImageCycleView) t1Layout.findViewById(R.id.ad_view);
		// 设置轮播
		mAdView.setImageResources(mImageUrl, mImageTitle, mAdCycleViewListener, stype);
	}
	/**
	 * Banner taps are accepted and ignored.
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
		@Override
		public void onImageClick(int position, View imageView) {
		}
	};
	@Override
	public void onClick(View v) {
		// Any exception thrown while building or starting an intent, such as
		// ActivityNotFoundException, is printed and swallowed, so a tap does not crash the screen.
		try{
			String appName=getString(R.string.app_name);
			String appC="来自"+merName+"的分享 "+appName+"APP 下载注册地址"+regUrl;
			switch(v.getId()){
			case R.id.fenxiang:
				Intent il=new Intent(mainActivity,LoginAndRegActivity.class);
				il.putExtra("tiyan", "tiyan1");
				startActivity(il);
				break;
			case R.id.info:
				Intent il1=new Intent(mainActivity,LoginAndRegActivity.class);
				il1.putExtra("tiyan", "tiyan1");
				startActivity(il1);
				break;
			case R.id.zhuanzhang_layout:
				Intent il2=new Intent(mainActivity,LoginAndRegActivity.class);
				il2.putExtra("tiyan", "tiyan1");
				startActivity(il2);
				break;
			case R.id.yimask_layout:
				Intent il3=new Intent(mainActivity,LoginAndRegActivity.class);
				il3.putExtra("tiyan", "tiyan1");
				startActivity(il3);
				break;
			case R.id.nfcsk_layout:
				Intent il4=new Intent(mainActivity,LoginAndRegActivity.class);
				il4.putExtra("tiyan", "tiyan1");
				startActivity(il4);
				break;
			case R.id.yue_layout:
				Intent il5=new Intent(mainActivity,LoginAndRegActivity.class);
				il5.putExtra("tiyan", "tiyan1");
				startActivity(il5);
				break;
			case R.id.fanyong_layout:
				Intent il6=new Intent(mainActivity,LoginAndRegActivity.class);
				il6.putExtra("tiyan", "tiyan1");
				startActivity(il6);
				break;
			case R.id.jifen_layout:
				Intent il7=new Intent(mainActivity,LoginAndRegActivity.class);
				il7.putExtra("tiyan", "tiyan1");
				startActivity(il7);
				break;
			case R.id.chongzhi_layout:
				Intent il8=new Intent(mainActivity,LoginAndRegActivity.class);
				il8.putExtra("tiyan", "tiyan1");
				startActivity(il8);
				break;
			// Unlike the other login tiles, this one adds no tiyan extra, so the login screen
			// receives no such extra.
			case R.id.jifendh_layout:
				Intent il9=new Intent(mainActivity,LoginAndRegActivity.class);
				startActivity(il9);
				break;
			case R.id.xinyongkakuaihuan_layout:
				Intent ily=new Intent(mainActivity,LoginAndRegActivity.class);
				ily.putExtra("tiyan", "tiyan1");
				startActivity(ily);
				break;
			case R.id.xykkuaiban_layout:
				Intent iyl=new Intent(mainActivity,LoginAndRegActivity.class);
				iyl.putExtra("tiyan", "tiyan1");
				startActivity(iyl);
				break;
			case R.id.xykservice:
				Intent il10=new Intent(mainActivity,BankService.class);
				// The URL carries the agent id, the stored merId and a fixed extSysId; with no
				// merId saved it is sent empty, as merId=&extSysId=0000. The url field is shared
				// by both web tiles, so it holds whichever was opened last.
				url=Constants.server_host+Constants.server_extSysLogin_url+"?agentId="+Constants.server_agent_id+"&merId="+merId+"&extSysId="+"0000";
				il10.putExtra("url", url);
				il10.putExtra("title", "金融超市");
				startActivity(il10);
				break;
			case R.id.woyaodk_layout:
				Intent il11=new Intent(mainActivity,LoginAndRegActivity.class);
				il11.putExtra("tiyan", "tiyan1");
				startActivity(il11);
				break;			
			case R.id.woyaobk_layout:
				Intent il12=new Intent(mainActivity,LoginAndRegActivity.class);
				il12.putExtra("tiyan", "tiyan1");
				startActivity(il12);
				break;
			case R.id.caipiao_layout:
				// Opens a fixed external address, passed under the same url and title extra keys
				// that the BankService tile uses.
				Intent il17=new Intent(mainActivity,WebViewActivity.class);
				url="http://3gw.cn/5hv4";
				il17.putExtra("url", url);
				il17.putExtra("title", "手机赚学院");
				startActivity(il17);
				break;
			case R.id.xykhuankuan_layout:
				Intent il18=new Intent(mainActivity,LoginAndRegActivity.class);
				il18.putExtra("tiyan", "tiyan1");
				startActivity(il18);
				break;
			// Ids with no case, such as a tile that has a listener but no branch, are ignored.
			default:
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
