// Stand-in for the AdMob SDK's interstitial ad (the app's obfuscated name). There is no ad network
// here: every load fails, answered later on the main thread; nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class h {
	public final State a = new State();
	final Handler handler = new Handler(Looper.getMainLooper());
	a_2 listener = new a_2() {
	};

	public h(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(c_2 request) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.a(a_2.NETWORK_ERROR);
			}
		}, 500);
	}

	/** Shows the ad if one is loaded: never here. */
	public void a() {
	}

	public static final class State {
		/** Whether an ad is loaded. */
		public boolean a() {
			return false;
		}
	}
}
