/*
 * Every helper runs on Robolectric's paused main looper, so posted work runs only when idle()
 * drains it, and the order of start, tap and idle matters. opened() pops from the app's queue of
 * started intents, so each call consumes one and assertOpened cannot be repeated for the same
 * start. store writes the same "yyfpos" file BaseActivity opens, and must run before start for
 * onCreate to see the value.
 */
package cn.melnotec;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What every screen test does: start a screen, tap a view, see what it opened or said. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), screen);
		// setup drives create, start, resume and a visible window, so the view tree is ready for
		// findViewById.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs work posted during creation, such as fragment commits, before the test looks at the
		// screen.
		idle();
		return activity;
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view) {
		view.performClick();
		idle();
	}

	static void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	/** The next activity started by the app, or null. */
	static Intent opened() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void assertOpened(Class<?> screen) {
		// Fails with NullPointerException rather than an assertion message when nothing was
		// started.
		assertEquals(screen.getName(), opened().getComponent().getClassName());
	}

	/** Stores a value in "yyfpos", the preferences the screens read. */
	static void store(String key, String value) {
		// commit is synchronous, so the value is in place before the next start reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("yyfpos", 0).edit().putString(key, value).commit();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** On a phone where nothing takes the call, the call popup closes and says so. */
	static void assertCallRefusedIsTold(Activity main) {
		// Makes Robolectric refuse intents that no activity resolves, as on a phone without a
		// dialer.
		shadowOf(main.getApplication()).checkActivities(true);
		tap(main, R.id.rl_400);
		tap(popup().getContentView().findViewById(R.id.pw_call));
		assertFalse(popup().isShowing());
		// Window alpha must be back at 1 once the popup has closed.
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
		assertEquals("无法拨打电话", toast());
	}
}
