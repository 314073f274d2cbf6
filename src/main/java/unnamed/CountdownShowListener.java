package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * On show, disables the positive button and runs a one-second countdown on it. The button reads
 * "2...", "1...", then "0...". When the third tick completes, EnableButtonAction re-enables it and
 * labels it "YES". Errors go to ErrorLogConsumer.
 */
public final class CountdownShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        AlertDialog alertDialog = (AlertDialog)dialog;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // take(3) keeps ticks 0, 1 and 2 and then completes, which triggers EnableButtonAction.
        // observeOn puts the button updates on the main thread.
        Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(3L)
                .map(CountdownMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CountdownTextConsumer.create(dialog), ErrorLogConsumer.getInstance(), EnableButtonAction.create(dialog));
    }

    private CountdownShowListener() {
    }

    public static DialogInterface.OnShowListener getInstance() {
        return instance;
    }

    /**
     * Holds no state, so one instance serves every dialog.
     */
    private static final CountdownShowListener instance = new CountdownShowListener();
}
