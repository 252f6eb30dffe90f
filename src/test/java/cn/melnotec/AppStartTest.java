/*
 * Resolves the launcher activity through the package manager instead of naming it, starts it, and
 * prints its class and every visible text so a run shows which screen opened. The assertions then
 * require that screen to be leadactivity, with a four-page pager showing 欢迎使用 1/4.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher would and prints the screen that opened:
 * mvn -q test -Dtest=AppStartTest
 */
public class AppStartTest extends AppTest {

	@Test
	public void launcherOpensTheIntro() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		// get(0) takes the first match, so the manifest must declare at least one launcher entry.
		Activity screen = start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class));
		StringBuilder texts = new StringBuilder();
		collectTexts(screen.getWindow().getDecorView(), texts);
		System.out.println("Screen: " + screen.getClass().getName() + "\nTexts shown:" + texts);

		assertEquals(leadactivity.class, screen.getClass());
		ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager1);
		assertEquals(4, pager.getAdapter().getCount());
		assertTrue(texts.toString().contains("欢迎使用 1/4"));
	}

	static void collectTexts(View view, StringBuilder out) {
		// A hidden view skips its whole subtree, so text in its children is left out too.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped; each one found goes on its own indented line.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
