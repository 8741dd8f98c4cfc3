/*
 * Holds app-wide constants: two store links and the ad identifiers that the exercise screens pass
 * to the StartApp SDK and Google Mobile Ads. Unlike the ad IDs, the link fields are not final.
 */
package com.alravo;

public class config {

    public static String urlrate = "http://play.google.com/store/apps/details?id=com.sportexercises.sportworkout";
    public static String urlMore = "https://play.google.com/store/apps/developer?id=Example+Studio";

    // ##########################################ADS-ID########################################################

    //STARTAPP
    public static final String START_APP_DEV_ID = "YOUR_STARTAPP_DEV_ID";
    /**
     * Passed with START_APP_DEV_ID to StartAppAd.init in each exercise screen's onCreate.
     */
    public static final String START_APP_ADS_ID = "YOUR_STARTAPP_APP_ID";

    // ADMOB GOOGLE
    public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    /**
     * Set on each screen's InterstitialAd before its first load request.
     */
    public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
}
