/*
 * A shared, stateless mapper that turns a SettingsBundle into its response field. It is the first
 * map step in AdManager.scheduleRefresh.
 */
package unnamed;

import io.reactivex.functions.Function;

final class ResponseFunction implements Function {
    private static final ResponseFunction instance = new ResponseFunction();

    @Override
    public final Object apply(Object param) {
        // A non-SettingsBundle item throws ClassCastException, which becomes the stream's error.
        return ((SettingsBundle) param).response;
    }

    private ResponseFunction() {
    }

    public static Function getInstance(){
        return instance;
    }
}
