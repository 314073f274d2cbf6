/*
 * Ends the splash whatever the outcome: on a loaded ad it stops the timer, shows the ad and then
 * finishes the splash; on an error it stops the timer and finishes.
 */
package unnamed;

import com.raldevex.pub.SplashLoading;
import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.identity.AdListener;

/**
 * SplashLoading's listener: stops the timer, shows a loaded interstitial and closes the splash.
 */
public class SplashAdListener implements AdListener {
    private final SplashFragment fragment;

    public SplashAdListener(SplashFragment fragment, SplashLoading splash) {
        this.fragment = fragment;
        // The splash is stored on the retained fragment, so both callbacks use whichever splash
        // the fragment holds when they fire.
        fragment.splash = splash;
    }

    @Override
    public void onLoaded(AdIdentity ad, String placement) {
        fragment.timer.dispose();
        ad.show();
        fragment.splash.finish();
    }

    @Override
    public void onError(Throwable throwable, String placement) {
        fragment.timer.dispose();
        fragment.splash.finish();
    }
}
