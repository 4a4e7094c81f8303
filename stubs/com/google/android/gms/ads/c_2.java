// Stand-in for the AdMob SDK's ad request and its builder (the app's obfuscated name).
package com.google.android.gms.ads;

public final class c_2 {
	public static final class a {
		public c_2 a() {
			return new c_2();
		}
	}
}
