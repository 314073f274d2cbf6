/*
 * Supplies the four keys one ad network needs: banner, interstitial, rewarded video and
 * initialisation.
 */
package com.raldevex.pub.settings.models;

public interface IAdMob {
    String bannerKey();

    String interstitialKey();

    String videoRewardKey();

    String initializeKey();
}
