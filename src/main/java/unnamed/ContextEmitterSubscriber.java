/*
 * Wraps a static IdentityZ routine as an ObservableOnSubscribe. It uses a different routine from
 * SettingsEmitterSubscriber. Each subscription passes the stored IdentityZ, the Context and the
 * subscriber's emitter on, and that routine drives the emissions.
 */
package unnamed;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ContextEmitterSubscriber implements ObservableOnSubscribe {
    private final IdentityZ identity;
    private final Context context;

    private ContextEmitterSubscriber(IdentityZ identity, Context context) {
        this.identity = identity;
        this.context = context;
    }

    public static ObservableOnSubscribe create(IdentityZ identity, Context context) {
        return new ContextEmitterSubscriber(identity, context);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        // Runs once per subscriber, and exceptions from the routine leave through the throws
        // clause.
        IdentityZ.emitBanner(identity, context, emitter);
    }
}
