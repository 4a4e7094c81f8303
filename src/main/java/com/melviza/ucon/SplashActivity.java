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

import com.facebook.ads.i;
import com.facebook.ads.j;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that shows a Facebook ad, or an AdMob interstitial if that fails, before opening
 * MainActivity. A 7.5 s timer opens MainActivity if no ad is being shown.
 */
public class SplashActivity extends AppCompatActivity {

	Timer timer;
	Intent mainIntent;
	h adMobInterstitial;
	ProgressDialog progressDialog;
	Activity activity;
	i facebookAd;
	/**
	 * waiting turns false once an ad is about to show. navigated is set only by the timer, so late
	 * ad callbacks then skip opening a second MainActivity.
	 */
	Boolean waiting = true;
	Boolean navigated = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ScreenMetrics screenMetrics = new ScreenMetrics(this);
		float heightPx = screenMetrics.heightPx;
		float widthPx = screenMetrics.widthPx;
		// Portrait when the shorter screen side is at most 720dp
		if((heightPx > widthPx ? widthPx:heightPx) <= (screenMetrics.context.getResources().getDisplayMetrics().densityDpi/160f)*720){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		mainIntent = new Intent(SplashActivity.this, MainActivity.class);
		activity = this;

		progressDialog = new ProgressDialog(this, R.style.MyTheme);
		progressDialog.setCancelable(false);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
		progressDialog.show();

		facebookAd = new i(this, "FACEBOOK_PLACEMENT_ID");
		facebookAd.b = new j() {
			@Override
			public void b() {

			}

			@Override
			public void c() {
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
			public void a(com.facebook.ads.a_2 ad) {
				if(!navigated){
					waiting = false;
					if (progressDialog != null && progressDialog.isShowing()) {
						try {
							progressDialog.dismiss();
						} catch (final Throwable e) {
						}
					}
					facebookAd.c();
				}
			}

			@Override
			public void a(com.facebook.ads.c error) {

				adMobInterstitial = new h(activity);
				adMobInterstitial.a("INTERSTITIAL_AD_UNIT_ID");
				adMobInterstitial.a(new a_2() {
					@Override
					public void a(int i) {
						if (!navigated) {
							if (progressDialog != null && progressDialog.isShowing()) {
								try {
									progressDialog.dismiss();
								} catch (final Throwable e) {
								}
							}
							waiting = false;
							finish();
							startActivity(mainIntent);
						}
					}

					@Override
					public void b() {
						if (!navigated) {
							if (progressDialog != null && progressDialog.isShowing()) {
								try {
									progressDialog.dismiss();
								} catch (final Throwable e) {
								}
							}
							waiting = false;
							adMobInterstitial.a();
						}
					}

					@Override
					public void c() {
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

				c_2 adRequest = new c_2.a().a();
				adMobInterstitial.a(adRequest);
			}
		};
		facebookAd.a();

		// Obtain access to a alarm to finish splash
		timer = new Timer();
		// After 7500 ms, navigation happens only if waiting is still true.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on a background thread, so dialog and activity work is posted to
				// the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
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
		timer.cancel();
		if(facebookAd != null) {
			facebookAd.b();
		}
		super.onDestroy();
	}

	public final class ScreenMetrics {
		Context context;
		float heightPx;
		float widthPx;

		public ScreenMetrics(Context context){
			this.context = context;
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			heightPx = (float) displayMetrics.heightPixels;
			widthPx = (float) displayMetrics.widthPixels;
		}
	}
}
