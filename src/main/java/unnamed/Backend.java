package unnamed;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the settings off the main thread and hands each bundle to PresentReceiver.
 */
public class Backend {

    public Observable<SettingsBundle> loadSettings(Context context) {
        return Observable.fromCallable(BackendSource.create())
                .subscribeOn(Schedulers.io())
                .doOnNext(PresentConsumer.create(context));
    }

    /*Fetches and stores the settings again and schedules the next fetch*/
    public static void refresh(Context context) {
        new Backend().loadSettings(context).subscribe(b -> {}, ErrorLogConsumer.getInstance());
        AdManager.scheduleRefresh(context);
    }
}
