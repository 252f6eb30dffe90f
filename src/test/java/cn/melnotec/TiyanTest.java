/*
 * Checks the trial home screen TiyanMainActivity under Robolectric: which fragment fills
 * main_viewArea per tab, the timed banner, the sized home tiles and the share tab. Taps that need
 * an account must open LoginAndRegActivity with a tiyan extra that differs by where the tap
 * happened: tiyan1 from home tiles, tiyan2 from main_t2_layout, tiyan3 from the share tab. The
 * two-argument assertOpened checks that extra. Tab highlighting is checked through
 * MainActivityTest.assertTab against SELECTED.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import cn.melnotec.fragment.TiyanMainT1Fragment;
import cn.melnotec.fragment.TiyanMainT3Fragment;
import cn.melnotec.fragment.TiyanMainT4KeFuFragment;
import cn.melnotec.view.ImageCycleView;

public class TiyanTest extends AppTest {
	/**
	 * Selected-tab drawables indexed by tab position, as assertTab's index uses them. Index 2 is
	 * the tab main_t3_layout selects.
	 */
	private static final int[] SELECTED = { R.drawable.shouye_xuanzhong11, R.drawable.wode_xuanzhong11,
			R.drawable.fenxiang_xuanzhong11, R.drawable.kefu_xuanzhong11 };

	/**
	 * Reads the next started intent and checks both its target screen and its tiyan extra.
	 * getStringExtra gives null when the extra is absent, so a null tiyan passes only then.
	 */
	static void assertOpened(Class<?> screen, String tiyan) {
		Intent intent = opened();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(tiyan, intent.getStringExtra("tiyan"));
	}

	@Test
	public void tabsShowTheTrialPagesAndMineAsksForLogin() {
		TiyanMainActivity main = start(TiyanMainActivity.class);
		assertEquals(TiyanMainT1Fragment.class, main.getSupportFragmentManager().findFragmentById(R.id.main_viewArea).getClass());
		MainActivityTest.assertTab(main, 0, SELECTED);

		tap(main, R.id.main_t3_layout);
		assertEquals(TiyanMainT3Fragment.class, main.getSupportFragmentManager().findFragmentById(R.id.main_viewArea).getClass());
		MainActivityTest.assertTab(main, 2, SELECTED);

		// main_t2_layout opens login instead of switching fragments, so tab 2 must stay
		// highlighted.
		tap(main, R.id.main_t2_layout);
		assertOpened(LoginAndRegActivity.class, "tiyan2");
		MainActivityTest.assertTab(main, 2, SELECTED);

		tap(main, R.id.main_t4_layout);
		assertEquals(TiyanMainT4KeFuFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.main_viewArea).getClass());
		tap(main, R.id.kefu_yijianfankui);
		assertOpened(LoginAndRegActivity.class);
		assertCallRefusedIsTold(main);
	}

	@Test
	public void bannerShowsEachImageWithItsTitleInTurn() {
		TiyanMainActivity main = start(TiyanMainActivity.class);
		ImageCycleView banner = (ImageCycleView) main.findViewById(R.id.ad_view);
		ImageView image = (ImageView) banner.getChildAt(0);
		TextView title = (TextView) banner.getChildAt(1);
		// The banner is expected to move one image per 3 seconds of main-looper time and wrap
		// around, so the fourth step shows the first image and title again.
		int[] images = { R.drawable.bannerone, R.drawable.bannertwo, R.drawable.bannerthree, R.drawable.bannerone };
		String[] titles = { "广州", "北京", "深圳", "广州" };
		for (int i = 0; i < images.length; i++) {
			// getCreatedFromResId tells which drawable resource the ImageView shows. Child 0 of
			// the banner is the image and child 1 its title.
			assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			assertEquals(titles[i], title.getText().toString());
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		}

		// A one-element array lets the anonymous listener write the tapped position back, since
		// locals it captures must be final.
		final int[] tapped = { -1 };
		// After the banner is given two new images and one 3 s step passes, a tap on the shown
		// image must report position 1 to the listener.
		banner.setImageResources(new ArrayList<Integer>(Arrays.asList(R.drawable.bannerone, R.drawable.bannertwo)),
				new ArrayList<String>(Arrays.asList("一", "二")), new ImageCycleView.ImageCycleViewListener() {
					public void onImageClick(int position, View imageView) {
						tapped[0] = position;
					}
				}, 1);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		tap(image);
		assertEquals(1, tapped[0]);
	}

	@Test
	public void homeTilesOpenLoginOrTheirPage() {
		store("merId", "M0001");
		TiyanMainActivity main = start(TiyanMainActivity.class);
		int width = main.getWindowManager().getDefaultDisplay().getWidth();
		assertEquals(width / 4, main.findViewById(R.id.maint1_l1).getLayoutParams().height);
		// Integer arithmetic in this order sets the expected heights. With width 480, l1 is 480/4
		// = 120, and l4 is 120*4 = 480, /59 = 8, *20 = 160. Reordering the operations changes the
		// rounding.
		assertEquals(width / 4 * 4 / 59 * 20, main.findViewById(R.id.maint1_l4).getLayoutParams().height);

		// Each of these tiles needs an account, so each must open login carrying tiyan1.
		for (int tile : new int[] { R.id.fenxiang, R.id.yue_layout, R.id.xykkuaiban_layout }) {
			tap(main, tile);
			assertOpened(LoginAndRegActivity.class, "tiyan1");
		}

		tap(main, R.id.xykservice);
		Intent bank = opened();
		assertEquals(BankService.class.getName(), bank.getComponent().getClassName());
		assertEquals("金融超市", bank.getStringExtra("title"));
		// Only the suffix is checked. extSysId is 0000 here, against 0001 for the recharge page in
		// PagesTest, and merId is the stored M0001.
		assertTrue(bank.getStringExtra("url").endsWith("ss/extSysLogin.do?agentId=8000000001&merId=M0001&extSysId=0000"));

		tap(main, R.id.caipiao_layout);
		Intent college = opened();
		assertEquals(WebViewActivity.class.getName(), college.getComponent().getClassName());
		// caipiao_layout needs no login and opens WebViewActivity at a fixed url.
		assertEquals("http://3gw.cn/5hv4", college.getStringExtra("url"));
	}

	@Test
	public void trialShareOpensRecordsOrLogin() {
		TiyanMainActivity main = start(TiyanMainActivity.class);
		tap(main, R.id.main_t3_layout);
		tap(main, R.id.main_share_record);
		// On the trial share tab the records button opens ShouyijuliActivity directly, while a
		// WeChat share is sent to login. Both carry tiyan3.
		assertOpened(ShouyijuliActivity.class, "tiyan3");
		tap(main, R.id.share_wechat_layout);
		assertOpened(LoginAndRegActivity.class, "tiyan3");
	}
}
