/*
 * Completion action of the countdown. It re-enables the positive button and replaces the last
 * countdown text with "YES".
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import io.reactivex.functions.Action;

final class EnableButtonAction implements Action {
    private final DialogInterface dialog;

    @Override
    public final void run() {
        // The dialog must be a support AlertDialog, or this cast throws.
        AlertDialog alertDialog = (AlertDialog)dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("YES");
    }

    private EnableButtonAction(DialogInterface dialog) {
        this.dialog = dialog;
    }

    public static Action create(DialogInterface dialog) {
        return new EnableButtonAction(dialog);
    }
}
