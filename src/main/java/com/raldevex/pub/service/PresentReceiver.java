package com.raldevex.pub.service;

import android.content.Context;

import unnamed.AdLoader;
import unnamed.SettingsBundle;

/**
 * Stores what the fetched settings turn on, for AdLoader.loadSetting to read.
 */
public class PresentReceiver {

    public static void configure(Context context, SettingsBundle bundle) {
        AdLoader.saveSetting(context, "enabled", Boolean.TRUE.equals(bundle.enabled));
    }
}
