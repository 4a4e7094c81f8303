// Stand-in for the Audience Network SDK's ad error.
package com.facebook.ads;

/**
 * It carries no code or message here, unlike the SDK's AdError.
 */
public class AdError {
}
