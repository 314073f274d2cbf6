package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.raldevex.pub.SplashLoading;

import io.reactivex.disposables.Disposable;

/**
 * Retained fragment of SplashLoading: keeps the splash timer and the live splash across
 * recreation.
 */
public class SplashFragment extends Fragment {
    public Disposable timer;
    public SplashLoading splash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
