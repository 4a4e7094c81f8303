// Stand-in for the AdMob SDK's banner view. There is no ad network here: a load fails as the
// interstitial stand-in's does.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Not a view here, unlike the SDK's AdView, which is a ViewGroup.
 */
public final class AdView {
	final InterstitialAd ad;

	public AdView(Context context) {
		ad = new InterstitialAd(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		ad.setAdListener(listener);
	}

	public void loadAd(AdRequest request) {
		ad.loadAd(request);
	}

	/** Destroys the banner: a pending answer is dropped. */
	public void destroy() {
		ad.handler.removeCallbacksAndMessages(null);
	}
}
