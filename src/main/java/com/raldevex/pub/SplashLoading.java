/*
 * Splash activity opened by preLoad that waits for backend settings, requests ads and finishes
 * itself after six seconds. A fragment tagged data holds the timer and is found again when the
 * activity is recreated, so the timer and the ad request start only with the first instance. The
 * tracker's adListener is replaced with a SplashAdListener tied to this screen, and failures to
 * reach the network or backend go straight to that listener.
 */
package com.raldevex.pub;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.raldevex.pub.settings.GlobalSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import unnamed.AdException;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.Backend;
import unnamed.SplashAdListener;
import unnamed.SplashFragment;

public class SplashLoading extends AppCompatActivity {

    private SplashFragment dataFragment;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The custom.splash extra, set by preLoad from the Register annotation, picks the themed
        // splash layout over the plain preload one.
        if (getIntent().getBooleanExtra("custom.splash", false)) {
            setTheme(R.style.SplashTheme);
            setContentView(R.layout.splash);
        } else {
            setContentView(R.layout.preload);
        }
        FragmentManager fm = getSupportFragmentManager();
        dataFragment = (SplashFragment) fm.findFragmentByTag("data");
        if (dataFragment == null) {
            dataFragment = new SplashFragment();
            fm.beginTransaction().add(dataFragment, "data").commit();
            // Delayed action on the main thread after 6 seconds
            dataFragment.timer = Observable.just(this)
                    .subscribeOn(Schedulers.newThread())
                    .delay(6L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SplashLoading::finish);
            // The timer's disposable is kept in the fragment; finish runs on the activity emitted
            // at creation.
            AdLoader tracker = AdLoader.getInstance(this);
            tracker.adListener = new SplashAdListener(dataFragment, this);
            // A refresh is scheduled only when external settings are off and the stored enabled
            // setting is false.
            if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS && !(Boolean) AdLoader.loadSetting(tracker.context, "enabled", Boolean.class)) {
                AdManager.scheduleRefresh(tracker.context);
            }
            // Without the isNetworkAvailable check passing, the listener gets an error at once instead of
            // waiting for the timer.
            if (AdManager.isNetworkAvailable(tracker.context)) {
                // take(1) lets only the first settings emission trigger requestAds; a backend
                // error is reported as no backend.
                new Backend().loadSettings(tracker.context)
                        .take(1L)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> tracker.requestAds(), e -> {
                            if (tracker.adListener != null) tracker.adListener.onError(e, "no backend");
                        });
            } else if (tracker.adListener != null) {
                tracker.adListener.onError(new AdException("No Internet"), "no internet");
            }
        } else {
            // After recreation only the fragment's splash reference moves to this instance; no new
            // timer or request starts.
            dataFragment.splash = this;
        }
    }

    /**
     * With back ignored, the screen closes through the timer's finish or other code.
     */
    @Override
    public void onBackPressed() {
        // Back is disabled while loading
    }
}
