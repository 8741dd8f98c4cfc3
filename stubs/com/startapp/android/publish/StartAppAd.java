// Local stand-in for the StartApp SDK's StartAppAd (not the real SDK): every call is a no-op and
// no ad is ever shown.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void init(Context context, String developerId, String appId) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
