/*
 * Final consumer of AdLoader.requestAds. It stores the loaded identity on the loader, passes it
 * and its name to adListener when one is set, and logs "<name> loaded" at error level.
 */
package unnamed;

import com.orhanobut.logger.Logger;
import com.raldevex.pub.identity.AdIdentity;

import io.reactivex.functions.Consumer;

public final class IdentityLoadedConsumer implements Consumer {
    private final AdLoader loader;

    @Override
    public final void accept(Object param) {
        AdIdentity p = (AdIdentity) param;

        loader.loadedIdentity = p;
        if (loader.adListener != null) {
            loader.adListener.onLoaded(p, p.name);
        }
        // Logs whether or not a listener is set.
        Logger.e(p.name+" loaded");

    }

    private IdentityLoadedConsumer(AdLoader loader) {
        this.loader = loader;
    }

    public static Consumer create(AdLoader loader) {
        return new IdentityLoadedConsumer(loader);
    }
}
