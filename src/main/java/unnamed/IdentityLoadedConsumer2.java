/*
 * Does the same as IdentityLoadedConsumer: it stores the identity on the loader, notifies
 * adListener with the identity and its name, and logs "<name> loaded" at error level.
 */
package unnamed;

import com.orhanobut.logger.Logger;
import com.raldevex.pub.identity.AdIdentity;

import io.reactivex.functions.Consumer;

public final class IdentityLoadedConsumer2 implements Consumer {
    private final AdLoader loader;

    @Override
    public final void accept(Object param) {
        AdIdentity p = (AdIdentity) param;

        // Replaces any identity stored by an earlier load.
        loader.loadedIdentity = p;
        if (loader.adListener != null) {
            loader.adListener.onLoaded(p, p.name);
        }
        Logger.e(p.name+" loaded");

    }

    private IdentityLoadedConsumer2(AdLoader loader) {
        this.loader = loader;
    }

    public static Consumer create(AdLoader loader) {
        return new IdentityLoadedConsumer2(loader);
    }
}
