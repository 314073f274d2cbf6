/*
 * Positive-button handler for a DialogHelper dialog. It calls the helper's listener.positive()
 * when a listener is set. If that call throws a ClassCastException, it cancels the dialog and
 * calls negative() instead.
 */
package unnamed;

import android.content.DialogInterface;

import com.raldevex.pub.util.DialogHelper;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    private final DialogHelper helper;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        try {
            if(helper.listener!=null)helper.listener.positive();

        }catch (ClassCastException e){
            dialog.cancel();
            if(helper.listener!=null)helper.listener.negative();
        }
    }

    private PositiveClickListener(DialogHelper helper) {
        this.helper = helper;
    }

    public static DialogInterface.OnClickListener create(DialogHelper helper) {
        return new PositiveClickListener(helper);
    }
}
