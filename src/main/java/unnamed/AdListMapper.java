/*
 * Maps each settings bundle emitted by an observable to the Observable of ad identities that the
 * held AdManager resolves from it.
 */
package unnamed;

import io.reactivex.functions.Function;

/**
 * Mapper del observable para obtener las identidades de la lista de ads
 */

public final class AdListMapper implements Function {
    private final AdManager manager;

    @Override
    public final Object apply(Object param) {
        // Any item that is not a SettingsBundle fails here with a ClassCastException.
        return manager.resolveIdentities((SettingsBundle) param);
    }
    private AdListMapper(AdManager manager) {
        this.manager = manager;
    }

    public static Function create(AdManager manager) {
        return new AdListMapper(manager);
    }
}
