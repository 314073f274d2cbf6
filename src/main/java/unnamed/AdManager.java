/*
 * Holds the ad display state and static helpers. Each instance owns a layout, an entry list and a
 * Backend. resolveIdentities sorts the bundle's entries by order and turns them into identities.
 * The static scheduleRefresh pipeline fetches settings, reduces them to a delay in minutes and
 * hands that delay to JobScheduleConsumer. The other helpers read a JSON asset, build the platform
 * object named by the Application's Register annotation, and check connectivity.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldevex.pub.event.Register;
import com.raldevex.pub.external.AssetIDs;
import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.settings.models.IAdMob;
import com.raldevex.pub.settings.models.IStartApp;
import com.raldevex.pub.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Administrador de instancia de los ads
 *
 */

public class AdManager {
    /**
     * Read by ConcatViewsFunction when it asks identities for their views.
     */
    public Context context;

    public LinearLayout layout;
    private List<AdEntry> identities;
    @Nullable
    public Backend backend;
    @Nullable
    public static AdManager instance;


    /**
     * BackendSource supplies a SettingsBundle, ResponseFunction takes its response and
     * MinutesFunction takes its minutes, so JobScheduleConsumer receives an Integer delay on the
     * main thread. There is no subscribeOn, so the callable runs on the thread that calls this
     * method. A failure is only logged.
     */
    public static void scheduleRefresh(final Context context){
        Observable.fromCallable(BackendSource.create())
                .map(ResponseFunction.getInstance())
                .map(MinutesFunction.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(JobScheduleConsumer.create(context), ErrorLogConsumer.getInstance());
    }
    public AdManager(Context context) {
        this.context = context;
        layout = new LinearLayout(context);
        identities = new ArrayList();
        backend = new Backend();
    }

    /**
     * Returns an Observable that emits one list and completes. A null bundle, null or empty
     * entries, or any exception gives an empty list, and the exception is first passed to the log
     * listener if one is set. Entries with no matching identity are dropped, so entries [order 2
     * "a", order 1 "b"] give [identity for "b", identity for "a"], minus any unmatched names.
     */
    public final Observable<List<AdIdentity>> resolveIdentities(SettingsBundle b){
        List<AdIdentity> resultIdList = new ArrayList<>();

        try {
            if(b==null) return Observable.just(resultIdList);
            identities = b.entries;
            if (identities == null || identities.isEmpty()) return Observable.just(resultIdList);

            // Sorts the bundle's own list in place, because the field holds that same list. A null
            // order makes AdEntry.compareTo throw, and the catch below takes it.
            Collections.sort(identities);
            for (AdEntry entry : identities) {
                AdIdentity identity = entry.findIdentity();
                if (identity!=null) resultIdList.add(identity);
            }
            return Observable.just(resultIdList);

        } catch (Exception e) {
            if(LogUtils.getInstance().getListener()!=null)
                LogUtils.getInstance().getListener().onLog(e);
        }

        return Observable.just(new ArrayList<AdIdentity>());
    }

    /**
     * Carga los parametros de la app desde el asset
     */
    @Nullable
    public static ExtSettings loadExtSettings(Context context) {
        // Reads the "extSettings" asset as UTF-8 JSON into ExtSettings. A missing asset or
        // malformed JSON is logged and gives null.
        try (InputStream inputStream = context.getAssets().open("extSettings")) {
            ExtSettings extSettings = null;
            String result = IOUtils.toString(inputStream, Charset.forName("UTF-8"));
            if(result!=null){
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                extSettings = gson.fromJson(result,ExtSettings.class);
            }
            return extSettings;
        }catch (Exception e) {
            if(LogUtils.getInstance().getListener()!=null)
                LogUtils.getInstance().getListener().onLog(e);
        }

        return null;
    }

    @Nullable
    public static IStartApp getStartAppSdk(Context context){
        // Returns null unless the platform object implements IStartApp; the plain Object that
        // newPlatformInstance returns on failure never does.
        Object platform = newPlatformInstance(context);
        if(platform!=null&&platform instanceof IStartApp) return (IStartApp) platform;
        return null;
    }

    @Nullable
    public static IAdMob getAdMobSdk(Context context){
        // Returns null unless the platform object implements IAdMob.
        Object platform = newPlatformInstance(context);
        if(platform!=null&&platform instanceof IAdMob) return (IAdMob) platform;
        return null;
    }

    /**
     * AssetIDs gets the Context constructor and any other class gets its no-arg constructor.
     * Reflection failures are logged and give a plain Object, so the typed getters return null, as
     * they do when the Application has no Register annotation.
     */
    private static Object newPlatformInstance(Context context){
        Register register = getRegisterAnnotation(context);
        if (register == null) return null;
        Class clazz = register.clazz();
        try {
            if(clazz== AssetIDs.class) return new AssetIDs(context);
            else return clazz.newInstance();
        } catch (InstantiationException e) {
            if(LogUtils.getInstance().getListener()!=null)
                LogUtils.getInstance().getListener().onLog(e);
        } catch (IllegalAccessException e) {
            if(LogUtils.getInstance().getListener()!=null)
                LogUtils.getInstance().getListener().onLog(e);
        }
        return new Object();
    }

    /**
     * Obtiene la anotacion Register de la clase Application.
     */
    public static Register getRegisterAnnotation(Context context){
        // Returns null when the Application class has no Register annotation.
        return context.getApplicationContext()
                .getClass().getAnnotation(Register.class);
    }

    /**
     * A null context gives false. Otherwise this is true only when an active network exists and
     * reports connected.
     */
    public static boolean isNetworkAvailable(@Nullable Context context){
        if(context!=null) {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }


}
