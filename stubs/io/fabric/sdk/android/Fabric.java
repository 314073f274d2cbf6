/* Stand-in for the Fabric crash service, which is not rebuilt: keeps the kits it is given and sends nothing. */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Object[] kits = new Object[0];

    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
