// Stand-in for the AdMob SDK's ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
	/** Error code of a request that the network could not answer. */
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
