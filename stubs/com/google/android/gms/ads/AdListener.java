// Local stand-in for the Google Mobile Ads SDK's AdListener (not the real SDK): only what this app calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
