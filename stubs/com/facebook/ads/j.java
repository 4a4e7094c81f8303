// Stand-in for the Audience Network SDK's interstitial listener (the app's obfuscated name).
package com.facebook.ads;

public interface j {
	void a();

	void b();

	/** The interstitial was dismissed. */
	void c();

	/** The ad loaded. */
	void a(a_2 ad);

	void a(c error);
}
