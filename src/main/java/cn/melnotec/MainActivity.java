/*
 * Hosts the four-tab home screen: a bottom bar of layout, image and text triples above a container
 * whose content is swapped by fragment transactions. onCreate sizes the bar, wires clicks, picks
 * the start tab from the "tiyan" extra, and shows a real-name prompt when the "isAuthentication"
 * extra is "A" or "F". Every tab switch, whether from onCreate or onClick, goes through
 * setTabSelection. That method first resets all four tabs to the grey unselected look, then
 * highlights one tab and commits a newly built fragment into main_viewArea.
 */
package cn.melnotec;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melnotec.fragment.MainT1Fragment;
import cn.melnotec.fragment.MainT2MineFragment;
import cn.melnotec.fragment.MainT3Fragment;
import cn.melnotec.fragment.MainT4KeFuFragment;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	protected static final String APPURL = null;
	private View mainT1Layout, mainT2Layout, mainT3Layout,mainT4Layout;
	private ImageView mainT1Image, mainT2Image, mainT3Image,mainT4Image;
	private TextView mainT1Text, mainT2Text, mainT3Text,mainT4Text;
	private MainT1Fragment mainT1Fragment;
	private MainT2MineFragment mainT2MineFragment;
	private MainT3Fragment mainT3Fragment;
	private FragmentManager fragmentManager;
	/**
	 * height is the bottom bar height in pixels, one seventh of the screen width; heightall holds
	 * the full display height.
	 */
	private int height,heightall;
	/**
	 * Reference to this activity, used by the anonymous dialog listeners, which need an outer
	 * Context.
	 */
	private MainActivity mainActivity;
	/**
	 * Start-tab key; never null after onCreate because of the string concatenation below.
	 */
	private String tiyan;
	private MainT4KeFuFragment mainT4KeFuFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Appending "" turns a missing extra into the text "null", so the equals checks below
		// cannot throw and fall through to tab 0.
		tiyan = intent.getStringExtra("tiyan") + "";
		Log.d("1111111111tiyan ", tiyan + "");
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		heightall = wm.getDefaultDisplay().getHeight();
		// Integer division: a 1080-pixel-wide screen gives 1080 / 7 = 154 pixels, which initViews
		// applies to mainl1.
		height = width / 7;
		allActivity.add(this);
		
		// The layout must be set before initViews calls findViewById, and height must already be
		// computed because initViews reads it.
		setContentView(R.layout.activity_main);
		initViews();
		mainActivity = this;
		// 根据传入的tiyan选择初始tab，默认为0
		if (tiyan.equals("tiyan2")) {
			// "tiyan2" maps to index 1 (mine), "tiyan3" to 2 (share) and "tiyan4" to 3 (customer
			// service), matching the cases in setTabSelection.
			setTabSelection(1);
		} else if (tiyan.equals("tiyan3")) {
			setTabSelection(2);
		} else if (tiyan.equals("tiyan4")) {
			setTabSelection(3);
		} else {
			setTabSelection(0);
		}
		
		String isAuthentication = intent.getStringExtra("isAuthentication");
	    // Only "A" or "F" triggers the prompt; a null extra or any other value skips it, and the
	    // constant-first equals cannot throw on null.
	    if("A".equals(isAuthentication) || "F".equals(isAuthentication)){
			CustomDialog.Builder builder = new CustomDialog.Builder(mainActivity);
			builder.setTitle("提示");
			builder.setMessage("您未绑定收款银行卡，是否立即实名！");
			// The positive button is the decline choice and only dismisses the dialog.
			builder.setPositiveButton("暂不实名", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			// The negative button opens AuthenticationActivity; it does not call dismiss itself.
			builder.setNegativeButton("我要实名",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Intent i = new Intent(mainActivity,AuthenticationActivity.class);
									mainActivity.startActivity(i);
								}
							});
			builder.create().show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			if((keyCode == KeyEvent.KEYCODE_BACK)){
				// Hands the back key to propmptExit with this activity; the method returns false
				// for every key, including back.
				propmptExit(mainActivity);
			}
		return false;
	}
	/**
	 * 初始化控件
	 */
	private void initViews() {

		// The whole tab layout is the click target, so a tap on either the image or the text
		// selects the tab.
		mainT1Layout = findViewById(R.id.main_t1_layout);
		mainT2Layout = findViewById(R.id.main_t2_layout);
		mainT3Layout = findViewById(R.id.main_t3_layout);
		mainT4Layout = findViewById(R.id.main_t4_layout);

		mainT1Image = (ImageView) findViewById(R.id.main_t1_image);
		mainT2Image = (ImageView) findViewById(R.id.main_t2_image);
		mainT3Image = (ImageView) findViewById(R.id.main_t3_image);
		mainT4Image = (ImageView) findViewById(R.id.main_t4_image);

		mainT1Text = (TextView) findViewById(R.id.main_t1_text);
		mainT2Text = (TextView) findViewById(R.id.main_t2_text);
		mainT3Text = (TextView) findViewById(R.id.main_t3_text);
		mainT4Text = (TextView) findViewById(R.id.main_t4_text);

		// All four tabs share onClick, which maps the clicked id to a tab index.
		mainT1Layout.setOnClickListener(this);
		mainT2Layout.setOnClickListener(this);
		mainT3Layout.setOnClickListener(this);
		mainT4Layout.setOnClickListener(this);

		LinearLayout l1 = (LinearLayout) findViewById(R.id.mainl1);
		ViewGroup.LayoutParams pp = l1.getLayoutParams();

		// Only the height changes; the other layout parameters stay as the XML defines them.
		pp.height = height;// 改变mainl1布局的高度
		l1.setLayoutParams(pp);
	}

	/**
	 * 点击事件处理
	 */
	public void onClick(View v) {
		// Ids other than the four tab layouts fall to default and do nothing.
		switch (v.getId()) {
		case R.id.main_t1_layout:
			setTabSelection(0);
			break;

		case R.id.main_t2_layout:
			setTabSelection(1);
			break;

		case R.id.main_t3_layout:
			setTabSelection(2);
			break;

		case R.id.main_t4_layout:
			setTabSelection(3);
			break;
		default:
			break;
		}
	}

	

	/**
	 * Expects 0–3; any other index still clears the highlight, hides fragments and commits,
	 * leaving no tab highlighted and the container unchanged.
	 */
	@SuppressWarnings("deprecation")
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		clearSelection();
		// 开启一个Fragment事务
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		// Each case builds a new fragment instance, so a tab's earlier state is not reused;
		// replace removes whatever fragments are in main_viewArea.
		switch (index) {
		case 0:
			// 当点击了首页tab时，改变控件的图片和文字颜色
			mainT1Image.setImageResource(R.drawable.shouye_xuanzhong11);
			// 0xff649fd7 is an opaque ARGB colour for the selected label; clearSelection uses
			// #82858b for unselected ones.
			mainT1Text.setTextColor(0xff649fd7);
			// 创建新的Fragment并替换到界面上
			mainT1Fragment = new MainT1Fragment();
			transaction.replace(R.id.main_viewArea, mainT1Fragment);
			break;
		case 1:
			// 当点击了我的tab时，改变控件的图片和文字颜色
			mainT2Image.setImageResource(R.drawable.wode_xuanzhong11);
			mainT2Text.setTextColor(0xff649fd7);
			// 创建新的Fragment并替换到界面上
			mainT2MineFragment = new MainT2MineFragment();
			transaction.replace(R.id.main_viewArea, mainT2MineFragment);
			break;
		case 2:
			// 当点击了分享tab时，改变控件的图片和文字颜色
			mainT3Image.setImageResource(R.drawable.fenxiang_xuanzhong11);
			mainT3Text.setTextColor(0xff649fd7);
			// 创建新的Fragment并替换到界面上
			mainT3Fragment = new MainT3Fragment();
			transaction.replace(R.id.main_viewArea, mainT3Fragment);
			break;
			
		case 3:
			// 当点击了客服tab时，改变控件的图片和文字颜色
			mainT4Image.setImageResource(R.drawable.kefu_xuanzhong11);
			mainT4Text.setTextColor(0xff649fd7);
			// 创建新的Fragment并替换到界面上
			mainT4KeFuFragment = new MainT4KeFuFragment();
			transaction.replace(R.id.main_viewArea, mainT4KeFuFragment);
			break;
		default:
			break;
		}
		// commit schedules the transaction on the main thread rather than applying it at once, and
		// it throws IllegalStateException if called after the activity state is saved.
		transaction.commit();
	}

	/**
	 * 清除掉所有的选中状态。
	 */
	@SuppressWarnings("deprecation")
	private void clearSelection() {
		// Resets all four tabs regardless of which one was selected, so setTabSelection only has
		// to highlight the new one.
		mainT1Image.setImageResource(R.drawable.shouye11);
		mainT1Text.setTextColor(Color.parseColor("#82858b"));
		mainT2Image.setImageResource(R.drawable.wode11);
		mainT2Text.setTextColor(Color.parseColor("#82858b"));
		mainT3Image.setImageResource(R.drawable.fenxiang11);
		mainT3Text.setTextColor(Color.parseColor("#82858b"));
		mainT4Image.setImageResource(R.drawable.kefu11);
		mainT4Text.setTextColor(Color.parseColor("#82858b"));
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// The null checks skip tabs never opened; each field keeps the last instance built for its
		// tab, even after replace has removed it.
		if (mainT1Fragment != null) {
			transaction.hide(mainT1Fragment);
		}
		if (mainT2MineFragment != null) {
			transaction.hide(mainT2MineFragment);
		}
		if (mainT3Fragment != null) {
			transaction.hide(mainT3Fragment);
		}
		if (mainT4KeFuFragment != null) {
			transaction.hide(mainT4KeFuFragment);
		}
	}
}
