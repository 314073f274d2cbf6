/*
 * Drives one long user session from launch to the exit dialog and prints each screen's visible
 * text rather than asserting anything, so the output reads as a tour of the app. The path runs:
 * launch and splash, then the start path to the song list sorted by artist, playing and skipping a
 * song, saving it to a new playlist, playing and deleting that playlist, and finally back on
 * MainActivity. pulsa taps a button and opens the resulting screen, muestra waits for the banner
 * and prints, and textos collects texts depth-first.
 */
package com.gartanex.media.music;

import static com.gartanex.media.music.Dispositivo.espera;
import static com.gartanex.media.music.Dispositivo.siguiente;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The start: opens MainActivity on the device of Dispositivo and walks the screens a user taps
 * through, printing what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void recorre_pantallas() throws Exception {
        // Songs, storage, permission and the settings server are made ready before any screen is
        // built.
        Dispositivo.prepara();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        muestra(main);
        // MainActivity starts the splash on creation; waiting until the splash is finishing lets
        // its ad path run to the end first.
        Activity splash = siguiente(main);
        espera(splash::isFinishing);
        // The newest AlertDialog is taken to be the interstitial that the splash showed, so its
        // title is printed.
        System.out.println("SplashLoading: closed, interstitial: " + org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Each tap follows the user's path: start opens Informa, OK opens Selection, the first
        // choice opens SelectionSongs, and the second button opens the category sort.
        Activity informa = pulsa(main, R.id.bt_start);
        Activity selection = pulsa(informa, R.id.bt_ok);
        Activity songs = pulsa(selection, R.id.bt_selec1);
        Activity sort = pulsa(songs, R.id.bt_songs2);
        sort.findViewById(R.id.bt_sort2).performClick();
        // The sort screen is opened directly, without pulsa, so the list can fill before the
        // screen is printed.
        Activity listaka = siguiente(sort);
        RecyclerView lista = MusicaTest.lista(listaka);
        muestra(listaka);
        System.out.println("  songs by artist: " + Listaka.TITULO + " " + Listaka.ARTISTA);
        // Row 0's play area opens the player, and bt_next then moves it on to the next song.
        lista.getChildAt(0).findViewById(R.id.fr_repro).performClick();
        Activity repro = siguiente(listaka);
        muestra(repro);
        repro.findViewById(R.id.bt_next).performClick();
        muestra(repro);
        // Row 0's options open PlaylistOptions, where a new playlist named favoritas is created
        // holding that row's song.
        lista.getChildAt(0).findViewById(R.id.fr_opci).performClick();
        Activity opciones = siguiente(listaka);
        MusicaTest.toca(opciones, R.id.bt_new_pl);
        ((EditText) opciones.findViewById(R.id.etnombre)).setText("favoritas");
        MusicaTest.toca(opciones, R.id.bt_new_add_pl);
        System.out.println("PlaylistOptions: favoritas.txt holds " + new String(Files.readAllBytes(new File(MainActivity.RUTA, "favoritas.txt").toPath())).trim());
        // Goes back to the Selection screen that is still held; now that a playlist file exists,
        // its second button opens the playlist list.
        Activity your = pulsa(selection, R.id.bt_selec2);
        RecyclerView playlists = MusicaTest.lista(your);
        playlists.getChildAt(0).findViewById(R.id.fr_repro_your).performClick();
        muestra(siguiente(your));
        playlists.getChildAt(0).findViewById(R.id.fr_opci_your).performClick();
        Activity borra = siguiente(your);
        muestra(borra);
        pulsa(borra, R.id.bt_del_list_yes);
        // The count taken before back marks where the dialogs opened by the back press begin, so
        // only those are printed.
        List<Dialog> dialogos = ShadowDialog.getShownDialogs();
        int antes = dialogos.size();
        main.onBackPressed();
        // A single idle of the main thread is enough for the exit dialog to appear.
        espera(() -> true);
        for (Dialog dialogo : dialogos.subList(antes, dialogos.size())) muestra("Back on MainActivity", dialogo.getWindow().getDecorView());
    }

    /*Taps the button and shows the screen it opens*/
    static Activity pulsa(Activity pantalla, int boton) throws Exception {
        pantalla.findViewById(boton).performClick();
        // If the tap starts no screen, siguiente returns null and muestra throws.
        Activity nueva = siguiente(pantalla);
        muestra(nueva);
        return nueva;
    }

    /**
     * Screens without R.id.banner print at once; all other screens wait until the banner holds a
     * view, so the ad appears in the printed text.
     */
    static void muestra(Activity pantalla) {
        android.view.ViewGroup banner = pantalla.findViewById(R.id.banner);
        espera(() -> banner == null || banner.getChildCount() > 0);
        muestra(pantalla.getClass().getSimpleName(), pantalla.getWindow().getDecorView());
    }

    /**
     * Prints the name followed by each gathered text, as in "Name: [first] [second]".
     */
    static void muestra(String nombre, View vista) {
        StringBuilder texto = new StringBuilder();
        textos(vista, texto);
        System.out.println(nombre + ":" + texto);
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE hides its whole subtree, and
     * empty texts are skipped.
     */
    static void textos(View vista, StringBuilder texto) {
        if (vista.getVisibility() != View.VISIBLE) return;
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) texto.append(" [").append(((TextView) vista).getText()).append("]");
        if (vista instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) vista).getChildCount(); i++) textos(((android.view.ViewGroup) vista).getChildAt(i), texto);
        }
    }
}
