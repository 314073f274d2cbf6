/*
 * Callback that reports, for each placement, either a loaded ad identity or the error that stopped
 * it.
 */
package com.raldevex.pub.identity;

public interface AdListener {
    void onLoaded(AdIdentity ad, String placement);

    void onError(Throwable throwable, String placement);
}
