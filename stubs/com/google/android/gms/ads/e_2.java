// Stand-in for the AdMob SDK's banner view (the app's obfuscated name). There is no ad network
// here: a load fails as the interstitial stand-in's does.
package com.google.android.gms.ads;

import android.content.Context;

public final class e_2 {
	final h ad;

	public e_2(Context context) {
		ad = new h(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(d_2 adSize) {
	}

	public void setAdListener(a_2 listener) {
		ad.a(listener);
	}

	public void a(c_2 request) {
		ad.a(request);
	}

	/** Destroys the banner: a pending answer is dropped. */
	public void c() {
		ad.handler.removeCallbacksAndMessages(null);
	}
}
