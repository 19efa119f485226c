/*
 * Robolectric tests of the Settings screen. Its two grids list the same fourteen apps, the first
 * in order and the second reversed, and each item pairs a name with drawable icon_N and opens a
 * page when tapped. The rate, cancel and exit buttons and the key handling are checked as well. A
 * fresh Settings is built before each test, and the helpers read the most recent started intent
 * from its shadow. Exit and back are checked by trapping System.exit with a temporary security
 * manager.
 */
package com.cyterix.photo.background.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Names in grid1 order, where position i shows icon_(i+1). grid2 at position i shows NAMES[13
	 * - i] with icon_(14 - i), so position 0 has the last name and icon_14.
	 */
	private static final String[] NAMES = {"Phone Details", "Flow Connection Free", "Super Sound Bubbles",
			"Transparent Wallpaper", "Video To Image", "Holi Live Wallpaper", "Tattoos on Photo", "Shake Camera",
			"Shree Ram Live Wallpaper", "My Photo Puzzle", "Photo On Pilow", "Photo On Stone", "Lizard On Phone",
			"Wedding Photo Frame"};
	/**
	 * Pages of the first and last entries, used to check both ends of each grid.
	 */
	private static final String FIRST_PAGE = "https://play.google.com/store/apps/details?id=com.sampleapps.phone.details&hl=en";
	private static final String LAST_PAGE = "https://play.google.com/store/apps/details?id=com.sampleapps.wedding.photoframe&hl=en";

	private Settings settings;

	@Before
	public void open() {
		settings = Robolectric.buildActivity(Settings.class).setup().get();
	}

	@Test
	public void firstGridListsTheAppsInOrderAndOpensTheirPages() {
		GridView grid = settings.findViewById(R.id.grid1);
		assertEquals(NAMES.length, grid.getAdapter().getCount());
		for (int i = 0; i < NAMES.length; i++) {
			assertApp(grid, i, NAMES[i], i + 1);
		}
		assertEquals(FIRST_PAGE, tap(grid, 0));
		assertEquals(LAST_PAGE, tap(grid, 13));
	}

	@Test
	public void secondGridListsTheAppsInReverseAndOpensTheirPages() {
		GridView grid = settings.findViewById(R.id.grid2);
		assertEquals(NAMES.length, grid.getAdapter().getCount());
		for (int i = 0; i < NAMES.length; i++) {
			assertApp(grid, i, NAMES[13 - i], 14 - i);
		}
		assertEquals(LAST_PAGE, tap(grid, 0));
		assertEquals(FIRST_PAGE, tap(grid, 13));
	}

	@Test
	public void rateUsOpensTheAppsOwnPage() {
		settings.findViewById(R.id.rateBtn).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.cyterix.photo.background.changer",
				intent.getDataString());
	}

	@Test
	public void cancelReturnsToMainActivity() {
		settings.findViewById(R.id.cancelBtn).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// Cancel must set FLAG_ACTIVITY_CLEAR_TOP and must not finish Settings itself.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertFalse(settings.isFinishing());
	}

	@Test
	public void exitEndsTheProcess() {
		assertEndsProcess(() -> settings.findViewById(R.id.exitBtn).performClick());
	}

	@Test
	public void backKeyEndsTheProcessAndOtherKeysLeaveTheScreenOpen() {
		// Any key other than back must return false and must neither finish the screen nor kill
		// the process.
		assertFalse(settings.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(settings.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertEndsProcess(() -> settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	private void assertApp(GridView grid, int position, String name, int icon) {
		// A null convertView makes the adapter build a fresh item, so text and icon reflect only
		// the binding for this position.
		View item = grid.getAdapter().getView(position, null, grid);
		assertEquals(name, ((TextView) item.findViewById(R.id.grid_text)).getText().toString());
		ImageButton image = item.findViewById(R.id.grid_image);
		// The icon is looked up by name from its 1-based number; an unknown name gives 0, which
		// fails the comparison.
		int iconId = settings.getResources().getIdentifier("icon_" + icon, "drawable", settings.getPackageName());
		assertEquals(iconId, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	private String tap(GridView grid, int position) {
		// The click goes to the item's image button, so the tested listener is the one on that
		// button, not an item-click listener on the grid.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.grid_image).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/** Runs the action with System.exit trapped, and checks that it ends the screen and the process. */
	private void assertEndsProcess(Runnable action) {
		SecurityManager previous = System.getSecurityManager();
		// A one-element array lets the anonymous manager store the exit code; -1 remains if
		// checkExit never ran.
		int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing stops System.exit and unwinds out of action.run, so the fail call is
				// skipped; the catch swallows only this exception.
				throw new SecurityException("exit trapped");
			}
		});
		try {
			action.run();
			fail("System.exit was not called");
		} catch (SecurityException expected) {
		} finally {
			// Restored in finally so that exit is not left blocked for later tests when the action
			// fails.
			System.setSecurityManager(previous);
		}
		// Besides exit status 0, the action must have finished the screen, moved its task back and
		// killed its own pid, which Robolectric records without ending the test process.
		assertEquals(0, status[0]);
		assertTrue(settings.isFinishing());
		assertTrue(shadowOf(settings).isTaskMovedToBack());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
