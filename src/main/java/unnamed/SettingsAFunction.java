/*
 * A shared, stateless mapper that turns a SettingsBundle into its response field. It is the first
 * map step in AdManager.loadIdentities.
 */
package unnamed;

import io.reactivex.functions.Function;

final class SettingsAFunction implements Function {
    private static final SettingsAFunction instance = new SettingsAFunction();

    @Override
    public final Object apply(Object param) {
        // A non-SettingsBundle item throws ClassCastException, which becomes the stream's error.
        ResponseBundle r = ((SettingsBundle) param).response;
        return r;
    }

    private SettingsAFunction() {
    }

    public static Function getInstance(){
        return instance;
    }
}
