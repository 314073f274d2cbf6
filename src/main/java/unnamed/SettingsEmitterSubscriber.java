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
    private final IdentityZ settings;
    private final Context context;

    private SettingsEmitterSubscriber(IdentityZ settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    public static ObservableOnSubscribe create(IdentityZ settings, Context context) {
        return new SettingsEmitterSubscriber(settings, context);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        // Runs once per subscriber, and any exception from the routine leaves through the throws
        // clause.
        IdentityZ.access$2600(settings, context, emitter);
    }
}
