/*
 * Drives a freshly launched SlideMenu under Robolectric. Helpers type into fields by view id,
 * press buttons by their label and write settings, and the tests then read the result fields.
 * Calculations read the settings when Calculate is pressed. Switching page fragments and
 * redisplaying results follow controller.pause().resume(). Drawer choices and fragment changes
 * only land after the main looper is idled.
 */
package com.dralevia.angularerrorcheck;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {
	/**
	 * The same controller is kept so tests can pause and resume the very activity they are typing
	 * into.
	 */
	private ActivityController<SlideMenu> controller;
	private SlideMenu menu;

	@Before
	public void launch() throws Exception {
		controller = Start.launch();
		menu = controller.get();
	}

	/**
	 * Null when no fragment is in the container. press would then fail on getView().
	 */
	private Fragment page() {
		return menu.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/**
	 * Ids are looked up across the whole activity, so the same id reaches whichever page is
	 * showing. A view that is not an EditText throws ClassCastException.
	 */
	private void type(int id, String text) {
		((EditText) menu.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((EditText) menu.findViewById(id)).getText().toString();
	}

	/**
	 * Searches only the current page's views, so drawer titles cannot match. found.get(0) throws
	 * if no view carries the label.
	 */
	private void press(String label) {
		ArrayList<View> found = new ArrayList<>();
		page().getView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/**
	 * commit() writes synchronously, so the next read sees the value. Numeric choices are stored
	 * as strings, the way ListPreference keeps them.
	 */
	private void setting(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(menu).edit().putString(key, value).commit();
	}

	/**
	 * The drawer opens without animation. The third-title check confirms this ListView is the
	 * drawer's list before clicking. The final idle lets the page swap complete.
	 */
	private void chooseSection(int position) {
		((DrawerLayout) menu.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
		shadowOf(getMainLooper()).idle();
		ListView sections = (ListView) menu.findViewById(R.id.navigation_drawer);
		assertEquals(menu.getString(R.string.title_section3), sections.getItemAtPosition(2));
		shadowOf(sections).performItemClick(position);
		shadowOf(getMainLooper()).idle();
	}

	/** Page one, angle and distance to error, in degrees, minutes, seconds and distance. */
	private String pageOne(String d, String m, String s, String dist) {
		type(R.id.editText, d);
		type(R.id.editText2, m);
		type(R.id.editText3, s);
		type(R.id.editText4, dist);
		press("Calculate");
		return text(R.id.editText5);
	}

	/** Page two, error and distance to an angle in degrees, minutes and seconds. */
	private void pageTwo(String error, String dist) {
		type(R.id.editText4, error);
		type(R.id.editText5, dist);
		press("Calculate");
	}

	// Start, drawer and sections

	@Test
	public void startShowsPageOneWithEmptyFieldsAndTheTitle() {
		assertTrue(page() instanceof menu1_Fragment);
		assertEquals("", text(R.id.editText));
		assertEquals("", text(R.id.editText5));
		// At start the action bar shows app_name rather than a section title.
		assertEquals(menu.getString(R.string.app_name), menu.getSupportActionBar().getTitle());
	}

	@Test
	public void placeholderFragmentSetsItsSectionTitle() {
		// commitNow applies the swap at once. The rebuilt options menu, after idling, sets the
		// title for section 2.
		menu.getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, SlideMenu.PlaceholderFragment.newInstance(2)).commitNow();
		menu.supportInvalidateOptionsMenu();
		shadowOf(getMainLooper()).idle();
		assertEquals(menu.getString(R.string.title_section2), menu.getSupportActionBar().getTitle());
	}

	@Test
	public void drawerSectionBringsItsPageAndCloses() {
		chooseSection(1);
		assertTrue(page() instanceof menu2_Fragment);
		View screen = menu.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < 20; frame++) { // the drawer slides shut as frames are drawn
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
			screen.draw(canvas);
		}
		assertFalse(((DrawerLayout) menu.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void drawerFollowsUnitPreference2() {
		setting("Unit_preference2", "1000");
		// The pause and resume makes the activity reread Unit_preference2, so section 2 brings the
		// alternative page-three fragment.
		controller.pause().resume();
		chooseSection(2);
		assertTrue(page() instanceof menu3_Fragmentmm);
	}

	// The three pages

	@Test
	public void pageOneComputesErrorAndClears() {
		// One degree over a distance of 100 gives 1.745 at the default three decimals.
		assertEquals("1.745", pageOne("1", "", "", "100"));
		press("Clear");
		assertEquals("", text(R.id.editText));
		assertEquals("", text(R.id.editText5));
		assertEquals("", pageOne(".", "-", "", "100")); // a lone point or sign counts as empty
		// A blank result stays blank after resume, since only filled results are recomputed.
		controller.pause().resume();
		assertEquals("", text(R.id.editText5));
	}

	@Test
	public void pageTwoComputesAngleAndClears() {
		chooseSection(1);
		pageTwo("1.745", "100");
		assertEquals("", text(R.id.editText));
		// Error 1.745 over 100 is expected to come back as 0°59'59.23", with the degrees field
		// left empty.
		assertEquals("59", text(R.id.editText2));
		assertEquals("59.23", text(R.id.editText3));
		press("Clear");
		assertEquals("", text(R.id.editText3));
		assertEquals("", text(R.id.editText4));

		setting("Trig_preference1", "3"); // no angle has a sine above 1
		controller.pause().resume();
		// An error of 200 over a distance of 100 has no angle, so the field stays empty and the
		// alert appears.
		pageTwo("200", "100");
		assertEquals("", text(R.id.editText2));
		assertEquals("Error exceeds distance", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		controller.pause().resume();
		// The failed calculation also survives a resume without filling the seconds field.
		assertEquals("", text(R.id.editText3));
	}

	@Test
	public void pageThreeComputesDistanceAndClears() {
		chooseSection(2);
		type(R.id.editText, "1");
		type(R.id.editText4, "1.745");
		press("Calculate");
		assertEquals("99.979", text(R.id.editText5));
		press("Clear");
		assertEquals("", text(R.id.editText));
		assertEquals("", text(R.id.editText5));
	}

	// The rules the pages rest on

	@Test
	public void trigChoosesTheFormulaAndUnitScales() {
		setting("Unit_preference", "1000");
		setting("Trig_preference1", "2");
		// These values match 1000·100·tan 1° = 1745.50649 and 1000·100·sin 1° = 1745.24064, each
		// cut to three decimals.
		assertEquals("1745.506", pageOne("1", "", "", "100"));
		setting("Trig_preference1", "3");
		assertEquals("1745.241", pageOne("1", "", "", "100"));
	}

	@Test
	public void decimalsAndRoundingModeComeFromSettings() {
		setting("Round_preference", "2");
		// With two decimals 1.745… shows 1.75. RoundType_preference 1 then gives 1.74, so that
		// mode drops the last digit where the default rounds up.
		assertEquals("1.75", pageOne("1", "", "", "100"));
		setting("RoundType_preference", "1");
		assertEquals("1.74", pageOne("1", "", "", "100"));
	}

	@Test
	public void minutesOrSecondsOfSixtyAreRejectedInDmsMode() {
		// In DMS mode a minutes value of 60 is refused: the result stays empty and an alert
		// explains why.
		assertEquals("", pageOne("1", "60", "", "100"));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Invalid DMS Input", shadowOf(alert).getMessage().toString());
		// putBoolean is needed here because DMS_preference is a boolean, unlike the string-valued
		// settings.
		PreferenceManager.getDefaultSharedPreferences(menu).edit().putBoolean("DMS_preference", false).commit();
		// Clearing the recorded dialog lets assertNull prove that the next calculation raises
		// none.
		ShadowAlertDialog.reset();
		// With DMS off, 60 seconds is accepted and counts as an extra minute, giving 1.774 instead
		// of 1.745 for 1° alone.
		assertEquals("1.774", pageOne("1", "", "60", "100"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void zeroAngleOrDistanceLeavesResultsBlank() {
		// A zero distance or a zero angle leaves the result empty rather than showing 0.
		assertEquals("", pageOne("1", "", "", "0"));
		assertEquals("", pageOne("0", "", "", "100"));
		chooseSection(1);
		pageTwo("0", "100");
		assertEquals("", text(R.id.editText3));
	}

	// Settings

	@Test
	public void settingsAreStoredAndTakeEffectOnResume() {
		pageOne("1", "", "", "100");
		// The settings menu item starts MyPreferencesFragment by class name, and the shadow
		// records that intent.
		shadowOf(menu).clickMenuItem(R.id.action_settings);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(MyPreferencesFragment.class.getName(), intent.getComponent().getClassName());
		// Setting values on this activity's ListPreferences writes to the same default
		// SharedPreferences the SlideMenu reads.
		MyPreferencesFragment settings = Robolectric.buildActivity(MyPreferencesFragment.class, intent).setup().get();
		for (String key : new String[]{"Unit_preference", "Unit_preference2", "Round_preference", "Round_preference2",
				"Round_preference3", "RoundType_preference", "DMS_preference", "Trig_preference1"}) {
			assertNotNull(key, settings.findPreference(key));
		}
		((ListPreference) settings.findPreference("Trig_preference1")).setValue("2");
		((ListPreference) settings.findPreference("Round_preference")).setValue("1");
		controller.pause().resume();
		// On resume, the earlier result is recomputed with tangent and one decimal: 1.7455 becomes
		// 1.7.
		assertEquals("1.7", text(R.id.editText5));

		((ListPreference) settings.findPreference("Unit_preference")).setValue("1000");
		controller.pause().resume();
		shadowOf(getMainLooper()).idle();
		assertTrue(page() instanceof menu1_Fragmentmm);
	}
}
