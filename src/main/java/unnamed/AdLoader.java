/*
 * A process-wide loader that drives ad loading. requestAds checks connectivity and the backend,
 * then fetches a SettingsBundle. IdentityListFunction turns the bundle into sorted identities, and
 * ConcatLoadFunction loads them one at a time. Only the first loaded identity reaches
 * IdentityLoadedConsumer on the main thread, which stores it and tells adListener. Static
 * saveSetting and loadSetting wrap one private preferences file that other classes also read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.identity.AdListener;
import com.raldevex.pub.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoader {
    /**
     * requestAds reports errors here, and IdentityLoadedConsumer reports successes.
     */
    @Nullable
    public AdListener adListener;
    public Context context;
    /**
     * IdentityListFunction assigns this from the bundle and sorts it in place.
     */
    @Nullable
    public List<AdEntry> observers;
    private List<AdEntry> identities;
    @Nullable
    public AdIdentity loadedIdentity;
    @Nullable
    private Backend backend;
    private int pendingCount = 0;
    private int failureCount = 0;
    @Nullable
    private static AdLoader instance;
    /**
     * Set by RaldeVex.onBackActivity, so the next interstitialWithCount resets instead of
     * requesting; cleared by the constructor and reset.
     */
    public boolean skipNext;
    /*Interstitial requests counted by interstitialWithCount*/
    public int requestCount;

    /**
     * Writes String, Integer, Boolean, Long or Float values. Any other type writes nothing, but
     * commit still runs synchronously.
     */
    public static void saveSetting(Context context, String key, Object val){
        SharedPreferences.Editor editor = context.getSharedPreferences("startapp_prefs_file",Context.MODE_PRIVATE).edit();
        if(val instanceof String){
            editor.putString(key, (String) val);
        }else if(val instanceof Integer){
            editor.putInt(key, (Integer) val);
        }else if(val instanceof Boolean){
            editor.putBoolean(key, (Boolean) val);
        }else if(val instanceof Long){
            editor.putLong(key, (Long) val);
        }else if(val instanceof Float){
            editor.putFloat(key, (Float) val);
        }
        editor.commit();
    }

    /**
     * Missing keys give null, -1, false, -1L or -1f for the five types. Any other class gives a
     * fresh plain Object. A key stored under a different type makes the SharedPreferences getter
     * throw ClassCastException.
     */
    public static Object loadSetting(Context context, String key, Class clazz){
        SharedPreferences sharedPreferences = context.getSharedPreferences("startapp_prefs_file",Context.MODE_PRIVATE);
        Object result = new Object();
        if(String.class==clazz) result = sharedPreferences.getString(key,null);
        if(Integer.class==clazz) result = sharedPreferences.getInt(key,-1);
        if(Boolean.class==clazz) result = sharedPreferences.getBoolean(key,false);
        if(Long.class==clazz) result = sharedPreferences.getLong(key,-1L);
        if(Float.class==clazz) result = sharedPreferences.getFloat(key,-1);
        return result;
    }

    /**
     * With a null context, backend stays null. Every later call through getInstance then keeps a
     * null backend, even after a real context replaces this one.
     */
    private AdLoader(Context ctx) {
        try {
            context = ctx;
            if(context!=null){
                backend = new Backend();
                skipNext = false;
                requestCount = 0;
            }

        }catch (Exception e){
            if(LogUtils.getInstance().getListener()!=null)
                LogUtils.getInstance().getListener().onLog(e);
        }
    }

    /**
     * Not synchronized. The first call creates the instance and each later call only replaces its
     * context.
     */
    public static AdLoader getInstance(Context context){
        AdLoader loader;
        if(AdLoader.instance==null){
            loader = new AdLoader(context);
            AdLoader.instance = loader;
        }else{
            AdLoader.instance.context = context;
            loader = AdLoader.instance;
        }
        return loader;
    }

    /**
     * Works like AdManager.resolveIdentities but over the bundle's nEntries. It sorts that list in
     * place, drops unmatched names, and gives an empty list for null or empty input or any
     * exception.
     */
    public final Observable<List<AdIdentity>> filterIdentities(@Nullable SettingsBundle b){
        List<AdIdentity> resultIdList = new ArrayList<>();

        try {
            if(b==null) return Observable.just(resultIdList);
            identities = b.nEntries;
            if (identities == null || identities.isEmpty()) return Observable.just(resultIdList);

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
     * Restores the flags the constructor sets; the identity and listener are kept.
     */
    public final void reset() {
        skipNext = false;
        requestCount = 0;
    }

     /**
     * Comprueba si hay internet activo y lanza la carga de los anuncios
     * desde el backend si esta activo
     */
    public final void requestAds() {

        // With no network, a null context included, adListener gets a "No Internet" error. With a
        // network but no backend it gets "BackendException".
        try {
            if(AdManager.isNetworkAvailable(context)){
                if(backend!=null){
                    // concatMap keeps each stage in order. take(1) ends the stream after the first
                    // loaded identity, so later identities in the concatenated loads are never
                    // subscribed. A failure in the chain goes to adListener.
                    Observable
                            .fromCallable(BackendSource.create())
                            .subscribeOn(Schedulers.io())
                            .concatMap(IdentityListFunction.create(this))
                            .concatMap(ConcatLoadFunction.create(this))
                            .take(1L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(IdentityLoadedConsumer.create(this), e -> {
                                if (adListener != null) adListener.onError((Throwable) e, "no se pudieron cargar los anuncios");
                            });

                }else if(adListener!=null){
                    adListener.onError(new AdException("BackendException"),"No se encontro backend");
                }
            }else if(adListener!=null){
                adListener.onError(new AdException("No Internet"),"no internet");
            }
        }catch (Exception e){
            // Any exception while checking or subscribing is logged and then reported to
            // adListener with the "No Internet" cause.
            if(LogUtils.getInstance().getListener()!=null)
                LogUtils.getInstance().getListener().onLog(e);
            if(adListener!=null){
                adListener.onError(new AdException("No Internet"),"no se pudo comprobar internet");
            }
        }
    }


}
