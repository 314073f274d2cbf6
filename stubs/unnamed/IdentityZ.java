/*
 * Stand-in for the StartApp network (see DefaultIdentity): loads only when the app gives
 * IStartApp keys; its loads run through the emitter subscribers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.raldevex.pub.identity.AdIdentity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class IdentityZ extends DefaultIdentity {

    public IdentityZ() {
        name = "startapp";
    }

    @Override
    boolean hasKeys(Context context) {
        return AdManager.getStartAppSdk(context) != null;
    }

    @Override
    public Observable<AdIdentity> load(Context context) {
        return Observable.create(SettingsEmitterSubscriber.create(this, context));
    }

    @Override
    public Observable<View> loadView(Context context) {
        return Observable.create(ContextEmitterSubscriber.create(this, context));
    }

    /*Emits the identity once loaded with the network's keys*/
    static void emitLoaded(IdentityZ identity, Context context, ObservableEmitter emitter) {
        identity.context = context;
        if (identity.hasKeys(context)) emitter.onNext(identity);
        emitter.onComplete();
    }

    /*Emits the network's banner view*/
    static void emitBanner(IdentityZ identity, Context context, ObservableEmitter emitter) {
        if (identity.hasKeys(context)) emitter.onNext(identity.banner(context));
        emitter.onComplete();
    }
}
