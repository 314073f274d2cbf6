/*
 * Builds the exit AlertDialog in full inside the constructor. Both button listeners are created
 * from this helper rather than from a DialogListener, and a single shared show listener is
 * attached to the built dialog.
 */
package com.raldevex.pub.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import unnamed.CancelIfShowingListener;
import unnamed.CountdownShowListener;
import unnamed.PositiveClickListener;

/**
 * Builds the library's dialogs; the exit dialog's YES button counts down before it can be pressed.
 */
public class DialogHelper {

    public interface DialogListener {
        void positive();

        void negative();
    }

    public enum DialogType {
        EXIT_ALERT
    }

    public AlertDialog dialog;
    /**
     * Callback for the two buttons; it stays null until a caller assigns it after construction.
     */
    public DialogListener listener;

    public DialogHelper(Context context, DialogType type) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("Exit?")
                .setPositiveButton("YES", PositiveClickListener.create(this))
                .setNegativeButton("NO", CancelIfShowingListener.create(this))
                .create();
        // Set on the dialog that create() returned, so the listener runs each time that dialog is
        // shown.
        dialog.setOnShowListener(CountdownShowListener.getInstance());
    }
}
