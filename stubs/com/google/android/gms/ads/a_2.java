// Stand-in for the AdMob SDK's ad listener (the app's obfuscated name): no-op callbacks.
package com.google.android.gms.ads;

public abstract class a_2 {
	/** Error code of a request that the network could not answer. */
	public static final int NETWORK_ERROR = 2;

	public void a() {
	}

	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	/** The ad loaded. */
	public void b() {
	}

	/** The ad was closed. */
	public void c() {
	}
}
