/*
 * Drives the whole app under Robolectric and advances fake main-looper time with idle. The splash
 * delay, the ad answers that come back after 500 ms, the dialogs and the drawer slide therefore
 * run in a fixed order. Before each test, the singletons' static instance fields are cleared by
 * reflection while preferences and the database stay, so a later startMain acts like a new process
 * over stored data. Helpers pick drawer items, enter a value and units, and read the result. The
 * tests check start-up routing, results, kept unit choices, the drawer, the help dialog and the
 * theme setting.
 */
package com.melviza.ucon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melviza.ucon.a.ConverterDatabase;
import com.melviza.ucon.b.HelpDialogFragment;
import com.melviza.ucon.c.Conversion;
import com.melviza.ucon.model.Conversions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** A new process: the app's singletons start again; preferences and the database stay. */
	@Before
	public void restart() throws Exception {
		// Each listed class must declare a static field named instance; otherwise getDeclaredField
		// throws NoSuchFieldException and every test fails.
		for (Class<?> type : new Class<?>[] {PreferenceHelper.class, ConverterDatabase.class, Conversions.class}) {
			java.lang.reflect.Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			// A static field is set with a null target; the next getInstance call builds a new
			// object.
			instance.set(null, null);
		}
	}

	static void idle(long millis) {
		// Runs the main-looper tasks that fall due within this much fake time, delayed posts
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static MainActivity startMain() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 600 ms passes the 500 ms ad answers; drawerPicksConversionsAndSettings shows that the
		// progress dialog is gone by then.
		idle(600);
		return activity;
	}

	static void pick(MainActivity activity, int position) {
		Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_drawer)).getMenu();
		// Acts as a tap on the item at this position: 0 to 13 are conversions by key, and 14 opens
		// the settings.
		menu.performIdentifierAction(menu.getItem(position).getItemId(), 0);
		idle(100);
	}

	/** Robolectric draws no frame, so the drawer's slide is computed here once it is over. */
	static void settle(DrawerLayout drawerLayout) {
		idle(1000);
		drawerLayout.computeScroll();
		idle(100);
	}

	static void clickHome(Activity activity) {
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// Every ImageButton child of the toolbar is clicked; the navigation button is one of
			// them.
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
	}

	static String convert(Activity activity, String value, int from, int to) {
		((TextView) activity.findViewById(R.id.value)).setText(value);
		((Spinner) activity.findViewById(R.id.from_unit)).setSelection(from);
		((Spinner) activity.findViewById(R.id.to_unit)).setSelection(to);
		// Setting the text recomputes at once; this idle runs whatever the spinner selections post
		// before the result is read.
		idle(100);
		return ((TextView) activity.findViewById(R.id.result)).getText().toString();
	}

	static int selected(Activity activity, int spinnerId) {
		return ((Spinner) activity.findViewById(spinnerId)).getSelectedItemPosition();
	}

	@Test
	public void startGoesFromTheSplashThroughTheAdsToTheLastConversion() {
		Context app = RuntimeEnvironment.getApplication();
		// commit writes at once, so the preference is there before the splash starts; key 5 is
		// Length.
		PreferenceHelper.getInstance(app).preferences.edit().putInt("conversion", 5).commit();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.melviza.ucon");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// At 600 ms nothing has started yet; by 1200 ms the splash has started MainActivity and
		// closed its wait dialog.
		idle(600);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(600);
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());
		assertFalse(wait.isShowing());
		// The started intent goes to a new MainActivity, which opens the conversion stored in the
		// preference.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertEquals("Length", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void conversionShowsTheResultAsValueAndUnitsChange() {
		MainActivity activity = startMain();
		pick(activity, 5);
		// Length: 1 km is 1 * 1000 = 1000 m in the base and shows as 1000 m. In cm it is 1000 /
		// 0.01 = 100000.
		assertEquals("1000", convert(activity, "1", 1, 0));
		assertEquals("100000", convert(activity, "1", 1, 2));
		// Empty text does not parse, so the result is cleared.
		assertEquals("", convert(activity, "", 1, 2));
		pick(activity, 10);
		// 100 °C gives a base of 373.15 K, and (373.15 - 255.372...) / (5/9) = 212 °F.
		assertEquals("212", convert(activity, "100", 0, 1));
		pick(activity, 4);
		// 5 L/100 km is 100 / 5 = 20 km/L; the reverse is 100 / 20 = 5.
		assertEquals("20", convert(activity, "5", 0, 1));
		assertEquals("5", convert(activity, "20", 1, 0));
		// 0 km/L gives an infinite base, which BigDecimal rejects, so no result is shown.
		assertEquals("", convert(activity, "0", 1, 0));
	}

	@Test
	public void unitChoicesAndTheLastConversionLastAfterARestart() throws Exception {
		MainActivity activity = startMain();
		pick(activity, 5);
		// The unit change is saved on the serial executor.
		convert(activity, "1", 2, 4);
		pick(activity, 6);
		// Mass was never changed, so it starts at its default position 0.
		assertEquals(0, selected(activity, R.id.from_unit));
		pick(activity, 5);
		assertEquals(2, selected(activity, R.id.from_unit));

		CountDownLatch saved = new CountDownLatch(1);
		// This runnable is queued after the saves on the same serial executor, so when it runs the
		// saves have finished and the database holds the choice before the restart.
		AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
		assertTrue(saved.await(10, TimeUnit.SECONDS));
		// With the singletons cleared, the next start must read the unit choice from the database
		// and the last conversion from preferences.
		restart();
		activity = startMain();
		assertEquals("Length", activity.getSupportActionBar().getTitle());
		assertEquals(2, selected(activity, R.id.from_unit));
		assertEquals(4, selected(activity, R.id.to_unit));
	}

	@Test
	public void drawerPicksConversionsAndSettings() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.progressDialog.isShowing());
		idle(600);
		assertFalse(activity.progressDialog.isShowing());
		idle(1000);
		// A second later no main-looper task is still scheduled.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		NavigationView drawer = activity.findViewById(R.id.navigation_drawer);
		DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
		assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
		// MainActivity takes a menu position for a conversion key, and unit positions for units.
		for (int key = 0; key < 14; key++) {
			Conversion conversion = Conversions.getInstance().getConversion(key);
			// Menu position key must show that conversion's title, and each unit array must have
			// exactly as many names as the conversion has units.
			assertEquals(activity.getText(conversion.titleResId), drawer.getMenu().getItem(key).getTitle());
			assertEquals(conversion.units.length, activity.getResources().getStringArray(conversion.unitNamesResId).length);
		}
		// The home button opens the drawer, and settle lets the slide finish.
		clickHome(activity);
		settle(drawerLayout);
		assertTrue(drawerLayout.isDrawerOpen(Gravity.START));

		pick(activity, 6);
		settle(drawerLayout);
		assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
		assertTrue(drawer.getMenu().getItem(6).isChecked());
		assertEquals("Mass", activity.getSupportActionBar().getTitle());
		// The fragment on screen was created with key 6.
		assertEquals(6, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getArguments().getInt("key"));

		// Position 14 comes after the conversions and starts PreferencesActivity.
		pick(activity, 14);
		assertEquals(PreferencesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// With the drawer closed, back finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpShowsAtStartUntilItsButtonIsTapped() {
		AlertDialog help = (AlertDialog) ((DialogFragment) startMain().getSupportFragmentManager()
				.findFragmentByTag(HelpDialogFragment.TAG)).getDialog();
		assertTrue(help.isShowing());
		help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
		assertFalse(help.isShowing());
		// After the tap, a new start shows no help dialog.
		assertNull(startMain().getSupportFragmentManager().findFragmentByTag(HelpDialogFragment.TAG));
	}

	@Test
	public void settingsSwitchTheThemeAndTheHelp() throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		pick(main.get(), 14);
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class,
				shadowOf(main.get()).getNextStartedActivity()).setup().get();
		PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
				.findFragmentById(R.id.fragment_container);
		((CheckBoxPreference) fragment.findPreference("light_theme")).setChecked(true);
		((CheckBoxPreference) fragment.findPreference("show_help")).setChecked(false);
		clickHome(settings);
		assertTrue(settings.isFinishing());
		idle(100);
		// The main activity that stayed open already uses the light theme.
		assertEquals(R.style.AppThemeLight, main.get().getThemeResId());

		// After a new process the theme setting holds, and the help dialog that was turned off
		// stays hidden.
		restart();
		MainActivity activity = startMain();
		assertEquals(R.style.AppThemeLight, activity.getThemeResId());
		assertNull(activity.getSupportFragmentManager().findFragmentByTag(HelpDialogFragment.TAG));
	}
}
