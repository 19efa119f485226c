/*
 * Robolectric tests of how the app starts and of back on the main screen. The first test finds the
 * launcher activity through the package's launch intent. It checks that this activity shows the
 * splash drawable and starts nothing at first, then waits until it starts MainActivity, which must
 * happen at least two seconds after setup began. The second test checks that back on MainActivity
 * starts Settings while MainActivity stays open.
 */
package com.cyterix.photo.background.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsSplashThenMainActivity() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher is resolved from the launch intent rather than named, so the test follows
		// whichever activity the manifest marks as launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// Taken before setup, so the two-second minimum counts from before the splash existed.
		long start = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// Assumes the splash's content view is a single ImageView.
		ImageView art = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash, shadowOf(art.getDrawable()).getCreatedFromResId());

		ShadowActivity shadow = shadowOf(splash);
		assertNull(shadow.getNextStartedActivity());
		Intent next = null;
		// Polls every 50 ms for at most ten seconds of wall time; if nothing was started by then,
		// next stays null and the test fails.
		while (next == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			next = shadow.getNextStartedActivity();
		}
		assertNotNull(next);
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backOnMainActivityOpensExitScreenOnly() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Back must only stack the exit screen, not finish MainActivity.
		assertFalse(main.isFinishing());
	}
}
