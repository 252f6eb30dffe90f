package cn.melnotec;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.melnotec.adapter.adaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-page intro pager; reaching the last page opens GuideActivity and closes this screen.
 */
public class leadactivity extends BaseActivity {
	private List<View> listview;
	private ViewPager.OnPageChangeListener ocl = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Index 3 is lead4, the fourth and last view added in onCreate, so adding or removing
			// pages means changing this number. Once this screen is finishing, GuideActivity has
			// already been started.
			if (position == 3 && !isFinishing()) {
				Intent intent = new Intent();
				intent.setClass(leadactivity.this, GuideActivity.class);
				startActivity(intent);
				leadactivity.this.finish();
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Same exit as onPageSelected, reached from scroll callbacks once the position is the
			// last page; only the first of these callbacks starts GuideActivity.
			if (position == 3 && !isFinishing()) {
				Intent intent = new Intent();
				intent.setClass(leadactivity.this, GuideActivity.class);
				startActivity(intent);
				leadactivity.this.finish();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// saveData runs before super.onCreate and may already start GuideActivity and call
		// finish(); the rest of onCreate still runs afterwards.
		saveData();//操作数据存储，判断是否是第一次打开
		allActivity.add(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lead_layout);
		Log.d("11111111111", "怎么还是我"); 
		ViewPager vp = (ViewPager) findViewById(R.id.viewpager1);  
		LayoutInflater lif = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View lead1 = lif.inflate(R.layout.lead1, null);
		View lead2 = lif.inflate(R.layout.lead2, null);
		View lead3 = lif.inflate(R.layout.lead3, null);
		View lead4 = lif.inflate(R.layout.lead4, null);
		

		listview = new ArrayList<View>();
		listview.add(lead1);
		listview.add(lead2);
		listview.add(lead3);
		listview.add(lead4);
		adaper ad = new adaper(listview);
		vp.setAdapter(ad);
		vp.setOnPageChangeListener(ocl);
	}
//初始化数据
	String saveName = "savename";
	/**
	 * Keeps the "silentMOde" flag and a "times" counter in "savename" to decide whether the intro
	 * is shown or skipped.
	 */
	public void saveData() {
		
		SharedPreferences settings = getSharedPreferences(saveName, MODE_PRIVATE);
		
		SharedPreferences.Editor editor = settings.edit();
		// silentMode and times are read before the version check, so a reset made below is only
		// seen on the next launch.
		Boolean silentMode = settings.getBoolean("silentMOde",false);//被用作检查是否是首次打开引导页的标志
		int times = settings.getInt("times", 0);
		try {
			//getApplication().getPackageName()获取程序所在的包名，getPackageManager.getPackageInfo获取内容
			PackageInfo pkg = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
			String nowVersionId = pkg.versionName;
			// One key per app version, e.g. versionName "1.2" gives "1.2_first" in "yyfpos".
			String key = nowVersionId + "_first";
			SharedPreferences mySharedPreferences = getSharedPreferences("yyfpos", MODE_PRIVATE);
			SharedPreferences.Editor edit = mySharedPreferences.edit();

			String str = "";
			str = mySharedPreferences.getString(key, "");
			Log.i("eee", str);
			// Anything but "N", including the "" returned for a missing key, counts as the first
			// run of this version.
			if (!"N".equals(str)) {
				edit.putString(key, "N");
				edit.commit();
				editor.putBoolean("silentMOde", false);
				editor.putInt("times", 0);
			}
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		times++;
		// Flag set: skip the intro. On the 100th skip the counter and flag are cleared, so the
		// intro shows again next launch.
		if (silentMode) {
			
			editor.putInt("times", times);
			editor.commit();
			if(times==100){
				times=0;
				editor.putInt("times", times);
				editor.putBoolean("silentMOde", false);
				editor.commit();
			}
			Intent intent = new Intent(leadactivity.this, GuideActivity.class);
			startActivity(intent);
			finish();
		} else {
			// First run: show the intro now and set the flag so the next launch skips it.
			editor.putBoolean("silentMOde", true);
			editor.commit();
		}
}
}
