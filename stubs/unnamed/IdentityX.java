/*
 * Stand-in for the AdMob network (see DefaultIdentity): loads only when the app gives IAdMob keys.
 */
package unnamed;

import android.content.Context;

public class IdentityX extends DefaultIdentity {

    public IdentityX() {
        name = "admob";
    }

    @Override
    boolean hasKeys(Context context) {
        return AdManager.getAdMobSdk(context) != null;
    }
}
