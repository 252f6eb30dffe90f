/*
 * Checks under Robolectric that the more-services rows, back buttons, push screen and Ailingfu
 * page behave as the app should. Each tap's started intent is read with opened(). load() then
 * starts the activity that intent names, passing it that same intent, and reads back the page
 * title and the url its WebView asked for. Values put in with store() before start(), such as
 * merId, turn up in the checked urls.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import cn.melnotec.html.AilingfuActivity;
import cn.melnotec.push.ShowContentActivity;

public class PagesTest extends AppTest {

	/** Opens the page the intent asks for, as the app would, and returns the url it loaded. */
	static String load(Intent intent) throws Exception {
		// asSubclass throws ClassCastException when the intent names a screen that is not a
		// WebViewActivity. The same intent is passed to the page so it reads the extras it was
		// opened with.
		WebViewActivity page = (WebViewActivity) start(Class.forName(intent.getComponent().getClassName())
				.asSubclass(WebViewActivity.class), intent);
		assertEquals(intent.getStringExtra("title"), text(page, R.id.webview_title));
		// Robolectric's WebView shadow records the last loadUrl call without fetching anything, so
		// this is the url the page requested.
		return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void moreServiceEntriesOpenTheirPages() throws Exception {
		store("merId", "M0001");
		MoreService more = start(MoreService.class);
		// rows and urls are paired by index, so an entry added to one array needs its counterpart
		// at the same position in the other.
		int[] rows = { R.id.aituizhuan_layout, R.id.aichaxun_layout, R.id.aiyouxi_layout, R.id.ailvyou_layout,
				R.id.kayouzonghui_layout, R.id.shenghuojiaofei_layout };
		String[] urls = { "http://www.walletapp.example/", "http://m.46644.com/", "http://h.4399.com/",
				"http://m.ctrip.com/", "http://www.walletapp-net.example/", "https://www.shfft.com/" };
		for (int i = 0; i < rows.length; i++) {
			tap(more, rows[i]);
			Intent intent = opened();
			assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(urls[i], load(intent));
		}

		tap(more, R.id.shoujichongzhi_layout);
		Intent recharge = opened();
		assertEquals(WebViewCZActivity.class.getName(), recharge.getComponent().getClassName());
		// Only the suffix is checked, so the host in front may vary. merId must be the M0001
		// stored at the top of the test.
		assertTrue(load(recharge).endsWith("ss/extSysLogin.do?agentId=8000000001&merId=M0001&extSysId=0001"));

		tap(more, R.id.jiayouzhanchongzhi_layout);
		// The fuel-card row shows a toast starting with 维护中, and the null from opened() proves the
		// tap started no activity.
		assertTrue(toast().startsWith("维护中"));
		assertNull(opened());
	}

	@Test
	public void backButtonsLeaveTheirPages() {
		MessageOfFee fee = start(MessageOfFee.class);
		tap(fee, R.id.feilv_btn_back);
		assertTrue(fee.isFinishing());

		LiqInfoActivity liq = start(LiqInfoActivity.class);
		tap(liq, R.id.liq1_btn_back);
		assertOpened(MainActivity.class);
	}

	@Test
	public void pushAndAilingfuPagesShowTheirContent() {
		ShowContentActivity push = start(ShowContentActivity.class,
				new Intent().putExtra(JPushInterface.EXTRA_ALERT, "您有一笔新到账"));
		assertEquals("您有一笔新到账", text(push, R.id.tv));

		AilingfuActivity page = start(AilingfuActivity.class);
		StringBuilder texts = new StringBuilder();
		AppStartTest.collectTexts(page.getWindow().getDecorView(), texts);
		assertTrue(texts.toString().contains("艾零付"));
	}
}
