/*
 * Step of AdLoader.requestAds that turns a SettingsBundle into an Observable emitting one list of
 * identities. When ENABLE_EXTERNAL_SETTINGS is false, it stores the bundle's observers on the
 * loader, sorts them in place by their ordering and maps each through findIdentity, dropping
 * nulls. When it is true, it defers to filterIdentities, which reads nEntries with its own guards.
 */
package unnamed;

import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.settings.GlobalSettings;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdentityListFunction implements Function {
    private final AdLoader loader;

    @Override
    public final Object apply(Object param) {
        SettingsBundle b = (SettingsBundle) param;
        Observable resultIdList;
        if(!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            // This branch has no null guard or try. A null bundle or observers list throws, and
            // that exception becomes the stream's error.
            loader.observers = b.observers;

            Collections.sort(loader.observers);
            List<AdIdentity> resultIdList1 = new ArrayList<>();


            for (AdEntry entry : loader.observers) {
                AdIdentity identity = entry.findIdentity();
                if (identity != null) resultIdList1.add(identity);
            }
            resultIdList = Observable.just(resultIdList1);
        }else{
            resultIdList = loader.filterIdentities(b);
        }
        return resultIdList;
    }

    private IdentityListFunction(AdLoader loader) {
        this.loader = loader;
    }

    public static Function create(AdLoader loader) {
        return new IdentityListFunction(loader);
    }
}
