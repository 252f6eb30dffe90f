/*
 * Exercises MainActivity's share and service tabs under Robolectric. Each test taps through
 * AppTest helpers, then reads back what followed: the next started intent, the last toast, the
 * open popup, the clipboard or the window alpha. The stored merName and loginId flow into the SMS
 * text and the registration link. Installing a package on the shadow PackageManager turns the
 * WeChat share from a refusal toast into a sent intent.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import org.junit.Test;

public class ServiceAndShareTabTest extends AppTest {

	@Test
	public void shareTabSendsTheRegistrationLink() {
		store("merName", "张三");
		store("loginId", "13800000000");
		MainActivity main = start(MainActivity.class, new Intent().putExtra("tiyan", "tiyan3"));

		tap(main, R.id.main_t2_share_2);
		Intent sms = opened();
		// smsto: with no number leaves the recipient to the user. The body starts with the stored
		// merName and ends with the link carrying the stored loginId as mobile.
		assertEquals("smsto:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").startsWith("来自张三的分享 "));
		assertTrue(sms.getStringExtra("sms_body").endsWith("ss/doReg.do?agentId=8000000001&mobile=13800000000"));

		tap(main, R.id.main_t2_share_3);
		assertEquals(Intent.ACTION_CHOOSER, opened().getAction());

		// With no com.tencent.mm package installed yet, the share must refuse: a toast appears and
		// no intent is started.
		tap(main, R.id.share_wechat_layout);
		assertEquals("您的手机未安装微信，请安装……", toast());
		assertEquals(null, opened());

		// Robolectric's package manager knows only what was installed on it, so this PackageInfo
		// is enough for the getPackageInfo lookup the share does to succeed.
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(main.getPackageManager()).installPackage(wechat);
		tap(main, R.id.share_wxfriend_layout);
		// The success toast is checked first. The sent intent must target WeChat's package and
		// carry the loginId link in EXTRA_TEXT.
		assertEquals("分享成功", toast());
		Intent shared = opened();
		assertEquals("com.tencent.mm", shared.getPackage());
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("mobile=13800000000"));

		tap(main, R.id.main_share_record);
		assertOpened(MerListActivity.class);
	}

	@Test
	public void serviceTabCopiesAndDials() {
		MainActivity main = start(MainActivity.class, new Intent().putExtra("tiyan", "tiyan4"));

		tap(main, R.id.rl_qq);
		assertTrue(popup().isShowing());
		// The copy button lives in the popup's content view, not in the activity's views, so it is
		// found and tapped there.
		tap(popup().getContentView().findViewById(R.id.pw_copy));
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("800000001", clipboard.getText().toString());
		assertEquals("复制成功！", toast());

		tap(main, R.id.rl_400);
		PopupWindow call = popup();
		tap(call.getContentView().findViewById(R.id.pw_call));
		Intent dial = opened();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		// Dialling also dismisses the popup that offered it.
		assertFalse(call.isShowing());

		tap(main, R.id.rl_tel);
		// popup() is read again after the tap. Exiting must hide it and leave the window alpha at
		// 1 with zero tolerance, so any leftover dimming fails.
		tap(popup().getContentView().findViewById(R.id.pw_call_exit));
		assertFalse(popup().isShowing());
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

		tap(main, R.id.kefu_yijianfankui);
		assertOpened(RespectMessageActivity.class);
		assertCallRefusedIsTold(main);
	}
}
