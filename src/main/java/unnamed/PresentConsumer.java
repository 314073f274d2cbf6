/*
 * Receives each settings bundle from an observable and passes it, with the Context captured at
 * creation, to PresentReceiver.configure.
 */
package unnamed;

import android.content.Context;

import com.raldevex.pub.service.PresentReceiver;

import io.reactivex.functions.Consumer;

/**
 * Consumer del observable que entrega los ajustes recibidos a PresentReceiver
 */

public final class PresentConsumer implements Consumer {

    private final Context context;

    @Override
    public final void accept(Object param) throws Exception {
        // Any item that is not a SettingsBundle fails here with a ClassCastException, which the
        // throws clause lets escape.
        PresentReceiver.configure(context, (SettingsBundle) param);
    }

    private PresentConsumer(Context context) {
        this.context = context;
    }

    public static Consumer create(Context context) {
        return new PresentConsumer(context);
    }
}
