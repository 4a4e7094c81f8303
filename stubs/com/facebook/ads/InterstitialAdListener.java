// Stand-in for the Audience Network SDK's interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener {
	void a();

	void b();

	void onInterstitialDismissed();

	void onAdLoaded(Ad ad);

	void onError(AdError error);
}
