/*
 * Static entry points an app calls to drive ad loading: init wires logging, the RxJava error
 * handler and MobileAds; preLoad opens the SplashLoading screen; the interstitial methods, exitApp
 * and onBackActivity all act on the shared AdLoader singleton through its adListener, skipNext and
 * requestCount fields. State lives in static fields, so each call sees what earlier calls left
 * behind: splashShown limits the splash to once until exitApp's positive button clears it, and
 * dialog keeps the exit dialog so destroy can dismiss it. Exceptions go to the LogUtils listener
 * when one is set and are otherwise dropped.
 */
package com.raldevex.pub;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.raldevex.pub.event.Register;
import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.identity.AdListener;
import com.raldevex.pub.identity.InterstitialListener;
import com.raldevex.pub.util.DialogHelper;
import com.raldevex.pub.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.AdListMapper;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AlternatingLogStrategy;
import unnamed.BackendSource;
import unnamed.ConcatViewsFunction;
import unnamed.ViewAddConsumer;

public class RaldeVex {
    /**
     * Set to true only by the exit dialog's positive button and cleared again by init.
     */
    public static boolean sExitApp = false;

    /*Listener to destroy the app in this view*/
    public interface OnDestroyListener{
        void destroy();
    }
    public static InterstitialListener sInterstitialListener;
    /**
     * Called by destroy, before the interstitial listener and exit dialog are cleared.
     */
    public static OnDestroyListener listener;

