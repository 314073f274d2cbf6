/*
 * A shared, stateless mapper that takes the minutes Integer from a ResponseBundle. That value is
 * the delay JobScheduleConsumer schedules with.
 */
package unnamed;

import io.reactivex.functions.Function;

final class MinutesFunction implements Function {
    private static final MinutesFunction instance = new MinutesFunction();

    @Override
    public final Object apply(Object param) {
        // A null minutes makes RxJava's map signal an error, because map rejects null results.
        return ((ResponseBundle) param).minutes;
    }

    private MinutesFunction() {
    }

    public static Function getInstance() {
        return instance;
    }
}
