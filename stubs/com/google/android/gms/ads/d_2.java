// Stand-in for the AdMob SDK's ad size (the app's obfuscated name).
package com.google.android.gms.ads;

public final class d_2 {
	public static final d_2 g = new d_2();
}
