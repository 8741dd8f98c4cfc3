// Local stand-in for the Google Mobile Ads SDK's AdSize (not the real SDK): only what this app calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
