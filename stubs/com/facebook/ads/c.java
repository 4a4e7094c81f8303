// Stand-in for the Audience Network SDK's ad error (the app's obfuscated name).
package com.facebook.ads;

public class c {
}
