package com.raldevex.pub.identity;

import android.content.Context;
import android.view.View;

import io.reactivex.Observable;

/**
 * One ad network: loads an interstitial, gives banner views and shows what it loaded. Settings
 * entries pick identities by name.
 */
public abstract class AdIdentity {
    public String name;

    /*Emits this identity once its interstitial is ready, or completes empty*/
    public abstract Observable<AdIdentity> load(Context context);

    public abstract Observable<View> loadView(Context context);

    public abstract void show();
}
