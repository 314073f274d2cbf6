/*
 * Used with AdManager to turn a list of identities into one Observable of views. Each identity's
 * loadView is subscribed in list order, each on the main thread, and the next is subscribed only
 * after the previous one completes. Identities whose loadView returns null are skipped. An empty
 * list gives an observable that completes at once.
 */
package unnamed;

import android.view.View;

import com.raldevex.pub.identity.AdIdentity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ConcatViewsFunction implements Function {
    private final AdManager manager;

    @Override
    public final Object apply(Object param) {
        List p = (List) param;
        List serviceList = new ArrayList<>();
        if (!p.isEmpty()) {
            for (AdIdentity identity : (List<AdIdentity>) p) {
                // Reads the manager's context each time apply runs, so it uses whatever context
                // the manager holds at that moment.
                Observable<View> service = identity.loadView(manager.context);
                if (service != null) {
                    // The subscription work of each loadView happens on the main thread.
                    Observable scheduled = service.subscribeOn(AndroidSchedulers.mainThread());
                    serviceList.add(scheduled);
                }
            }
        }

        return Observable.concat(Observable.fromIterable(serviceList));
    }

    private ConcatViewsFunction(AdManager manager) {
        this.manager = manager;
    }

    public static Function create(AdManager manager) {
        return new ConcatViewsFunction(manager);
    }
}
