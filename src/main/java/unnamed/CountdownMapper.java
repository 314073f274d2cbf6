/*
 * Turns interval ticks into seconds left as |tick - 2|, so ticks 0, 1 and 2 become 2, 1 and 0 for
 * the three-tick countdown.
 */
package unnamed;

import io.reactivex.functions.Function;

final class CountdownMapper implements Function {

    @Override
    public final Object apply(Object param) {
        long tick = ((Long)param).longValue();
        return Math.abs(tick - 2L);
    }

    private CountdownMapper() {
    }

    public static Function getInstance() {
        return instance;
    }

    private static final CountdownMapper instance = new CountdownMapper();
}
