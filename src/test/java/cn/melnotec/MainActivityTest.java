/*
 * Checks MainActivity's tab bar and dialogs. The four parallel arrays give, per tab index, the tap
 * target, icon view, label view and selected icon, and FRAGMENTS the fragment expected in
 * main_viewArea. assertTab requires exactly the given tab to carry its selected icon and blue
 * label while the rest stay grey. Further tests cover the tiyan extra choosing the opening tab,
 * the back-key prompt finishing every registered screen, and the real-name prompt raised by an
 * isAuthentication extra.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.melnotec.fragment.MainT1Fragment;
import cn.melnotec.fragment.MainT2MineFragment;
import cn.melnotec.fragment.MainT3Fragment;
import cn.melnotec.fragment.MainT4KeFuFragment;

public class MainActivityTest extends AppTest {
	private static final int[] TABS = { R.id.main_t1_layout, R.id.main_t2_layout, R.id.main_t3_layout, R.id.main_t4_layout };
	private static final int[] IMAGES = { R.id.main_t1_image, R.id.main_t2_image, R.id.main_t3_image, R.id.main_t4_image };
	private static final int[] TEXTS = { R.id.main_t1_text, R.id.main_t2_text, R.id.main_t3_text, R.id.main_t4_text };
	private static final int[] SELECTED = { R.drawable.shouye_xuanzhong11, R.drawable.wode_xuanzhong11,
			R.drawable.fenxiang_xuanzhong11, R.drawable.kefu_xuanzhong11 };
	private static final Class<?>[] FRAGMENTS = { MainT1Fragment.class, MainT2MineFragment.class,
			MainT3Fragment.class, MainT4KeFuFragment.class };

	static void assertTab(Activity main, int tab, int[] selectedIcons) {
		for (int t = 0; t < TABS.length; t++) {
			ImageView icon = (ImageView) main.findViewById(IMAGES[t]);
			int color = ((TextView) main.findViewById(TEXTS[t])).getCurrentTextColor();
			// Compares the resource the icon was made from with the tab's selected icon; the match
			// must hold for the chosen tab only.
			assertEquals(t == tab, shadowOf(icon.getDrawable()).getCreatedFromResId() == selectedIcons[t]);
			// 0xff82858b is the opaque value Color.parseColor returns for #82858b.
			assertEquals(t == tab ? 0xff649fd7 : 0xff82858b, color);
		}
	}

	static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_viewArea);
	}

	@Test
	public void eachTabShowsItsFragmentIconAndColour() {
		MainActivity main = start(MainActivity.class);
		int width = main.getWindowManager().getDefaultDisplay().getWidth();
		// A 480-pixel-wide display, for example, gives a 68-pixel bar.
		assertEquals(width / 7, main.findViewById(R.id.mainl1).getLayoutParams().height);
		// Tab 0 is checked last, after another tab was chosen, so its tap is shown to restore it
		// and not just match the starting state.
		for (int tab = 3; tab >= 0; tab--) {
			tap(main, TABS[tab]);
			assertEquals(FRAGMENTS[tab], shown(main).getClass());
			assertTab(main, tab, SELECTED);
		}
	}

	@Test
	public void tiyanExtraPicksTheFirstTab() {
		// Extra i must open tab i; an unknown value falls back to tab 0.
		String[] extras = { "other", "tiyan2", "tiyan3", "tiyan4" };
		for (int tab = 0; tab < extras.length; tab++) {
			MainActivity main = start(MainActivity.class, new Intent().putExtra("tiyan", extras[tab]));
			assertEquals(FRAGMENTS[tab], shown(main).getClass());
			assertTab(main, tab, SELECTED);
		}
	}

	@Test
	public void backAsksToLeaveAndConfirmFinishesEveryScreen() {
		// The list is static and outlives earlier tests, so it is emptied to hold only the two
		// screens started here.
		BaseActivity.allActivity.clear();
		MessageOfFee other = start(MessageOfFee.class);
		MainActivity main = start(MainActivity.class);
		// Calls onKeyDown directly; the back key must raise the prompt instead of finishing the
		// screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("确定要退出吗？", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());

		tap(prompt.findViewById(R.id.dialog_negative));
		assertFalse(prompt.isShowing());
		// Cancelling only closes the prompt; the screen stays.
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
		assertTrue(main.isFinishing());
		// A screen other than MainActivity finishes too, because confirming walks the whole shared
		// list, so MessageOfFee must register itself.
		assertTrue(other.isFinishing());
	}

	@Test
	public void unverifiedMerchantIsAskedForRealName() {
		start(MainActivity.class);
		// No isAuthentication extra, no prompt.
		assertNull(ShadowDialog.getLatestDialog());

		// The value "A" must count as unverified and raise the prompt.
		start(MainActivity.class, new Intent().putExtra("isAuthentication", "A"));
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("我要实名", ((TextView) prompt.findViewById(R.id.dialog_negative)).getText().toString());
		tap(prompt.findViewById(R.id.dialog_negative));
		assertOpened(AuthenticationActivity.class);

		// The positive button must close the prompt.
		tap(prompt.findViewById(R.id.dialog_positive));
		assertFalse(prompt.isShowing());
	}
}
