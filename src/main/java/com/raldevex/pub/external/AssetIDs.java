package com.raldevex.pub.external;

import android.content.Context;

/**
 * Key holder that a Register annotation may name instead of its own class; built with the app's
 * context.
 */
public class AssetIDs {
    public final Context context;

    public AssetIDs(Context context) {
        this.context = context;
    }
}
