// Stand-in for the Audience Network SDK's interstitial ad. There is no ad network here: every
// load ends in the listener's error, answered later on the main thread; nothing is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad {
	InterstitialAdListener listener;
	final Handler handler = new Handler(Looper.getMainLooper());

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		// Always calls onError 500 ms later, where the SDK requests a real ad.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onError(new AdError());
			}
		}, 500);
	}

	/** A pending answer is dropped. */
	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}

	/** Shows the ad if one is loaded: never here. */
	public void show() {
	}
}
