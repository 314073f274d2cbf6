package com.raldevex.pub.util;

import com.orhanobut.logger.Logger;

import unnamed.DefaultLogListener;

/**
 * Holds the listener that the library reports its caught exceptions to.
 */
public class LogUtils {
    private static final LogUtils instance = new LogUtils();
    private OnLogListener listener = DefaultLogListener.getInstance();

    public static LogUtils getInstance() {
        return instance;
    }

    public OnLogListener getListener() {
        return listener;
    }

    /*Logs the exception with its stack trace*/
    public static void logException(Exception e) {
        Logger.e(e, String.valueOf(e.getMessage()));
    }
}
