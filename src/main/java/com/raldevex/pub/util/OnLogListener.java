/*
 * Receives exceptions that the library reports; LogUtils holds the current receiver.
 */
package com.raldevex.pub.util;

public interface OnLogListener {
    void onLog(Exception e);
}
