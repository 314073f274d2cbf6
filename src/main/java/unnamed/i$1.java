package unnamed;

import com.raldevex.pub.SplashLoading;
import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.identity.AdListener;

/**
 * SplashLoading's listener: stops the timer, shows a loaded interstitial and closes the splash.
 */
public class i$1 implements AdListener {
    private final i fragment;

    public i$1(i fragment, SplashLoading splash) {
        this.fragment = fragment;
        fragment.b = splash;
    }

    @Override
    public void onLoaded(AdIdentity ad, String placement) {
        fragment.a.dispose();
        ad.show();
        fragment.b.finish();
    }

    @Override
    public void onError(Throwable throwable, String placement) {
        fragment.a.dispose();
        fragment.b.finish();
    }
}
