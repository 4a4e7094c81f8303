// Stand-in for the Audience Network SDK's ad type (the app's obfuscated name).
package com.facebook.ads;

public class a_2 {
}
