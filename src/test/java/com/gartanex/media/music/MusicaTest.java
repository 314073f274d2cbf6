/*
 * Robolectric tests of the music app, one screen at a time, each starting from the state that
 * Dispositivo.prepara resets. Screens are opened directly with abre, and a tap's effect is checked
 * by pulling the started intent with siguiente, so navigation is tested one step at a time. Much
 * of the app's state lives in static MainActivity fields (list type, current position, current
 * playlist), so tests set those before opening a screen that reads them. Playlists are text files
 * in MainActivity.RUTA, one song per line with fields separated by '*', and the playlist helper
 * writes them in the same layout.
 */
package com.gartanex.media.music;

import static com.gartanex.media.music.Dispositivo.espera;
import static com.gartanex.media.music.Dispositivo.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gartanex.media.music.utils.MyNotification;
import com.raldevex.pub.RaldeVex;
import com.raldevex.pub.util.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.AdLoader;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MusicaTest {

    @Before
    public void prepara() throws Exception {
        // Runs before every test, so each one gets fresh songs, the granted permission and an
        // empty playlist folder.
        Dispositivo.prepara();
    }

    static void toca(Activity pantalla, int id) {
        // The idle that follows runs whatever the click posted; because the condition is already
        // true, it never waits longer than one pass.
        pantalla.findViewById(id).performClick();
        espera(() -> true);
    }

    static <T extends Activity> T abre(Class<T> clase) {
        // Built through resume and then idled once, so work posted during startup has settled
        // before the test looks.
        T pantalla = Robolectric.buildActivity(clase).setup().get();
        espera(() -> true);
        return pantalla;
    }

    static RecyclerView lista(Activity pantalla) {
        RecyclerView lista = pantalla.findViewById(R.id.milista);
        // Returns once the RecyclerView has laid out at least one row, which waits for lists
        // filled in the background; a list that stays empty times out after ten seconds.
        espera(() -> lista.getChildCount() > 0);
        return lista;
    }

    /*Row i of the list, bound as the list binds it*/
    @SuppressWarnings("unchecked")
    static View fila(RecyclerView lista, int i) {
        RecyclerView.Adapter adapter = lista.getAdapter();
        // A fresh holder is bound instead of reading a laid-out child, so any position can be
        // checked whether or not it is on screen; view type 0 is used for every row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(lista, 0);
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    static void playlist(String nombre, String... canciones) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String c : canciones) {
            String[] s = Dispositivo.canciones.stream().filter(f -> f[0].equals(c)).findFirst().get();
            sb.append(c).append('*').append(s[1]).append("*03:00*").append(s[3]).append('*').append(s[2]).append('*').append(s[5]).append("\r\n");
        }
        Files.write(new File(MainActivity.RUTA, nombre + ".txt").toPath(), sb.toString().getBytes());
    }

    @Test
    public void arranque_llena_el_banner() {
        MainActivity main = abre(MainActivity.class);
        LinearLayout banner = main.findViewById(R.id.banner);
        espera(() -> banner.getChildCount() == 1);
        assertEquals("default ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void start_pide_permiso_crea_carpeta_y_abre_informa() throws Exception {
        // A directory can be deleted only while empty; prepara has just emptied it.
        new File(MainActivity.RUTA).delete();
        MainActivity main = abre(MainActivity.class);
        toca(main, R.id.bt_start);
        assertTrue(new File(MainActivity.RUTA).isDirectory());
        assertTrue(siguiente(main) instanceof Informa);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = abre(MainActivity.class);
        toca(main, R.id.bt_start);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Earlier starts are cleared so the null check afterwards sees only what the denied result
        // started.
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void informa_abre_selection() throws Exception {
        Informa informa = abre(Informa.class);
        toca(informa, R.id.bt_ok);
        assertTrue(siguiente(informa) instanceof Selection);
    }

    @Test
    public void selection_muestra_la_capa_sin_playlists_y_abre_las_listas() throws Exception {
        Selection selection = abre(Selection.class);
        View capa = selection.findViewById(R.id.capa_emergente);
        assertEquals(View.GONE, capa.getVisibility());
        toca(selection, R.id.bt_selec2);
        assertEquals(View.VISIBLE, capa.getVisibility());
        selection.onBackPressed();
        assertEquals(View.GONE, capa.getVisibility());
        assertFalse(selection.isFinishing());
        toca(selection, R.id.bt_selec2);
        toca(selection, R.id.bt_emergente_yourmusic);
        assertTrue(siguiente(selection) instanceof SelectionSongs);

        playlist("rock", "Alba");
        selection = abre(Selection.class);
        toca(selection, R.id.bt_selec2);
        assertTrue(siguiente(selection) instanceof YourListaka);
        assertEquals(4, MainActivity.TIPO_LISTA);
    }

    @Test
    public void selectionsongs_abre_todas_o_por_categoria() throws Exception {
        Selection selection = abre(Selection.class);
        toca(selection, R.id.bt_selec1);
        SelectionSongs songs = siguiente(selection);
        toca(songs, R.id.bt_songs2);
        assertTrue(siguiente(songs) instanceof SortCatego);
        toca(songs, R.id.bt_songs1);
        assertEquals(0, MainActivity.TIPO_LISTA);
        assertTrue(siguiente(songs) instanceof Listaka);
    }

    @Test
    public void sortcatego_ordena_por_anio_artista_y_album_con_grupos() throws Exception {
        int[] botones = {R.id.bt_sort1, R.id.bt_sort2, R.id.bt_sort3};
        String[][] titulos = {{"Brisa", "Cielo", "Alba"}, {"Brisa", "Cielo", "Alba"}, {"Brisa", "Alba", "Cielo"}};
        String[][] grupos = {{"2005", "...", "1999"}, {"Ana", "...", "Zoe"}, {"Luz", "Mar", "..."}};
        for (int b = 0; b < 3; b++) {
            SortCatego sort = abre(SortCatego.class);
            toca(sort, botones[b]);
            assertEquals(b + 1, MainActivity.TIPO_LISTA);
            // lista waits until rows exist, so the count is checked only after loading has
            // finished.
            RecyclerView lista = lista(siguiente(sort));
            assertEquals(3, lista.getAdapter().getItemCount());
            for (int i = 0; i < 3; i++) {
                View fila = fila(lista, i);
                assertEquals(titulos[b][i], texto(fila, R.id.titulo_song));
                assertEquals(grupos[b][i].equals("...") ? View.GONE : View.VISIBLE, fila.findViewById(R.id.fr_etik).getVisibility());
                assertEquals(grupos[b][i], texto(fila, R.id.tv_etik));
            }
        }
    }

    @Test
    public void listaka_solo_musica_y_sus_filas_abren_reproductor_y_opciones() throws Exception {
        MainActivity.TIPO_LISTA = 0;
        Listaka listaka = abre(Listaka.class);
        RecyclerView lista = lista(listaka);
        assertEquals(Arrays.asList("Alba", "Brisa", "Cielo"), Listaka.TITULO);
        assertTrue(Dispositivo.Medios.ultimo.isClosed());
        assertEquals("03:45", texto(fila(lista, 0), R.id.duracion_song));
        // Clicks target the laid-out rows from getChildAt, not the detached copies that fila
        // binds.
        lista.getChildAt(0).findViewById(R.id.fr_opci).performClick();
        espera(() -> true);
        assertTrue(siguiente(listaka) instanceof PlaylistOptions);
        lista.getChildAt(0).findViewById(R.id.fr_repro).performClick();
        espera(() -> true);
        Reproductor repro = siguiente(listaka);
        assertEquals("Alba", ((TextView) repro.findViewById(R.id.tv_repro_titulo)).getText().toString());
        // The player is already playing right after it opens, with no tap.
        assertTrue(repro.player.isPlaying());
    }

    @Test
    public void playlistoptions_crea_rechaza_y_anade() throws Exception {
        MainActivity.TIPO_LISTA = 0;
        // Loading Listaka first fills the title list that POSICION_ACT indexes into.
        lista(abre(Listaka.class));
        MainActivity.POSICION_ACT = 1;
        // Deleting the empty folder leaves the playlist picker nothing to read.
        new File(MainActivity.RUTA).delete();
        PlaylistOptions opciones = abre(PlaylistOptions.class);
        toca(opciones, R.id.bt_add_pl);
        assertEquals(0, ((LinearLayout) opciones.findViewById(R.id.llscroll)).getChildCount());
        new File(MainActivity.RUTA).mkdirs();
        opciones = abre(PlaylistOptions.class);
        toca(opciones, R.id.bt_new_pl);
        toca(opciones, R.id.bt_new_add_pl);
        assertEquals(opciones.getString(R.string.no_vacio), ShadowToast.getTextOfLatestToast());
        ((EditText) opciones.findViewById(R.id.etnombre)).setText("rock");
        toca(opciones, R.id.bt_new_add_pl);
        File rock = new File(MainActivity.RUTA, "rock.txt");
        assertEquals("Brisa*Ana*03:00*2005*Luz*/sdcard/Music/brisa.mp3\r\n", new String(Files.readAllBytes(rock.toPath())));
        assertTrue(opciones.isFinishing());

        opciones = abre(PlaylistOptions.class);
        toca(opciones, R.id.bt_new_pl);
        ((EditText) opciones.findViewById(R.id.etnombre)).setText("rock");
        toca(opciones, R.id.bt_new_add_pl);
        assertEquals(opciones.getString(R.string.ya_existe), ShadowToast.getTextOfLatestToast());
        assertFalse(opciones.isFinishing());

        MainActivity.POSICION_ACT = 0;
        opciones = abre(PlaylistOptions.class);
        toca(opciones, R.id.bt_add_pl);
        // Back is pressed between two taps on add; the second opening must still list rock once,
        // not twice.
        opciones.onBackPressed();
        toca(opciones, R.id.bt_add_pl);
        LinearLayout filas = opciones.findViewById(R.id.llscroll);
        assertEquals(1, filas.getChildCount());
        assertEquals("rock", texto(filas.getChildAt(0), R.id.tv_nombre_playlist));
        filas.getChildAt(0).performClick();
        espera(() -> true);
        List<String> lineas = Files.readAllLines(rock.toPath());
        assertEquals(Arrays.asList("Brisa", "Alba"), Arrays.asList(lineas.get(0).split("\\*")[0], lineas.get(1).split("\\*")[0]));
    }

    @Test
    public void yourlistaka_cuenta_canciones_reproduce_y_abre_borrar() throws Exception {
        new File(MainActivity.RUTA).delete();
        abre(YourListaka.class);
        assertTrue(YourListaka.titulete_your.isEmpty());
        new File(MainActivity.RUTA).mkdirs();
        playlist("jazz", "Cielo");
        playlist("rock", "Alba", "Brisa");
        YourListaka your = abre(YourListaka.class);
        RecyclerView lista = lista(your);
        int rock = YourListaka.titulete_your.indexOf("rock");
        assertEquals("2 song(s)", texto(fila(lista, rock), R.id.tv_songs));
        assertEquals("1 song(s)", texto(fila(lista, 1 - rock), R.id.tv_songs));
        lista.getChildAt(rock).findViewById(R.id.fr_opci_your).performClick();
        espera(() -> true);
        assertTrue(siguiente(your) instanceof DeletePlaylist);
        // The playlist list type is set before tapping play.
        MainActivity.TIPO_LISTA = 4;
        lista.getChildAt(rock).findViewById(R.id.fr_repro_your).performClick();
        espera(() -> true);
        Reproductor repro = siguiente(your);
        // Playing a playlist loads its titles and paths in file order and puts the playlist's name
        // in the player's title.
        assertEquals(Arrays.asList("Alba", "Brisa"), YourListaka.TITULO);
        assertEquals("/sdcard/Music/alba.mp3", YourListaka.RUTA.get(0));
        assertEquals("rock", ((TextView) repro.findViewById(R.id.titulo_repro)).getText().toString());
        // Playing the other row replaces the loaded lists, leaving only Cielo.
        lista.getChildAt(1 - rock).findViewById(R.id.fr_repro_your).performClick();
        espera(() -> true);
        assertEquals(Arrays.asList("Cielo"), YourListaka.TITULO);
    }

    @Test
    public void deleteplaylist_borra_y_vuelve_a_la_lista_o_a_selection() throws Exception {
        playlist("jazz", "Cielo");
        playlist("rock", "Alba");
        for (int quedan = 1; quedan >= 0; quedan--) {
            // YourListaka is reopened every round so its name list matches the files that remain.
            abre(YourListaka.class);
            MainActivity.LISTA_ACT = 0;
            // LISTA_ACT 0 picks the first listed name, which is read before deleting so the file
            // check knows what to look for.
            String nombre = YourListaka.titulete_your.get(0);
            DeletePlaylist borra = abre(DeletePlaylist.class);
            toca(borra, R.id.bt_del_list_yes);
            assertFalse(new File(MainActivity.RUTA, nombre + ".txt").exists());
            assertEquals(borra.getString(R.string.playlist_borrada), ShadowToast.getTextOfLatestToast());
            assertTrue(siguiente(borra) instanceof YourListaka == (quedan == 1));
        }
    }

    static ActivityController<Reproductor> reproductorDeLibreria() {
        // A player over the whole library, starting at Alba. Listaka is loaded first to fill the
        // title list, and the controller is returned so tests can drive the player's lifecycle.
        MainActivity.TIPO_LISTA = 0;
        lista(abre(Listaka.class));
        MainActivity.POSICION_ACT = 0;
        ActivityController<Reproductor> control = Robolectric.buildActivity(Reproductor.class).setup();
        espera(() -> true);
        return control;
    }

    @Test
    public void reproductor_pausa_salta_avanza_y_busca() {
        Reproductor repro = reproductorDeLibreria().get();
        // The animated display must have been laid out at a real size, at least 8 pixels each way.
        assertTrue(repro.display_anima.getWidth() >= 8 && repro.display_anima.getHeight() >= 8);
        ImageView playStop = repro.findViewById(R.id.bt_play_stop);
        assertEquals(R.mipmap.pause, shadowOf(playStop.getDrawable()).getCreatedFromResId());
        toca(repro, R.id.bt_play_stop);
        assertFalse(repro.player.isPlaying());
        assertEquals(R.drawable.out_display, shadowOf(repro.display_anima.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.play, shadowOf(playStop.getDrawable()).getCreatedFromResId());
        toca(repro, R.id.bt_play_stop);
        assertTrue(repro.player.isPlaying());
        assertEquals(R.mipmap.pause, shadowOf(playStop.getDrawable()).getCreatedFromResId());
        toca(repro, R.id.bt_poco_despues);
        // A 500 ms margin allows for the player advancing while it plays.
        assertEquals(15000, repro.player.getCurrentPosition(), 500);
        toca(repro, R.id.bt_poco_antes);
        toca(repro, R.id.bt_poco_antes);
        // Two steps back from about 15 s must land on 0, never below it.
        assertEquals(0, repro.player.getCurrentPosition());
        SeekBar barra = repro.findViewById(R.id.sb_musica);
        assertEquals(225, barra.getMax());
        // The listener is called the way a user drag would call it, with fromUser true; the bar
        // counts seconds, so 100 means 100000 ms.
        shadowOf(barra).getOnSeekBarChangeListener().onProgressChanged(barra, 100, true);
        espera(() -> true);
        assertEquals(100000, repro.player.getCurrentPosition(), 500);
        toca(repro, R.id.bt_prev);
        assertEquals(2, MainActivity.POSICION_ACT);
        assertEquals("Cielo", ((TextView) repro.findViewById(R.id.tv_repro_titulo)).getText().toString());
        toca(repro, R.id.bt_next);
        assertEquals(0, MainActivity.POSICION_ACT);
        assertEquals("Zoe", ((TextView) repro.findViewById(R.id.tv_repro_autor)).getText().toString());
    }

    @Test
    public void reproductor_en_playlist_quita_la_cancion_o_borra_la_lista() throws Exception {
        playlist("rock", "Alba", "Brisa");
        playlist("jazz", "Cielo");
        abre(YourListaka.class);
        MainActivity.TIPO_LISTA = 4;
        MainActivity.LISTA_ACT = YourListaka.titulete_your.indexOf("rock");
        // Called on a bare instance, outside any lifecycle, to load the chosen playlist's songs
        // before the player opens.
        new YourListaka().getSongsList();
        Reproductor repro = abre(Reproductor.class);
        int ancho = repro.getResources().getDisplayMetrics().widthPixels;
        for (int id : new int[]{R.id.bt_prev, R.id.bt_poco_antes, R.id.bt_play_stop, R.id.bt_poco_despues, R.id.bt_next, R.id.bt_opciones}) {
            View control = repro.findViewById(id);
            int[] xy = new int[2];
            control.getLocationOnScreen(xy);
            assertTrue(xy[0] >= 0 && xy[0] + control.getWidth() <= ancho && control.getWidth() >= 24);
            assertTrue(!(control instanceof TextView) || ((TextView) control).getLineCount() == 1);
        }
        toca(repro, R.id.bt_opciones);
        // Removing a song goes through the capa_delete_song overlay and is confirmed with
        // btn_confirm2.
        toca(repro, R.id.bt_remove_song);
        assertEquals(View.VISIBLE, repro.findViewById(R.id.capa_delete_song).getVisibility());
        toca(repro, R.id.btn_confirm2);
        assertEquals(repro.getString(R.string.cancion_borrada), ShadowToast.getTextOfLatestToast());
        List<String> lineas = Files.readAllLines(new File(MainActivity.RUTA, "rock.txt").toPath());
        assertEquals(1, lineas.size());
        assertTrue(lineas.get(0).startsWith("Brisa*"));

        repro = abre(Reproductor.class);
        toca(repro, R.id.bt_opciones);
        toca(repro, R.id.bt_delete_list);
        toca(repro, R.id.btn_cancel1);
        assertEquals(View.VISIBLE, repro.findViewById(R.id.capa_emergente_general).getVisibility());
        toca(repro, R.id.bt_delete_list);
        toca(repro, R.id.btn_confirm1);
        assertFalse(new File(MainActivity.RUTA, "rock.txt").exists());
        assertTrue(siguiente(repro) instanceof YourListaka);
    }

    @Test
    public void reproductor_al_salir_muestra_la_notificacion_y_al_destruirse_para() {
        ActivityController<Reproductor> control = reproductorDeLibreria();
        control.pause().stop();
        NotificationManager nm = (NotificationManager) control.get().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(nm).size());
        assertEquals(R.layout.notificationlayout, shadowOf(nm).getNotification(MyNotification.ID).contentView.getLayoutId());
        control.restart().start().resume();
        assertEquals(0, shadowOf(nm).size());
        MediaPlayer anterior = control.get().player;
        control.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(anterior).getState());
        control.pause().stop().destroy();
        // Anything due within one second runs first, so only repeating or distant tasks could
        // still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    static AlertDialog salida() {
        // Finds the newest shown AlertDialog by searching from the end; at least one must exist,
        // or the index falls below 0 and get throws.
        List<android.app.Dialog> dialogos = ShadowDialog.getShownDialogs();
        for (int i = dialogos.size() - 1; ; i--) {
            if (dialogos.get(i) instanceof AlertDialog) return (AlertDialog) dialogos.get(i);
        }
    }

    @Test
    public void atras_pasa_por_la_publicidad_y_en_main_pregunta_salir() {
        SelectionSongs songs = abre(SelectionSongs.class);
        songs.onBackPressed();
        assertTrue(AdLoader.getInstance(songs).skipNext);
        assertEquals(Selection.class.getName(), shadowOf(songs).getNextStartedActivity().getComponent().getClassName());
        assertTrue(songs.isFinishing());

        MainActivity main = abre(MainActivity.class);
        main.onBackPressed();
        espera(() -> true);
        AlertDialog dialogo = salida();
        Button si = dialogo.getButton(AlertDialog.BUTTON_POSITIVE);
        // YES starts disabled, and espera allows up to ten seconds for the countdown to enable it.
        assertFalse(si.isEnabled());
        espera(() -> si.isEnabled());
        assertEquals("YES", si.getText().toString());

        // A one-element array lets the anonymous listener record the call.
        boolean[] salio = {false};
        RaldeVex.exitApp(main, new DialogHelper.DialogListener() {
            public void positive() {
                salio[0] = true;
            }

            public void negative() {
            }
        });
        espera(() -> true);
        // salida is called again so the click reaches the newest dialog, the one shown by this
        // exitApp call.
        salida().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(() -> true);
        assertTrue(salio[0] && RaldeVex.sExitApp);
    }
}
