package com.raldevex.pub.settings;

public class GlobalSettings {
    /*When set, the screens open transparent and the ads read the settings' nEntries*/
    public static boolean ENABLE_EXTERNAL_SETTINGS = false;
}
