/*
 * Wraps a static IdentityZ routine as an ObservableOnSubscribe. Each subscription hands the stored
 * IdentityZ, the stored Context and that subscriber's emitter to the routine, and the routine
 * decides what is emitted and when the stream ends.
 */
package unnamed;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class SettingsEmitterSubscriber implements ObservableOnSubscribe {
    private final IdentityZ identity;
    private final Context context;

    private SettingsEmitterSubscriber(IdentityZ identity, Context context) {
        this.identity = identity;
        this.context = context;
    }

    public static ObservableOnSubscribe create(IdentityZ identity, Context context) {
        return new SettingsEmitterSubscriber(identity, context);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        // Runs once per subscriber, and any exception from the routine leaves through the throws
        // clause.
        IdentityZ.emitLoaded(identity, context, emitter);
    }
}
