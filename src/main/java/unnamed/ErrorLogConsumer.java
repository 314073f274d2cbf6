/*
 * Error handler for the countdown and settings streams. Exceptions, but not Errors, are wrapped
 * and passed to the log listener when one is set; everything else is dropped.
 */
package unnamed;

import com.raldevex.pub.util.LogUtils;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {


    @Override
    public final void accept(Object t) {
        Throwable param = (Throwable) t;
        if (param instanceof Exception && LogUtils.getInstance().getListener() != null){
            // The wrapper keeps the original throwable as its cause.
            LogUtils.getInstance().getListener().onLog(new Exception(param));
        }
    }

    private ErrorLogConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    private static final ErrorLogConsumer instance = new ErrorLogConsumer();
}
