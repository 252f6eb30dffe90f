/*
 * Lays out a four-tab bar whose height is a seventh of the screen width, and swaps trial fragments
 * into main_viewArea as tabs are tapped. The parallel arrays share one index per tab, 0 to 3, so
 * LAYOUTS, IMAGES, TEXTS, ICONS and SELECTED_ICONS must stay in the same order. onClick maps the
 * tapped view's id to that index; setTabSelection then restyles all four tabs and replaces the
 * fragment, except index 1, which starts LoginAndRegActivity and leaves the bar as it was.
 */
package cn.melnotec;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melnotec.fragment.TiyanMainT1Fragment;
import cn.melnotec.fragment.TiyanMainT3Fragment;
import cn.melnotec.fragment.TiyanMainT4KeFuFragment;

/**
 * 体验主界面: activity_main's tab bar with the trial fragments. The mine tab has no trial page
 * and opens login with "tiyan2".
 */
public class TiyanMainActivity extends BaseActivity implements View.OnClickListener {
	private static final int[] LAYOUTS = { R.id.main_t1_layout, R.id.main_t2_layout, R.id.main_t3_layout, R.id.main_t4_layout };
	private static final int[] IMAGES = { R.id.main_t1_image, R.id.main_t2_image, R.id.main_t3_image, R.id.main_t4_image };
	private static final int[] TEXTS = { R.id.main_t1_text, R.id.main_t2_text, R.id.main_t3_text, R.id.main_t4_text };
	private static final int[] ICONS = { R.drawable.shouye11, R.drawable.wode11, R.drawable.fenxiang11, R.drawable.kefu11 };
	private static final int[] SELECTED_ICONS = { R.drawable.shouye_xuanzhong11, R.drawable.wode_xuanzhong11,
			R.drawable.fenxiang_xuanzhong11, R.drawable.kefu_xuanzhong11 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allActivity.add(this);
		setContentView(R.layout.activity_main);
		View l1 = findViewById(R.id.mainl1);
		ViewGroup.LayoutParams pp = l1.getLayoutParams();
		// 底部tab高度为屏幕宽度的七分之一
		pp.height = getWindowManager().getDefaultDisplay().getWidth() / 7;
		// On a 1080-pixel-wide display the height becomes 1080 / 7 = 154 pixels, the remainder
		// dropped by integer division.
		l1.setLayoutParams(pp);
		for (int id : LAYOUTS) {
			findViewById(id).setOnClickListener(this);
		}
		// Starts on tab 0, so the first thing shown is TiyanMainT1Fragment.
		setTabSelection(0);
	}

	public void onClick(View v) {
		for (int index = 0; index < LAYOUTS.length; index++) {
			// An id matching no tab leaves the selection unchanged.
			if (LAYOUTS[index] == v.getId()) {
				setTabSelection(index);
			}
		}
	}

	private void setTabSelection(int index) {
		// Returns before restyling, so the previously selected tab stays highlighted while login
		// is open.
		if (index == 1) {
			Intent i = new Intent(this, LoginAndRegActivity.class);
			i.putExtra("tiyan", "tiyan2");
			startActivity(i);
			return;
		}
		for (int t = 0; t < LAYOUTS.length; t++) {
			((ImageView) findViewById(IMAGES[t])).setImageResource(t == index ? SELECTED_ICONS[t] : ICONS[t]);
			((TextView) findViewById(TEXTS[t])).setTextColor(t == index ? 0xff649fd7 : Color.parseColor("#82858b"));
		}
		// Index 3, and any index other than 0 and 2, gets the customer-service fragment.
		Fragment fragment = index == 0 ? new TiyanMainT1Fragment()
				: index == 2 ? new TiyanMainT3Fragment() : new TiyanMainT4KeFuFragment();
		// replace drops whatever main_viewArea held, so only one tab fragment is attached at a
		// time.
		getSupportFragmentManager().beginTransaction().replace(R.id.main_viewArea, fragment).commit();
	}
}
