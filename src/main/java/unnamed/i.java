package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.raldevex.pub.SplashLoading;

import io.reactivex.disposables.Disposable;

/**
 * Retained fragment of SplashLoading: keeps the splash timer (a) and the live splash (b) across
 * recreation.
 */
public class i extends Fragment {
    public Disposable a;
    public SplashLoading b;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
