/*
 * Shows the remaining seconds on the dialog's positive button followed by dots, so a value of 2
 * displays "2...".
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import io.reactivex.functions.Consumer;

final class CountdownTextConsumer implements Consumer {
    private final DialogInterface dialog;

    @Override
    public final void accept(Object t) {
        Long seconds = (Long) t;
        // The dialog must be a support AlertDialog, or this cast throws.
        AlertDialog alertDialog = (AlertDialog)dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(String.format("%d...", seconds));
    }

    private CountdownTextConsumer(DialogInterface dialog) {
        this.dialog = dialog;
    }

    public static Consumer create(DialogInterface dialog) {
        return new CountdownTextConsumer(dialog);
    }
}
