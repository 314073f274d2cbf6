/*
 * Step of AdLoader.requestAds that turns a list of identities into one Observable. It subscribes
 * to each identity's load in list order, each on the main thread. A null or empty list completes
 * at once. With take(1) downstream, a later identity loads only if every earlier one completed
 * without emitting.
 */
package unnamed;

import com.raldevex.pub.identity.AdIdentity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ConcatLoadFunction implements Function {
    private final AdLoader loader;

    @Override
    public final Object apply(Object param) {
        List p = (List) param;
        List serviceList = new ArrayList<>();
        if (p != null && !p.isEmpty()) {
            for (AdIdentity identity : (List<AdIdentity>)p) {
                // Uses the loader's context as it is when the list arrives. An identity whose load
                // returns null throws here, unlike in ConcatViewsFunction.
                Observable service = identity.load(loader.context).subscribeOn(AndroidSchedulers.mainThread());
                serviceList.add(service);
            }
        }

        return Observable.concat(Observable.fromIterable(serviceList));
    }

    private ConcatLoadFunction(AdLoader loader) {
        this.loader = loader;
    }

    public static Function create(AdLoader loader) {
        return new ConcatLoadFunction(loader);
    }
}