    public static void init(Context context){
        sExitApp = false;
        try {
            // Errors RxJava cannot deliver to a subscriber reach the LogUtils listener instead of
            // the default handler.
            RxJavaPlugins.setErrorHandler(RaldeVex::logThrowable);
            Register registerInfo = AdManager.getRegisterAnnotation(context);
            if (context != null){
                PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                        .logStrategy(new AlternatingLogStrategy())
                        .tag("RaldeVex")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                        .build();
                // The Register annotation's logging flag chooses between adding a pretty Android
                // log adapter and removing every adapter.
                if (registerInfo.logging()){
                    Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
                } else {
                    Logger.clearLogAdapters();
                }
                // A missing package info leaves bundle null, so appId stays empty and MobileAds is
                // not initialized.
                Bundle bundle = null;
                try {
                    ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    bundle = ai.metaData;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                String appId = "";
                if (bundle != null) {
                    appId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                }
                // getString returns null when the meta-data key is absent, so both null and empty
                // ids skip MobileAds initialization.
                if (appId != null && !appId.isEmpty()){
                    MobileAds.initialize(context, appId);
                }
            }
        }catch (Exception e){
            if (LogUtils.getInstance().getListener() != null){
                LogUtils.getInstance().getListener().onLog(e);
            }
        }
    }

    /**
     * Wraps the throwable in an Exception because the listener's onLog is called with an Exception
     * at every call site.
     */
    public static void logThrowable(Throwable throwable) throws Exception {
        if (LogUtils.getInstance().getListener() != null){
            LogUtils.getInstance().getListener().onLog(new Exception(throwable));
        }
    }

    public static void destroy(){
        if (listener != null){
            listener.destroy();
        }
        if (sInterstitialListener != null){
            sInterstitialListener = null;
        }
        // Dismissing is attempted only while the dialog is showing, and an exception thrown by
        // dismiss is logged rather than rethrown.
        if (dialog != null){
            try {
                if (dialog.dialog != null && dialog.dialog.isShowing()) {
                    dialog.dialog.dismiss();
                }
            }catch (Exception e){
                if (LogUtils.getInstance().getListener() != null){
                    LogUtils.getInstance().getListener().onLog(e);
                }
            }
        }
    }

    /*Pre loads the library, showing the splash screen only once*/
    private static boolean splashShown = false;
    /**
     * Resets the tracker on every call, but the splash screen opens only while splashShown is
     * false.
     */
    public static void preLoad(Context context){
        try {
            if (context != null && context.getApplicationContext() != null) {
                Register info = AdManager.getRegisterAnnotation(context);
                //Init the tracker to count the show of the interstitial
                AdLoader tracker = AdLoader.getInstance(context);
                tracker.reset();
                if (!splashShown){
                    Intent i = new Intent(context, SplashLoading.class);
                    i.putExtra("custom.splash", info.customSplash());
                    context.startActivity(i);
                    // The cast fails when context is not an Activity; that is logged and the
                    // splash still counts as shown.
                    try {
                        ((Activity)context).overridePendingTransition(0,0);
                    } catch (Exception e){
                        if (LogUtils.getInstance().getListener() != null){
                            LogUtils.getInstance().getListener().onLog(e);
                        }
                    }
                    // Set only after startActivity returns, so if starting the splash throws, the
                    // outer catch leaves the flag false and the next call tries again.
                    splashShown = true;
                }
            }
        }catch (Exception e){
            if (LogUtils.getInstance().getListener() != null){
                LogUtils.getInstance().getListener().onLog(e);
            }
        }
    }

    /**
     * Held statically so destroy can dismiss the exit dialog created by the last exitApp call.
     */
    @Nullable
    private static DialogHelper dialog;

    /*Function, to count the request of interstitials, showing one on every other request*/
    public static void interstitialWithCount(final Context context){
        if (context != null) {
            try {
                AdLoader tracker = AdLoader.getInstance(context);
                tracker.adListener = new AdListener() {
                    @Override
                    public void onLoaded(AdIdentity ad, String placement) {
                        ad.show();
                    }

                    @Override
                    public void onError(Throwable throwable, String placement) {
                    }
                };
                try {
                    // skipNext, set by onBackActivity, makes this call reset the tracker instead
                    // of requesting an ad.
                    if (tracker.skipNext) {
                        tracker.reset();
                    } else if (tracker.requestCount < 1) {
                        tracker.requestAds();
                        tracker.requestCount = tracker.requestCount + 1;
                    } else {
                        tracker.requestCount = 0;
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }catch (Exception e){
                if (LogUtils.getInstance().getListener() != null){
                    LogUtils.getInstance().getListener().onLog(e);
                }
            }
        }
    }

    /*Clean the count of interstitials this will be apply for interstitialWithCount*/
    public static void cleanCounter(final Context context){
        if (context != null) {
            try {
                AdLoader tracker = AdLoader.getInstance(context);
                tracker.reset();
            }catch (Exception e){
                if (LogUtils.getInstance().getListener() != null){
                    LogUtils.getInstance().getListener().onLog(e);
                }
            }
        }
    }

    /*Function to show interstitial ignoring the count*/
    public static void interstitial(final Context context){
        // Requests immediately with no check of skipNext or requestCount and leaves the counter
        // unchanged.
        if (context != null) {
            try{
                AdLoader tracker = AdLoader.getInstance(context);
                tracker.adListener = new AdListener() {
                    @Override
                    public void onLoaded(AdIdentity ad, String placement) {
                        ad.show();
                    }

                    @Override
                    public void onError(Throwable throwable, String placement) {
                    }
                };
                tracker.requestAds();
            }catch (Exception e){
                if (LogUtils.getInstance().getListener() != null){
                    LogUtils.getInstance().getListener().onLog(e);
                }
            }
        }
    }

    /*function to load banner and add to a linear layout*/
    public static void banner(final Context context, final LinearLayout layout){
        if (context != null && layout != null) {
            try{
                final AdManager adRequest;
                if (AdManager.instance == null) {
                    adRequest = new AdManager(context);
                    AdManager.instance = adRequest;
                } else {
                    AdManager.instance.context = context;
                    adRequest = AdManager.instance;
                }
                try {
                    // Loading only starts when isNetworkAvailable passes for the current context and adRequest.backend
                    // is present; otherwise the layout stays unchanged.
                    if (AdManager.isNetworkAvailable(adRequest.context) && adRequest.backend != null) {
                        // Reads the backend on an io thread, turns its result into an ad list and
                        // then into views, one step after another, and adds the views to the
                        // layout on the main thread; a failure at any step goes to logThrowable.
                        Observable.fromCallable(BackendSource.create())
                                .subscribeOn(Schedulers.io())
                                .concatMap(AdListMapper.create(adRequest))
                                .concatMap(ConcatViewsFunction.create(adRequest))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ViewAddConsumer.create(adRequest, layout), e -> logThrowable((Throwable) e));
                    }
                } catch (Exception e) {
                    if (LogUtils.getInstance().getListener() != null) {
                        LogUtils.getInstance().getListener().onLog(e);
                    }
                }
            }catch (Exception e){
                if (LogUtils.getInstance().getListener() != null){
                    LogUtils.getInstance().getListener().onLog(e);
                }
            }
        }
    }

    /*Functions to show the EXIT DIALOG*/
    public static void exitApp(final Context context){
        exitApp(context, null);
    }

    /**
     * With a dialogListener the caller decides what the buttons do; with none, the positive button
     * closes the app and the negative one does nothing.
     */
    public static void exitApp(final Context context, @Nullable final DialogHelper.DialogListener dialogListener){
        if (context != null) {
            try {
                AdLoader tracker = AdLoader.getInstance(context);
                tracker.adListener = new AdListener() {
                    @Override
                    public void onLoaded(AdIdentity ad, String placement) {
                        ad.show();
                    }

                    @Override
                    public void onError(Throwable throwable, String placement) {
                    }
                };
                // An interstitial is requested before the dialog appears, so it may show over the
                // dialog once loaded.
                tracker.requestAds();
                dialog = new DialogHelper(context, DialogHelper.DialogType.EXIT_ALERT);
                dialog.listener = new DialogHelper.DialogListener() {
                    @Override
                    public void positive() {
                        // Clearing splashShown lets the next preLoad open the splash screen again.
                        splashShown = false;
                        sExitApp = true;
                        // commit writes synchronously, so the failedSync entry is gone before the
                        // app can exit just below.
                        SharedPreferences preferences = context
                                .getSharedPreferences("startapp_prefs_file", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.remove("failedSync");
                        edit.commit();
                        if (dialogListener != null){
                            dialogListener.positive();
                        } else {
                            // Without a caller listener, context must be an Activity; it is
                            // finished and the process ends with status 0.
                            Activity activity = (Activity) context;
                            activity.finish();
                            System.exit(0);
                        }
                    }

                    @Override
                    public void negative(){
                        if (dialogListener != null){
                            dialogListener.negative();
                        }
                    }
                };
                try {
                    if (dialog.dialog != null) {
                        dialog.dialog.show();
                    }
                } catch (Exception e) {
                    if (LogUtils.getInstance().getListener() != null) {
                        LogUtils.getInstance().getListener().onLog(e);
                    }
                }
            }catch (Exception e){
                if (LogUtils.getInstance().getListener() != null){
                    LogUtils.getInstance().getListener().onLog(e);
                }
            }
        }
    }

    /*Function this will mark the tracker and then open the next activity*/
    public static void onBackActivity(final Context context, final Class activity, final @Nullable Bundle bundle){
        if (context != null){
            try{
                AdLoader.getInstance(context).skipNext = true;
                // A null setting fails on unboxing; the outer catch logs it and no screen opens or
                // finishes.
                boolean enable = (Boolean) AdLoader.loadSetting(context, "enabled", Boolean.class);
                if (enable){
                    Intent intent = new Intent();
                    // When enabled, the com.ini.Init component in this app's package opens instead
                    // of the requested activity, carrying the same extras.
                    intent.setComponent(new ComponentName(context.getPackageName(), "com.ini.Init"));
                    if (bundle != null){
                        intent.putExtras(bundle);
                    }
                    context.startActivity(intent);
                }else{
                    try {
                        Intent intent = new Intent(context, activity);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        context.startActivity(intent);
                    }catch (Exception e){
                        // The current screen stays when the next one can't be opened.
                        if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);
                        return;
                    }
                }
                ((Activity)context).finish();
            }catch (Exception e){
                if (LogUtils.getInstance().getListener() != null){
                    LogUtils.getInstance().getListener().onLog(e);
                }
            }
        }
    }
}
