/*
 * Supplies the ad-network identifiers the app hands out through the IStartApp and IAdMob
 * interfaces. These are a StartApp app ID and developer ID, plus AdMob banner, interstitial,
 * reward-video and app keys. Each of the six methods returns a fixed string literal.
 */
package com.gartanex.media.music;

import com.raldevex.pub.settings.models.IAdMob;
import com.raldevex.pub.settings.models.IStartApp;

public class Claves implements IStartApp, IAdMob {

    @Override
    public String appID() {
        return "YOUR_STARTAPP_APP_ID";
    }

    @Override
    public String developerID() {
        return "YOUR_STARTAPP_DEVELOPER_ID";
    }

    @Override
    public String bannerKey() {
        return "YOUR_ADMOB_BANNER_UNIT_ID";
    }

    @Override
    public String interstitialKey() {
        return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    }

    @Override
    public String videoRewardKey() {
        return "";
    }

    @Override
    public String initializeKey() {
        return "YOUR_ADMOB_APP_ID";
    }

}
