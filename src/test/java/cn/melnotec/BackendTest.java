/*
 * Runs screens against a local BackendStub: before each test it is started, Constants.server_host
 * is pointed at it and a logged-in merchant is stored, and stopServer shuts it afterwards.
 * ShareAndSpread is started with a merType that picks the level fragment and which join buttons
 * show; a join tap creates an order on a background task, and awaitOrder polls until that task
 * opens the QR-code page or shows a toast. Stopping the stub mid-test drives requests down the
 * "999999" failure path.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;
import cn.melnotec.async.SmsTask;
import cn.melnotec.fragment.SelectFragment1share;
import cn.melnotec.fragment.SelectFragment2share;
import cn.melnotec.fragment.SelectFragment3share;
import cn.melnotec.util.Constants;

public class BackendTest extends AppTest {
	private BackendStub server;

	@Before
	public void startServer() throws Exception {
		server = new BackendStub(0);
		// Set before any request is made, so every call in the test goes to the stub.
		Constants.server_host = server.host();
		store("merId", "M0001");
		store("loginId", "13800000000");
		store("sessionId", "S123");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static ShareAndSpread spread(String merType) {
		// Stored before start, so the screen already sees the level when it is created.
		store("merType", merType);
		return start(ShareAndSpread.class);
	}

	static boolean shown(ShareAndSpread screen, int id) {
		return screen.findViewById(id).isShown();
	}

	/** The level fragment shown under the level tabs. */
	static Class<?> level(ShareAndSpread screen) {
		return screen.getSupportFragmentManager().findFragmentById(R.id.main_viewbackground).getClass();
	}

	/** Waits for the order task to come back and returns the screen it opened, if any. */
	static Intent awaitOrder() throws InterruptedException {
		// Polls up to 200 times at 25 ms, about five seconds, draining the main looper each time
		// so the task's result can be delivered.
		for (int i = 0; i < 200; i++) {
			Thread.sleep(25);
			idle();
			Intent intent = opened();
			// Returns null when the task ended with a toast instead of a new screen.
			if (intent != null || toast() != null) {
				return intent;
			}
		}
		throw new AssertionError("no reply to the order");
	}

	@Test
	public void smsCodeRequestReachesTheServer() throws Exception {
		// get blocks until the task ends; a running stub answers with respCode 000.
		JSONObject reply = new JSONObject(new SmsTask("13800000000").execute().get());
		assertEquals("000", reply.getString("respCode"));

		server.stop();
		// With the stub stopped the request fails and HttpRequest's failure string comes back
		// unchanged.
		assertEquals("999999", new SmsTask("13800000000").execute().get());
	}

	@Test
	public void joinCreatesTheOrderAndOpensItsQrCode() throws Exception {
		ShareAndSpread screen = spread("A");
		assertEquals(SelectFragment1share.class, level(screen));
		assertTrue(shown(screen, R.id.share_uptopuhui));
		assertTrue(shown(screen, R.id.share_uptochaohui));

		tap(screen, R.id.image_joinin);
		Intent qr = awaitOrder();
		assertEquals(WebViewErweimaActivity.class.getName(), qr.getComponent().getClassName());
		Uri link = Uri.parse(qr.getStringExtra("url"));
		// Only scheme, host and path are compared, so the order of the query parameters does not
		// matter.
		assertEquals("https://pay.example/mobile/ss/doQrCode.do", link.getScheme() + "://" + link.getHost() + link.getPath());
		assertEquals("M0001", link.getQueryParameter("merId"));
		// transSeqId must be 19 digits and credNo 17, the length CommUtil.getTime produces.
		assertTrue(link.getQueryParameter("transSeqId").matches("\\d{19}"));
		assertTrue(link.getQueryParameter("credNo").matches("\\d{17}"));

		tap(screen, R.id.maint3_sharerecord);
		// For merType A the share record opens MerListActivity; for B it opens
		// TuiguangListActivity.
		assertOpened(MerListActivity.class);
	}

	@Test
	public void upgradeMerchantCanOnlyUpgrade() throws Exception {
		ShareAndSpread screen = spread("B");
		assertEquals(SelectFragment2share.class, level(screen));
		assertFalse(shown(screen, R.id.share_uptopuhui));
		assertTrue(shown(screen, R.id.share_uptochaohui));

		tap(screen, R.id.image_joinin);
		// A fixed wait instead of awaitOrder, because no order is expected here and awaitOrder
		// would throw after five seconds.
		Thread.sleep(200);
		idle();
		assertNull(opened());

		tap(screen, R.id.image_join1);
		assertEquals(WebViewErweimaActivity.class.getName(), awaitOrder().getComponent().getClassName());

		tap(screen, R.id.maint3_sharerecord);
		assertOpened(TuiguangListActivity.class);
	}

	@Test
	public void topLevelHasNoOrderToMake() {
		ShareAndSpread screen = spread("D");
		assertEquals(SelectFragment3share.class, level(screen));
		// Level D hides the whole join area, so no order can be started.
		assertFalse(shown(screen, R.id.t3share_lall));
		assertTrue(shown(screen, R.id.tv_zongshijb));

		// The level tabs can still be browsed when no order can be made.
		tap(screen, R.id.rumenjb_layout);
		assertTrue(shown(screen, R.id.tv_rumenjb));
		assertEquals(SelectFragment1share.class, level(screen));
		tap(screen, R.id.maint3_btnback);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void refusedOrderShowsTheServersReason() throws Exception {
		// An empty sessionId makes the stub refuse the order, and the server's reason must appear
		// as the toast.
		store("sessionId", "");
		ShareAndSpread screen = spread("A");
		tap(screen, R.id.image_join1);
		assertNull(awaitOrder());
		assertEquals("登录已失效，请重新登录", toast());

		server.stop();
		// Clears the earlier toast so awaitOrder waits for the new one instead of returning at
		// once.
		ShadowToast.reset();
		tap(screen, R.id.image_joinin);
		assertNull(awaitOrder());
		assertEquals("网络异常", toast());
	}

	@Test
	public void orderAnsweredAfterLeavingIsDropped() throws Exception {
		store("sessionId", "");
		store("merType", "A");
		ActivityController<ShareAndSpread> screen = Robolectric.buildActivity(ShareAndSpread.class).setup();
		// No idling in between: the reply can only be handled once the screen is gone.
		screen.get().findViewById(R.id.image_joinin).performClick();
		screen.get().findViewById(R.id.maint3_btnback).performClick();
		// Destroys the screen while the order request may still be in flight.
		screen.pause().stop().destroy();
		// AsyncTask runs its tasks one after another, so this one ends once the order's reply is posted.
		new SmsTask("13800000000").execute().get();
		idle();
		// No toast means the late reply was ignored after the screen was destroyed.
		assertNull(toast());
	}
}
