package unnamed;

import android.content.DialogInterface;

import com.raldevex.pub.util.DialogHelper;

/**
 * Click handler that cancels the clicked dialog, but only while the helper's own dialog exists and
 * is showing.
 */
public final class CancelIfShowingListener implements DialogInterface.OnClickListener {
    private final DialogHelper helper;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        if (helper.dialog != null && helper.dialog.isShowing()) {
            // Cancels the dialog passed to the click, which need not be helper.dialog; the
            // helper's dialog is only checked as the condition.
            dialog.cancel();
        }

    }

    private CancelIfShowingListener(DialogHelper helper) {
        this.helper = helper;
    }

    public static DialogInterface.OnClickListener create(DialogHelper helper) {
        return new CancelIfShowingListener(helper);
    }
}
