/*
 * Robolectric tests for the ad library, each starting from Dispositivo.prepara() and the test
 * Application. They check the splash screen, settings fetched over HTTP from AdServer, the refresh
 * job that the "enabled" setting decides, identity resolution, the notices the loader gives its
 * listener, interstitial counting and error logging. BackendSource.url is static and shared, so
 * tests that move it save it first and put it back. AdServer.start points that url at a new local
 * port, and stopping the server at once leaves the url on a port nothing answers.
 */
package unnamed;

import static com.gartanex.media.music.Dispositivo.espera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.gartanex.media.music.Dispositivo;
import com.raldevex.pub.RaldeVex;
import com.raldevex.pub.SplashLoading;
import com.raldevex.pub.identity.AdIdentity;
import com.raldevex.pub.identity.AdListener;
import com.raldevex.pub.service.job.UpdateJob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adserver.AdServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PublicidadTest {
    /**
     * Set anew before every test by prepara.
     */
    Application app;

    @Before
    public void prepara() throws Exception {
        Dispositivo.prepara();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Gives the minimum latency in milliseconds of the first pending job, or -1 when no job is
     * pending.
     */
    static long latenciaDelJob(Context ctx) {
        List<android.app.job.JobInfo> jobs = ctx.getSystemService(JobScheduler.class).getAllPendingJobs();
        return jobs.isEmpty() ? -1 : jobs.get(0).getMinLatencyMillis();
    }

    @Test
    public void splash_carga_los_ajustes_muestra_el_intersticial_y_termina() {
        SplashLoading splash = Robolectric.buildActivity(SplashLoading.class).setup().get();
        // 15 * 60000 = 900,000 ms, so the splash must leave a refresh job that waits 15 minutes.
        assertEquals(15 * 60000, latenciaDelJob(splash));
        espera(splash::isFinishing);
        AlertDialog intersticial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("startapp", shadowOf(intersticial).getTitle().toString());
        // Fails with an exception if the setting is null, so it requires a stored value other than
        // true.
        assertFalse(AdLoader.loadSetting(app, "enabled", Boolean.class).equals(true));
    }

    @Test
    public void ajustes_del_servidor_se_guardan_y_deciden_el_siguiente_job() throws Exception {
        String servidor = BackendSource.url;
        try {
            // Starting then stopping the server moves the url to a dead port, so the fetch must
            // fail before anything is saved.
            AdServer.start("src/test/resources/ajustes.json").stop(0);
            new Backend().loadSettings(app).blockingFirst();
        } catch (Exception esperado) {
            // the server is gone: nothing is fetched or saved
        }
        assertEquals(false, AdLoader.loadSetting(app, "enabled", Boolean.class));
        // A second start listens on a new port and rewrites the url again, and this server is left
        // running.
        AdServer.start("src/test/resources/ajustes.json");
        SettingsBundle ajustes = new Backend().loadSettings(app).blockingFirst();
        assertEquals(Integer.valueOf(30), ajustes.response.minutes);
        assertEquals(true, AdLoader.loadSetting(app, "enabled", Boolean.class));
        AdManager.scheduleRefresh(app);
        espera(() -> true);
        // With "enabled" true, scheduleRefresh must leave no job pending.
        assertEquals(-1, latenciaDelJob(app));

        // Puts back the url saved at the start, so the update job below fetches from there instead
        // of the local server.
        BackendSource.url = servidor;
        Robolectric.buildService(UpdateJob.class).create().get().onStartJob(null);
        // The first job run must turn "enabled" to false before the second run is judged.
        espera(() -> !(Boolean) AdLoader.loadSetting(app, "enabled", Boolean.class));
        Robolectric.buildService(UpdateJob.class).create().get().onStartJob(null);
        espera(() -> true);
        // Once "enabled" is false, the job must reschedule itself 15 minutes ahead.
        assertEquals(15 * 60000, latenciaDelJob(app));
    }

    /*What the loader tells its listener: the placement of each load or error*/
    static List<String> avisos(AdLoader loader) {
        List<String> avisos = new ArrayList<>();
        // Replaces any listener the loader had, so each test sees only its own notices.
        loader.adListener = new AdListener() {
            public void onLoaded(AdIdentity ad, String placement) {
                avisos.add("cargado " + placement);
            }

            public void onError(Throwable throwable, String placement) {
                // Errors add only the placement, so a notice such as "no internet" is the
                // placement the loader passed with its error.
                avisos.add(placement);
            }
        };
        return avisos;
    }

    @Test
    public void identidades_ordenadas_por_nombre_y_sus_errores() {
        SettingsBundle ajustes = new SettingsBundle();
        ajustes.entries = new ArrayList<>(Arrays.asList(new AdEntry("default", 2), new AdEntry("admob", 1), new AdEntry("otra", 0)));
        List<AdIdentity> ids = new AdManager(app).resolveIdentities(ajustes).blockingFirst();
        // Of the three entries only two identities may come back; the admob one must sort before
        // "default".
        assertEquals(2, ids.size());
        assertTrue(ids.get(0) instanceof IdentityX && ids.get(1).name.equals("default"));

        AdLoader loader = AdLoader.getInstance(app);
        List<String> avisos = avisos(loader);
        ConnectivityManager red = app.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo activa = red.getActiveNetworkInfo();
        // A null active network stands for no connection; the saved info is restored right after.
        shadowOf(red).setActiveNetworkInfo(null);
        loader.requestAds();
        shadowOf(red).setActiveNetworkInfo(activa);
        loader.requestAds();
        espera(() -> avisos.size() == 2);
        assertEquals(Arrays.asList("no internet", "cargado startapp"), avisos);
    }

    @Test
    public void sin_servidor_los_fallos_avisan_al_oyente_y_no_quedan_sueltos() throws Exception {
        String servidor = BackendSource.url;
        List<Throwable> sueltos = new ArrayList<>();
        // Errors RxJava cannot deliver are caught here, and trampoline runs io work on the calling
        // thread, so all of it ends before the asserts.
        RxJavaPlugins.setErrorHandler(sueltos::add);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            AdServer.start("src/test/resources/ajustes.json").stop(0);
            AdLoader loader = AdLoader.getInstance(app);
            List<String> avisos = avisos(loader);
            loader.requestAds();
            AdManager.scheduleRefresh(app);
            Backend.refresh(app);
            RaldeVex.banner(app, new LinearLayout(app));
            espera(() -> true);
            // With the server gone, only the failed load may reach the listener.
            assertEquals(Arrays.asList("no se pudieron cargar los anuncios"), avisos);
            SplashLoading splash = Robolectric.buildActivity(SplashLoading.class).setup().get();
            espera(() -> true);
            assertTrue(splash.isFinishing());
            // No error may escape the streams unhandled.
            assertEquals(new ArrayList<Throwable>(), sueltos);
        } finally {
            // Runs even when an assert fails, so later tests get RxJava's default handlers back.
            RxJavaPlugins.reset();
            BackendSource.url = servidor;
        }
    }

    @Test
    public void intersticial_cada_dos_pantallas_salvo_al_volver() {
        AdLoader loader = AdLoader.getInstance(app);
        loader.reset();
        RaldeVex.interstitialWithCount(app);
        // After reset, the first call leaves the count at 1 and the second brings it back to 0.
        assertEquals(1, loader.requestCount);
        RaldeVex.interstitialWithCount(app);
        assertEquals(0, loader.requestCount);
        RaldeVex.interstitialWithCount(app);
        // The fourth call is flagged to be skipped; the count must still end at 0 and the flag
        // must clear itself.
        loader.skipNext = true;
        RaldeVex.interstitialWithCount(app);
        assertEquals(0, loader.requestCount);
        assertFalse(loader.skipNext);
    }

    @Test
    public void los_errores_se_registran_con_etiquetas_alternas() throws Exception {
        RaldeVex.init(app);
        // Cleared after init so the logs checked below come only from logThrowable.
        ShadowLog.clear();
        RaldeVex.logThrowable(new IllegalStateException("fallo de prueba"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("1RaldeVex");
        assertFalse(logs.isEmpty());
        assertEquals(Log.ERROR, logs.get(0).type);
        // The same error must also appear under the alternate tag "0RaldeVex".
        assertFalse(ShadowLog.getLogsForTag("0RaldeVex").isEmpty());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("fallo de prueba")));
    }
}
