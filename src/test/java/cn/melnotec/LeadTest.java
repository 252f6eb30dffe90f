/*
 * Checks when leadactivity shows its four-page intro and when it hands over to GuideActivity.
 * Reaching the last page opens the guide and finishes the intro, and later starts go straight to
 * the guide. The "savename" preferences and the "1.0_first" value in "yyfpos" decide which
 * happens.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class LeadTest extends AppTest {

	static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("savename", 0);
	}

	@Test
	public void introLeadsToGuideAndIsSkippedNextTime() {
		leadactivity intro = start(leadactivity.class);
		assertFalse(intro.isFinishing());
		assertNull(opened());
		ViewPager pager = (ViewPager) intro.findViewById(R.id.viewpager1);
		assertEquals(4, pager.getAdapter().getCount());
		// Smooth scrolling, so the page change completes only as frames are computed below.
		pager.setCurrentItem(3, true);
		// The frames in which the pager settles on the page, each reporting the scroll.
		for (int frame = 0; frame < 60; frame++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			pager.computeScroll();
		}
		assertOpened(GuideActivity.class);
		assertNull(opened());
		assertTrue(intro.isFinishing());

		leadactivity again = start(leadactivity.class);
		assertOpened(GuideActivity.class);
		assertTrue(again.isFinishing());
	}

	@Test
	public void introShowsAgainForANewVersionAndAfterEvery100thSkip() {
		// times starts at 99, so one more skip reaches the count after which the intro is shown
		// again.
		saved().edit().putBoolean("silentMOde", true).putInt("times", 99).commit();
		store("1.0_first", "N");
		start(leadactivity.class);
		assertOpened(GuideActivity.class);
		assertFalse(start(leadactivity.class).isFinishing());

		start(leadactivity.class);
		assertOpened(GuideActivity.class);
		// An empty 1.0_first counts as a new version; the second start after it shows the intro.
		store("1.0_first", "");
		start(leadactivity.class);
		// Discards whatever the first start opened, so later checks see an empty queue.
		opened();
		assertFalse(start(leadactivity.class).isFinishing());
	}
}
