// Stand-in for the AdMob SDK's interstitial ad. There is no ad network here: every load fails,
// answered later on the main thread; nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	final Handler handler = new Handler(Looper.getMainLooper());
	AdListener listener = new AdListener() {
	};

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		}, 500);
	}

	/**
	 * Always false here; the SDK's returns true once an ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the ad if one is loaded: never here. */
	public void show() {
	}
}
