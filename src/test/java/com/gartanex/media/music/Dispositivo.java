/*
 * Shared test fixture. prepara resets the device state that every scenario starts from, espera
 * pumps the main looper while background threads finish, and siguiente turns a recorded start
 * intent into a built activity. One song list read by prepara feeds both the Medios provider and
 * the player's known media, so paths and durations always agree. The settings server is started
 * once per JVM and kept in a static field across tests, while songs, permission and the playlist
 * folder are reset on every call.
 */
package com.gartanex.media.music;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * The device the app runs on in tests and in the start: mounted storage, a song library read from
 * a file (-Dcanciones, else canciones.tsv) served as the MediaStore, the player's media, the
 * storage permission and the ad server stand-in.
 */
public class Dispositivo {
    /**
     * Column order of both the song file and the cursor; prepara reads index 4 (duration, in ms
     * for the media player) and index 5 (path).
     */
    static final String[] COLUMNAS = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_MUSIC};
    /**
     * Tab-split rows of the song file; rebuilt on every prepara call and shared with Medios.
     */
    static List<String[]> canciones;
    /**
     * Once set, later prepara calls reuse the server that is already running.
     */
    static Object servidor;

    public static void prepara() throws Exception {
        // Each test starts with storage mounted and write permission granted; tests that need a
        // denial revoke it themselves.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        canciones = new ArrayList<>();
        String ruta = System.getProperty("canciones", "src/test/resources/canciones.tsv");
        for (String linea : Files.readAllLines(Paths.get(ruta))) {
            // Lines starting with # and blank lines are skipped; every other line must list its
            // fields in COLUMNAS order.
            if (!linea.startsWith("#") && !linea.trim().isEmpty()) canciones.add(linea.split("\t"));
        }
        for (String[] c : canciones) {
            // Each path is registered with its duration and no preparation delay, so the shadow
            // player can prepare that file.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c[5]), new ShadowMediaPlayer.MediaInfo(Integer.parseInt(c[4]), 0));
        }
        // Registering Medios under the MediaStore authority routes the app's audio queries to it.
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Medios.class).create(info);
        if (servidor == null) servidor = AdServer.start("stubs/adserver/settings.json");
        // mkdirs runs first so listFiles has a folder to read; only the folder's direct entries
        // are deleted, so each test starts with no playlist files.
        File carpeta = new File(MainActivity.RUTA);
        carpeta.mkdirs();
        for (File f : carpeta.listFiles()) f.delete();
    }

    /*Idles the main thread until the condition holds, while the background threads work*/
    public static void espera(BooleanSupplier condicion) {
        // Ten seconds in total; after that the test fails with "timed out".
        long fin = System.currentTimeMillis() + 10000;
        while (true) {
            // Pending main-thread tasks run before every check, so results posted from other
            // threads get handled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) return;
            if (System.currentTimeMillis() > fin) throw new AssertionError("timed out");
            try {
                // A short pause gives background threads time to work between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /*Opens the last screen that the activity started, as the system would*/
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T siguiente(Activity actual) throws Exception {
        Intent ultimo = shadowOf(actual).getNextStartedActivity();
        // Older starts are cleared as well, so a later call sees only what this screen starts
        // afterwards.
        shadowOf(actual).clearNextStartedActivities();
        // Null when the screen started nothing.
        if (ultimo == null) return null;
        Class<T> clase = (Class<T>) Class.forName(ultimo.getComponent().getClassName());
        // The class comes from the intent's component, and the intent itself is passed along so
        // the new screen gets its extras; setup takes the screen through to resumed.
        return Robolectric.buildActivity(clase, ultimo).setup().get();
    }

    /*The MediaStore of the device: rows of the song file, in the order asked for*/
    public static class Medios extends ContentProvider {
        /**
         * The last cursor handed out, kept so tests can check that the app closed it.
         */
        static Cursor ultimo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String orden) {
            // Sorting a copy keeps the shared list in file order for other queries and tests.
            List<String[]> filas = new ArrayList<>(canciones);
            if (orden != null) {
                // The order string must have the form "column ASC" or "column DESC"; any word
                // other than DESC counts as ascending, and values are compared as text. For
                // example, "year DESC" resolves to index 3 and then reverses the order.
                String[] partes = orden.split(" ");
                int col = java.util.Arrays.asList(COLUMNAS).indexOf(partes[0]);
                Comparator<String[]> comparador = Comparator.comparing(f -> f[col]);
                filas.sort(partes[1].equals("DESC") ? comparador.reversed() : comparador);
            }
            // Projection, selection and arguments are not applied: every row comes back with all
            // columns.
            MatrixCursor cursor = new MatrixCursor(COLUMNAS);
            for (String[] f : filas) cursor.addRow(f);
            return ultimo = cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
