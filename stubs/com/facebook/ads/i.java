// Stand-in for the Audience Network SDK's interstitial ad (the app's obfuscated name). There is no
// ad network here: every load ends in the listener's error, answered later on the main thread;
// nothing is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class i extends a_2 {
	public j b;
	final Handler handler = new Handler(Looper.getMainLooper());

	public i(Context context, String placementId) {
	}

	public void a() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				b.a(new c());
			}
		}, 500);
	}

	/** Destroys the ad: a pending answer is dropped. */
	public void b() {
		handler.removeCallbacksAndMessages(null);
	}

	/** Shows the ad if one is loaded: never here. */
	public void c() {
	}
}
