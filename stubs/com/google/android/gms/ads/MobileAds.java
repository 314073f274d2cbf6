/* Stand-in for the Google Mobile Ads service, which is not rebuilt: remembers the app id it was started with. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
