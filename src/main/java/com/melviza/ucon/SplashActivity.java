/*
 * Shows a bottom progress dialog while trying to display one interstitial before opening
 * MainActivity. It first loads the com.facebook.ads interstitial; if that reports an error, it
 * loads a Google Mobile Ads interstitial instead. Closing whichever ad showed, or a failed second
 * load, starts MainActivity. A 7.5-second timer races these loads: waiting is cleared once an ad
 * loads, and if it is still set when the timer fires, the timer navigates and sets navigated,
 * which keeps later loads from showing. Each path that navigates dismisses the dialog and finishes
 * this activity first.
 */
package com.melviza.ucon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

	Timer timer;
	Intent mainIntent;
	InterstitialAd adMobInterstitial;
	ProgressDialog progressDialog;
	Activity activity;
	com.facebook.ads.InterstitialAd facebookAd;
	/**
	 * Cleared when an ad loads or the fallback fails, telling the timer not to navigate.
	 */
	Boolean waiting = true;
	/**
	 * Set only by the timer; ad callbacks check it so an ad arriving late isn't shown over
	 * MainActivity.
	 */
	Boolean navigated = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ScreenMetrics screenMetrics = new ScreenMetrics(this);
		float heightPx = screenMetrics.heightPx;
		// densityDpi/160 is pixels per dp. At 480dpi that gives 3.0 × 720 = 2160px, so a 1080×2280
		// screen, with 1080 as its shorter side, stays portrait.
		float widthPx = screenMetrics.widthPx;
		// Portrait when the shorter screen side is at most 720dp
		if((heightPx > widthPx ? widthPx:heightPx) <= (screenMetrics.context.getResources().getDisplayMetrics().densityDpi/(float) DisplayMetrics.DENSITY_DEFAULT)*720){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		mainIntent = new Intent(SplashActivity.this, MainActivity.class);
		activity = this;

		progressDialog = new ProgressDialog(this, R.style.MyTheme);
		// Not cancelable, so Back can't dismiss it while the ads are loading.
		progressDialog.setCancelable(false);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
		progressDialog.show();

		facebookAd = new com.facebook.ads.InterstitialAd(this, "FACEBOOK_PLACEMENT_ID");
		facebookAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void b() {

			}

			@Override
			public void onInterstitialDismissed() {
				if (progressDialog != null && progressDialog.isShowing()) {
					try {
						progressDialog.dismiss();
					} catch (final Throwable e) {
					}
				}
				finish();
				startActivity(mainIntent);
			}

			@Override
			public void a() {

			}

			@Override
			public void onAdLoaded(Ad ad) {
				// If the timer already navigated, the loaded ad is dropped. Otherwise clearing
				// waiting keeps the timer from leaving while the ad is on screen.
				if(!navigated){
					waiting = false;
					if (progressDialog != null && progressDialog.isShowing()) {
						try {
							progressDialog.dismiss();
						} catch (final Throwable e) {
						}
					}
					facebookAd.show();
				}
			}

			@Override
			public void onError(AdError error) {

				// Uses the saved activity field because this inside the listener refers to the
				// listener, not the activity.
				adMobInterstitial = new InterstitialAd(activity);
				adMobInterstitial.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
				adMobInterstitial.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						if (!navigated) {
							if (progressDialog != null && progressDialog.isShowing()) {
								try {
									progressDialog.dismiss();
								} catch (final Throwable e) {
								}
							}
							// A failed fallback navigates at once instead of waiting for the
							// timer.
							waiting = false;
							finish();
							startActivity(mainIntent);
						}
					}

					@Override
					public void onAdLoaded() {
						if (!navigated) {
							if (progressDialog != null && progressDialog.isShowing()) {
								try {
									progressDialog.dismiss();
								} catch (final Throwable e) {
								}
							}
							waiting = false;
							adMobInterstitial.show();
						}
					}

					@Override
					public void onAdClosed() {
						if (progressDialog != null && progressDialog.isShowing()) {
							try {
								progressDialog.dismiss();
							} catch (final Throwable e) {
							}
						}
						finish();
						startActivity(mainIntent);
					}
				});

				AdRequest adRequest = new AdRequest.Builder().build();
				adMobInterstitial.loadAd(adRequest);
			}
		});
		facebookAd.loadAd();

		// Obtain access to a alarm to finish splash
		timer = new Timer();
		// TimerTask runs on a background thread, so dialog and navigation work is posted to the UI
		// thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Still true means no ad loaded within 7500 ms and the fallback hadn't
						// failed.
						if (waiting) {
							if (progressDialog != null && progressDialog.isShowing()) {
								try {
									progressDialog.dismiss();
								} catch (final Throwable e) {
								}
							}
							navigated = true;
							finish();
							startActivity(mainIntent);
						}
					}
				});

			}
		}, 7500);
	}

	@Override
	protected void onDestroy() {
		// Stops the timer from navigating after this activity is gone, for example once an ad path
		// already finished it.
		timer.cancel();
		if(facebookAd != null) {
			facebookAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Records the display size in pixels once, when it is constructed.
	 */
	public final class ScreenMetrics {
		Context context;
		float heightPx;
		float widthPx;

		public ScreenMetrics(Context context){
			this.context = context;
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			heightPx = displayMetrics.heightPixels;
			widthPx = displayMetrics.widthPixels;
		}
	}
}
