/*
 * String IDs for the GDT app and its banner, splash and interstitial positions, shared as
 * interface constants.
 */
package com.elmeria.mznews;

public interface Constants {
    String GDT_APP_ID = "YOUR_GDT_APP_ID";
    // banner id
    String GDT_BANNER_POS_ID = "YOUR_GDT_BANNER_POS_ID";
    String GDT_SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";
    String GDT_INTERSTITIAL_POS_ID = "YOUR_GDT_INTERSTITIAL_POS_ID";

}
