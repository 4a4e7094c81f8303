/*
 * Shows one unit conversion at a time in a ConversionFragment, first the one stored under the
 * "conversion" preference and then whichever the navigation drawer picks, where each drawer item
 * maps to an integer key used both for the Conversions title and for the fragment. The activity
 * listens for preference changes so that toggling "light_theme" recreates it with the other theme,
 * and it stops listening in onDestroy. During creation a progress dialog stays up until the banner
 * ad either loads or fails; only then is the interstitial first requested. From then on the
 * interstitial may show on drawer conversion picks and reloads after each close.
 */
package com.melviza.ucon;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melviza.ucon.fragment.ConversionFragment;
import com.melviza.ucon.b.HelpDialogFragment;
import com.melviza.ucon.model.Conversions;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Singleton lookup used here only to fetch the title resource for a conversion key.
	 */
	Conversions unitConverter;

	DrawerLayout drawerLayout;

	InterstitialAd interstitialAd;
	ProgressDialog progressDialog;

	HashMap<Object,Object> extras = new HashMap<>();

	public static AdView adView;

	/**
	 * Starting at 1 makes the first conversion pick try the interstitial: 1→2 shows it and resets
	 * to 0, then 0→1 skips and 1→2 shows again.
	 */
	int clickCount = 1;
	Boolean backPressed = false;

	public static int counter = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// BaseActivity chooses the theme before its own super call, so this must run before
		// setContentView inflates any views.
		super.onCreate(savedInstanceState);

		// Initialize default values for preferences
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		// Listen for changes so we can respond if necessary
		PreferenceHelper.getInstance(this).preferences.registerOnSharedPreferenceChangeListener(this);
		unitConverter = Conversions.getInstance();

		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setupToolbar();
		enableHomeButton();
		if(getDelegate().getSupportActionBar() != null) {
			getDelegate().getSupportActionBar().show();
		}

		// Defaults to key 0. The same number is used as a Conversions key and as a drawer menu
		// position below, so the menu order must match the key numbering.
		int lastViewedUnit = PreferenceHelper.getInstance(this).preferences.getInt("conversion", 0);

		setActionBarTitle(unitConverter.getConversion(lastViewedUnit).titleResId);

		drawerLayout = findViewById(R.id.drawer_layout);
		NavigationView navigationView = findViewById(R.id.navigation_drawer);

		navigationView.getMenu().getItem(lastViewedUnit).setChecked(true);

		navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem menuItem) {

				// Closing first means both the settings screen and a new conversion appear with
				// the drawer already shut.
				drawerLayout.closeDrawers();

				switch (menuItem.getItemId()) {
					// Settings is not checked and does not advance clickCount, so only conversion
					// picks count toward the interstitial.
					case R.id.drawer_settings:
						PreferencesActivity.start(MainActivity.this);
						break;

					default:
						menuItem.setChecked(true);

						// Show the interstitial on every second selection
						clickCount++;

						if (clickCount == 2) {
							// If the ad hasn't loaded yet this chance is lost, because the count
							// still resets to 0.
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();
							}
							clickCount = 0;
						}

						// Any conversion item not listed below keeps key 0, the same default used
						// for the stored preference.
						int unitKey = 0;
						switch (menuItem.getItemId()) {
							case R.id.drawer_cooking:
								unitKey = 1;
								break;
							case R.id.drawer_storage:
								unitKey = 2;
								break;
							case R.id.drawer_energy:
								unitKey = 3;
								break;
							case R.id.drawer_fuel:
								unitKey = 4;
								break;
							case R.id.drawer_length:
								unitKey = 5;
								break;
							case R.id.drawer_mass:
								unitKey = 6;
								break;
							case R.id.drawer_power:
								unitKey = 7;
								break;
							case R.id.drawer_pressure:
								unitKey = 8;
								break;
							case R.id.drawer_speed:
								unitKey = 9;
								break;
							case R.id.drawer_temperature:
								unitKey = 10;
								break;
							case R.id.drawer_time:
								unitKey = 11;
								break;
							case R.id.drawer_torque:
								unitKey = 12;
								break;
							case R.id.drawer_volume:
								unitKey = 13;
								break;
						}
						setActionBarTitle(unitConverter.getConversion(unitKey).titleResId);
						// replace removes the previous conversion fragment, so only one is ever in
						// the container; the title above uses the same key.
						getSupportFragmentManager().beginTransaction()
								.replace(R.id.fragment_container, ConversionFragment.newInstance(unitKey)).commit();
						break;
				}

				return true;
			}
		});

		// On recreation, for example after a theme change, the fragment manager restores the
		// fragment that was showing, which may not match the stored key.
		if(savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, ConversionFragment.newInstance(lastViewedUnit))
					.commit();
		}

		// This dialog stays up until the banner listener's onAdFailedToLoad or onAdLoaded closes it.
		progressDialog = ProgressDialog.show(MainActivity.this, "", null);
		progressDialog.onStart();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
		// Whenever a shown interstitial is closed, a fresh request is built and loaded.
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {

				// A shown interstitial can't be shown again, so each close starts a new load for
				// the next second pick.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);

			}

			@Override
			public final void onAdLoaded() {}

			@Override
			public final void onAdFailedToLoad(int errorCode) {}
		});

		adView = new AdView(this);
		adView.setAdUnitId("BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		// The banner listener's onAdFailedToLoad and onAdLoaded both load the interstitial and
		// dismiss the progress dialog. That is where the interstitial first gets requested.
		adView.setAdListener(new AdListener(){
			@Override
			public final void a() {}

			@Override
			public final void onAdFailedToLoad(int errorCode) {

				// Failure also starts the interstitial load, so it doesn't depend on the banner
				// succeeding.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);

				dismissDialog(progressDialog);
			}

			@Override
			public final void onAdLoaded() {

				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);

				dismissDialog(progressDialog);
			}

		});

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Swallows any exception from dismissing, such as the dialog's window being detached after the
	 * activity went away, so an ad callback arriving late doesn't crash.
	 */
	public static void dismissDialog(ProgressDialog progressDialog){
		try{
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		} catch(final IllegalArgumentException e) {

		} catch(final Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		// Released before super.onDestroy so the banner stops its work while the activity still
		// exists.
		adView.destroy();
		super.onDestroy();
		// Stop listening for preference changes
		PreferenceHelper.getInstance(this).preferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and never reaches super, so it always finishes this activity
		// directly.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			backPressed = true;
			MainActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Replaces BaseActivity's Home handling, which would finish, with opening the drawer.
			case android.R.id.home:
				// Open the navigation drawer at the start edge
				// A layout without a start drawer makes the Home tap throw rather than do nothing.
				drawerLayout.openDrawer(Gravity.START);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Recreate the activity when certain settings change
		if (key.equals("light_theme")) {
			// recreate runs onCreate again, where BaseActivity reads the new theme value.
			recreate();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Check the user preferences to see if we should show the help dialog
		final boolean showHelp = PreferenceHelper.getInstance(this).preferences.getBoolean("show_help", true);
		if (showHelp) {
			final HelpDialogFragment helpDialog = HelpDialogFragment.newInstance();
			helpDialog.show(getSupportFragmentManager(), HelpDialogFragment.TAG);
		}
	}
}
