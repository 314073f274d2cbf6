/*
 * Plays the audio files of a chosen list, taking paths, titles, artists and "mm:ss" durations from
 * the static lists of Listaka when MainActivity.TIPO_LISTA is below 4 and from YourListaka
 * otherwise, always indexed by the shared MainActivity.POSICION_ACT. onCreate binds the views and
 * starts the first track through ReproducirAudio. cambia_sonido moves the shared index with
 * wrap-around and restarts playback, and the end of a track calls it to advance. A 500 ms handler
 * loop and the seek bar listener keep the bar, the elapsed-time text and the player position in
 * step, in whole seconds. For user playlists, the overlay state in pasete drives menus that delete
 * the current song, or the whole playlist text file under MainActivity.RUTA. A notification is
 * posted in onStop and removed in onResume and onDestroy.
 */
package com.gartanex.media.music;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanex.media.music.utils.MyNotification;
import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.util.Scanner;

public class Reproductor extends ActivityRaldeVex {

    @BindView(R.id.bt_play_stop) ImageView b_play_stop;
    MediaPlayer player;
    /**
     * Set true by ReproducirAudio and continua_reproduccion, and false by pausa_reproduccion and
     * DetenerReproduccion; onClickPlayStop reads it to choose between pausing and resuming.
     */
    boolean reproduciendo;

    @BindView(R.id.sb_musica)SeekBar sb_musica;
    @BindView(R.id.tv_repro_duracion) TextView tv_duracion;
    @BindView(R.id.titulo_repro) TextView titulo_repro;
    @BindView(R.id.tv_repro_titulo) TextView tv_titulo;
    @BindView(R.id.tv_repro_autor) TextView tv_autor;
    @BindView(R.id.bt_opciones) ImageView bt_opc;
    @BindView(R.id.diplay_anima) ImageView display_anima;
    private AnimationDrawable an_display;
    private AnimationDrawable an_out;

    int NOTIFICATION_ID = 1;
    /**
     * Skip steps are in milliseconds because MediaPlayer positions are, so 15000 is a 15 second
     * jump in adelanta_pokito and retrasa_pokito.
     */
    private  int seekForwardTime = 15000; // Forward por 15s
    private  int seekBackwardTime = 15000; // Backward por 15s
    /**
     * Overlay state applied by establece_capa: 0 shows no overlay, 1 the options menu, 2 the
     * delete-playlist confirmation, 3 the delete-song confirmation; onBackPressed steps it back
     * from 2 or 3 to 1, then to 0.
     */
    private int pasete = 0;

    @BindView(R.id.barra_movil) LinearLayout ll_barra_movil;
    @BindView(R.id.barra_tablet) LinearLayout ll_barra_tablet;
    @BindView(R.id.capa_emergente_general) LinearLayout capa_emergente_general;
    @BindView(R.id.capa_delete_list) LinearLayout capa_remove_list;
    @BindView(R.id.capa_delete_song) LinearLayout capa_remove_song;
    @BindView(R.id.fr_tapa) FrameLayout fr_tapa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reproductor);

        // Binding must come before any bound field is used, including titulo_repro, which
        // establece_nombre_lista writes on the next line.
        ButterKnife.bind(this);
        pasete = 0;
        establece_nombre_lista();

        // Only one of the two control bars is shown, picked by the device class that
        // MainActivity.esTablet reports.
        if(MainActivity.esTablet(getApplicationContext())){
            ll_barra_movil.setVisibility(View.GONE);
            ll_barra_tablet.setVisibility(View.VISIBLE);
        }else{
            ll_barra_movil.setVisibility(View.VISIBLE);
            ll_barra_tablet.setVisibility(View.GONE);
        }

        // A fully transparent progress drawable hides the bar's track, so only the thumb is drawn;
        // tablets get the larger thumb image.
        sb_musica.setProgressDrawable(new ColorDrawable(0));
        Drawable original= getResources().getDrawable(R.mipmap.manejado);
        Drawable xl_draw = getResources().getDrawable(R.mipmap.manejado_xl);
        if(MainActivity.esTablet(Reproductor.this)) sb_musica.setThumb(xl_draw);
        else sb_musica.setThumb(original);


        /***Barrita que se actualiza dinamicamente***/
        final Handler mHandler = new Handler();
        // Self-reposting loop that pushes the player position into the seek bar every 500 ms. It
        // keeps running while player is null between tracks and simply skips the update, and it
        // ends once the activity is destroyed.
        Reproductor.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    int mCurrentPosition = player.getCurrentPosition() / 1000;
                    sb_musica.setProgress(mCurrentPosition);
                }
                if (!isDestroyed()) mHandler.postDelayed(this, 500);
            }
        });

        // Progress is counted in seconds, because the maximum is set from the track length in
        // seconds, so it is multiplied by 1000 for both the time text and seekTo. The update
        // loop's own setProgress calls arrive with fromUser false, which refreshes the text
        // without seeking the player back to the rounded second.
        sb_musica.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_duracion.setText(obtiene_formato_str(progress * 1000L));
                if(player != null && fromUser)
                    player.seekTo(progress * 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        try{
            // Built-in lists start at the index already chosen and hide the options button, since
            // its menu only edits user playlists; user playlists always restart from their first
            // song. Any exception, such as an index past the end of an empty list, closes the
            // activity.
            if(MainActivity.TIPO_LISTA < 4){
                ReproducirAudio(this.getApplicationContext(), Listaka.RUTA.get(MainActivity.POSICION_ACT));
                bt_opc.setVisibility(View.GONE);
            }else{
                MainActivity.POSICION_ACT = 0;
                ReproducirAudio(this.getApplicationContext(), YourListaka.RUTA.get(MainActivity.POSICION_ACT));
            }
        }catch (Exception e){
            this.finish();
        }

        // pasete is 0 here, so every overlay layer starts hidden.
        establece_capa(pasete);
        setBanner(R.id.banner);
    }

    /**
     * Shows at most one of the three panels, together with the covering frame fr_tapa. Values
     * outside 0 to 3 leave all visibility unchanged, and only state 0 clears the click listener on
     * fr_tapa.
     */
    private void establece_capa(int paset){
        if(paset == 0){
            fr_tapa.setOnClickListener(null);
            fr_tapa.setVisibility(View.GONE);
            capa_emergente_general.setVisibility(View.GONE);
            capa_remove_list.setVisibility(View.GONE);
            capa_remove_song.setVisibility(View.GONE);
        }else if(paset == 1){
            fr_tapa.setVisibility(View.VISIBLE);
            capa_emergente_general.setVisibility(View.VISIBLE);
            capa_remove_list.setVisibility(View.GONE);
            capa_remove_song.setVisibility(View.GONE);
        }else if(paset == 2){
            fr_tapa.setVisibility(View.VISIBLE);
            capa_emergente_general.setVisibility(View.GONE);
            capa_remove_list.setVisibility(View.VISIBLE);
            capa_remove_song.setVisibility(View.GONE);
        }else if(paset == 3){
            fr_tapa.setVisibility(View.VISIBLE);
            capa_emergente_general.setVisibility(View.GONE);
            capa_remove_list.setVisibility(View.GONE);
            capa_remove_song.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types 0 to 3 share one fixed label; any other type uses the user playlist title at
     * MainActivity.LISTA_ACT, so that index must be valid for YourListaka.titulete_your.
     */
    private String nombre_lista(int lista){
        switch (lista){
            case 0: return "all your songs";
            case 1: return "all your songs";
            case 2: return "all your songs";
            case 3: return "all your songs";
            default: return YourListaka.titulete_your.get(MainActivity.LISTA_ACT);
        }
    }

    private void establece_nombre_lista(){
        MainActivity.aplica_estilo_fuente(this, titulo_repro, nombre_lista(MainActivity.TIPO_LISTA),
                (float) (MainActivity.sizeFont * 1.5));
    }

    /**
     * setImageResource replaces the drawable, so the animation has to be fetched again from
     * display_anima before start; the resource must be an animation list, or the cast throws
     * ClassCastException.
     */
    private void establece_anima_display(){
        display_anima.setImageResource(R.drawable.anim_display);
        an_display = (AnimationDrawable) display_anima.getDrawable();
        an_display.start();
    }

    /**
     * Same pattern as establece_anima_display, but it runs the animation shown while playback is
     * paused.
     */
    private void establece_out_display(){
        display_anima.setImageResource(R.drawable.out_display);
        an_out = (AnimationDrawable) display_anima.getDrawable();
        an_out.start();
    }

    /**
     * Takes the path to play from the active list at MainActivity.POSICION_ACT, and also refreshes
     * the labels, the play button icon and the seek bar range for that entry.
     */
    public void ReproducirAudio(Context context, String archivo){
        reproduciendo = true; //Indica que la musica esta corriendo
        try {
            // A new player is created on each call, so callers such as cambia_sonido release the
            // previous one first, leaving only one instance playing.
            player = new MediaPlayer();
            player.reset();
            if (MainActivity.TIPO_LISTA < 4) {
                player.setDataSource(Listaka.RUTA.get(MainActivity.POSICION_ACT));
            } else {
                player.setDataSource(YourListaka.RUTA.get(MainActivity.POSICION_ACT));
            }
            // prepare blocks until the file is ready. Failures land in the catch blocks below,
            // which only log, so the method still returns normally and starts the display
            // animation.
            player.prepare(); // se prepara para ejecutar
            player.start(); // se ejecuta el audio reproducido
            // Each finished track advances to the next one, and past the last it wraps to the
            // first, so a list plays in a loop.
            player.setOnCompletionListener (new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        cambia_sonido("siguiente");
                    }
                });

            establece_cancion(MainActivity.POSICION_ACT);

            b_play_stop.setImageResource(R.mipmap.pause);
            // The maximum is the track length in whole seconds, parsed from the stored duration
            // text; for example, "03:25" gives 205. A NumberFormatException from a malformed
            // duration is an IllegalArgumentException, so the first catch block below logs it.
            sb_musica.setProgress(0);

            if (MainActivity.TIPO_LISTA < 4) {
                sb_musica.setMax(obtiene_segundos_totales(Listaka.DURACION.get(MainActivity.POSICION_ACT)));
            } else {
                sb_musica.setMax(obtiene_segundos_totales(YourListaka.DURACION.get(MainActivity.POSICION_ACT)));
            }
        }catch (IllegalArgumentException e) {e.printStackTrace();}
        catch (IllegalStateException e) {e.printStackTrace();}
        catch (IOException e) {e.printStackTrace();}
        establece_anima_display();
    }

    /**
     * Formats milliseconds as "mm:ss", or as "hh:mm:ss" once the value reaches an hour, building
     * each digit by adding 48, the code of '0'. Example: 205000 ms gives sec 25, min 3 and hor 0,
     * which yields "03:25"; 3723000 ms yields "01:02:03". Minutes wrap modulo 60 and hours modulo
     * 24.
     */
    private String obtiene_formato_str(long duration){
        int sec = (int) ((duration / 1000) % 60);
        int min = (int) ((duration / (1000 * 60)) % 60);
        int hor = (int) ((duration / (1000 * 60 * 60)) % 24);
        StringBuilder aux = new StringBuilder();
        if(hor > 0)
        {
            aux.append((char)(hor/10 + 48));
            aux.append((char)(hor%10 + 48));
            aux.append(":");
        }
        aux.append((char)(min/10 + 48));
        aux.append((char)(min%10 + 48));
        aux.append(":");
        aux.append((char)(sec/10 + 48));
        aux.append((char)(sec%10 + 48));

        return aux.toString();
    }

    /**
     * Expects two minute digits, one separator character at index 2, and the seconds from index 3
     * to the end. Example: "03:25" gives mins "03", then "3", so 3 * 60 + 25 = 205. Non-numeric
     * parts throw NumberFormatException.
     */
    private int obtiene_segundos_totales(String duracion){
        String mins = duracion.substring(0,2);
        if(mins.startsWith("0")) mins = mins.substring(1,2);
        int minutos = Integer.parseInt(mins);
        int segundos = Integer.parseInt(duracion.substring(3, duracion.length()));

        return (minutos * 60 + segundos);
    }

    /**
     * Writes the title and artist of the given index from the active list, and resets the elapsed
     * time to "00:00" at 1.2 times the base font size.
     */
    private void establece_cancion(int song){
        if(MainActivity.TIPO_LISTA < 4){
            MainActivity.aplica_estilo_fuente(Reproductor.this, tv_titulo, Listaka.TITULO.get(song),
                    (float) (MainActivity.sizeFont * 1.2));
            MainActivity.aplica_estilo_fuente(Reproductor.this, tv_autor, Listaka.ARTISTA.get(song),
                    MainActivity.sizeFont);
            MainActivity.aplica_estilo_fuente(Reproductor.this, tv_duracion, "00:00",
                    (float) (MainActivity.sizeFont * 1.2));
        }else{
            MainActivity.aplica_estilo_fuente(Reproductor.this, tv_titulo, YourListaka.TITULO.get(song),
                    (float) (MainActivity.sizeFont * 1.2));
            MainActivity.aplica_estilo_fuente(Reproductor.this, tv_autor, YourListaka.ARTISTA.get(song),
                    MainActivity.sizeFont);
            MainActivity.aplica_estilo_fuente(Reproductor.this, tv_duracion, "00:00",
                    (float) (MainActivity.sizeFont * 1.2));
        }
    }

    @OnClick(R.id.bt_play_stop)
    public void onClickPlayStop(View v){
        // Toggles on the flag rather than on player state, so the icon and the animation follow
        // whichever branch runs.
        if(reproduciendo)
            pausa_reproduccion();
        else
            continua_reproduccion();
    }

    @OnClick(R.id.bt_prev)
    public void onClickPrev(View v){
        cambia_sonido("anterior");
    }

    @OnClick(R.id.bt_poco_antes)
    public void onClickPocoAntes(View v){
        // Moves back 15 seconds, stopping at the start.
        retrasa_pokito();
    }

    @OnClick(R.id.bt_poco_despues)
    public void onClickPocoDespues(View v){
        // Moves forward 15 seconds, stopping at the end of the track.
        adelanta_pokito();
    }

    @OnClick(R.id.bt_next)
    public void onClickNext(View v){
        cambia_sonido("siguiente");
    }

    @OnClick(R.id.bt_back_repro)
    public void onClickBackRepro(View v){
        // Goes through onBackPressed, so the header back button follows the same overlay and
        // list-type rules as the system back key.
        this.onBackPressed();
    }

    @OnClick(R.id.bt_opciones)
    public void onClickOpciones(View v){
        pasete = 1;
        establece_capa(pasete);
    }

    @OnClick(R.id.bt_remove_song)
    public void onClickRemoveSong(View v){
        pasete = 3;
        establece_capa(pasete);
    }

    @OnClick(R.id.bt_delete_list)
    public void onClickDeleteList(View v){
        pasete = 2;
        establece_capa(pasete);
    }

    @OnClick(R.id.bt_cancel_del)
    public void onClickCancelDel(View v){
        pasete = 0;
        establece_capa(pasete);
    }

    /**
     * Deletes the text file named after the current user playlist. Failure is not thrown, because
     * File.delete returns false instead, so the toast is shown either way. It then stops playback
     * and returns to Selection if the RUTA directory has no entries left, or otherwise to
     * YourListaka. Exceptions are logged under the tag "tag".
     */
    @OnClick(R.id.btn_confirm1)
    public void onClickConfirm1(View v){
        try{
            File file = new File(MainActivity.RUTA +
                                    YourListaka.titulete_your.get(MainActivity.LISTA_ACT) + ".txt");
            file.delete();
            Toast.makeText(this.getApplicationContext(),
                            this.getResources().getString(R.string.playlist_borrada),Toast.LENGTH_LONG).show();
            DetenerReproduccion();
            if(esta_vacia())
                RaldeVex.onBackActivity(this, Selection.class, null);
            else
                RaldeVex.onBackActivity(this, YourListaka.class, null);
        }catch(Exception e){Log.e("tag", e.getMessage());}
    }

    @OnClick(R.id.btn_cancel1)
    public void onCancel1Clicked(){
        pasete = 1;
        establece_capa(pasete);
    }

    /**
     * Stops playback, removes the current song's line from the playlist file, then counts the
     * lines that remain. When none are left, it deletes the file and navigates as onClickConfirm1
     * does; otherwise it returns to YourListaka. The toast is raised after the navigation call.
     */
    @OnClick(R.id.btn_confirm2)
    public void onConfirm2Clicked(){
        try {
            DetenerReproduccion();
            elimina_cancion_playlist();
            int r = obtiene_numero_canciones(YourListaka.titulete_your.get(MainActivity.LISTA_ACT));
            if(r == 0){
                /*** Elimina playlist ***/
                try{
                    File file = new File(MainActivity.RUTA + YourListaka.titulete_your.get(MainActivity.LISTA_ACT) + ".txt");
                    file.delete();
                    if(esta_vacia())
                        RaldeVex.onBackActivity(this, Selection.class, null);
                    else
                        RaldeVex.onBackActivity(this, YourListaka.class, null);
                }catch(Exception e){Log.e("tag", e.getMessage());}
            }else{
                RaldeVex.onBackActivity(this, YourListaka.class, null);
            }
            Toast.makeText(this.getApplicationContext(),
                    this.getResources().getString(R.string.cancion_borrada),Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_cancel2)
    public void onCancel2Clicked(){
        pasete = 1;
        establece_capa(pasete);
    }

    /**
     * Counts the lines of the playlist file, one per song. It returns 0 when external storage is
     * not mounted writable or the file cannot be read, and onConfirm2Clicked then deletes the
     * playlist.
     */
    private int obtiene_numero_canciones(String my_play_list){
        int res = 0;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)
                && !Environment.MEDIA_MOUNTED_READ_ONLY
                .equals(state)) {
            try {
                FileInputStream fin = new FileInputStream(
                        MainActivity.RUTA + my_play_list + ".txt");
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(fin));
                while ((reader.readLine()) != null) {
                    res = res + 1;
                }
                fin.close();
            } catch (Exception exception) {

            }

        }
        return res;
    }

    /**
     * Builds the song's record as six fields joined by "*": title, artist, duration, year, album
     * and path. It copies every other line into a temporary file named "tempdata" plus the
     * original name in the same directory, copies that back over the original, and deletes the
     * temporary file. Only the first matching line is dropped, because linesWritten marks it and
     * later identical lines are written.
     */
    private void elimina_cancion_playlist() throws IOException{
        File inputFile = new File(MainActivity.RUTA, YourListaka.titulete_your.get(MainActivity.LISTA_ACT) + ".txt");
        File tempFile = new File(inputFile.getParent() + "/tempdata" + inputFile.getName() );
        String lineToRemove = YourListaka.TITULO.get(MainActivity.POSICION_ACT) + "*"
                + YourListaka.ARTISTA.get(MainActivity.POSICION_ACT) + "*"
                + YourListaka.DURACION.get(MainActivity.POSICION_ACT) + "*"
                + YourListaka.ANIO.get(MainActivity.POSICION_ACT) + "*"
                + YourListaka.ALBUM.get(MainActivity.POSICION_ACT)+ "*"
                + YourListaka.RUTA.get(MainActivity.POSICION_ACT);
        String currentLine;
        int count = 0;
        int linesWritten = 0;
        PrintWriter writer = null;
        Scanner reader = null;
        FileInputStream fileInputStream = null;
        FileChannel source = null;
        FileOutputStream fileOutputStream = null;
        FileChannel dest = null;
        try {
            writer = new PrintWriter(tempFile);
            reader = new Scanner(inputFile);
            // Reads at most as many lines as YourListaka.TITULO has entries. A nextLine past the
            // end of the file throws NoSuchElementException, which the inner catch swallows line
            // by line.
            for (int idx = 0; idx < YourListaka.TITULO.size(); idx++) {
                try{
                    currentLine = reader.nextLine();
                    if(currentLine.equals(lineToRemove)){
                        if (linesWritten == 0) {
                            linesWritten = 1; //marks that we found the line.
                        }else{
                            writer.println(currentLine);
                        }
                     }
                    else {
                        writer.println(currentLine);
                    }
                }catch(Exception exce){}
            }
            // Flushing pushes the buffered text into tempFile before it is reopened for reading
            // through a channel.
            writer.flush();
            fileInputStream = new FileInputStream(tempFile);
            source = fileInputStream.getChannel();
            // Opening the output stream truncates the original file, and transferFrom then writes
            // the temporary file's bytes from position 0.
            fileOutputStream = new FileOutputStream(inputFile);
            dest = fileOutputStream.getChannel();
            dest.transferFrom(source, 0, source.size());
        } catch(IOException ioe){
            ioe.printStackTrace();
        } finally {
            writer.close();
            reader.close();
            try {
                fileInputStream.close();
                fileOutputStream.close();
                source.close();
                dest.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Delete the temporary file
            if (tempFile.delete()) {
                System.out.println("File is deleted");
            } else {
                System.out.println("Error occured! File: " + tempFile.getName()
                        + " is not deleted!");
            }
        }
    }

    /**
     * Returns true when RUTA has no entries, or when listFiles returns null, for example because
     * the path is not a readable directory.
     */
    private boolean esta_vacia(){
        File file = new File(MainActivity.RUTA);
        File[] contents = file.listFiles();
        if (contents == null || contents.length == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Releasing frees the player's native resources, and setting the field to null makes the
     * update loop and the seek bar listener skip it.
     */
    public void DetenerReproduccion() {
        if(player != null) {player.release(); player = null;}
        reproduciendo = false;
    }

    /**
     * Resumes the existing player in place; with no player, only the flag and the animation
     * change.
     */
    public void continua_reproduccion() {
        reproduciendo = true;
        if(player != null) {player.start(); b_play_stop.setImageResource(R.mipmap.pause);}
        establece_anima_display();
    }

    /**
     * Pauses without releasing the player, so continua_reproduccion can resume from the same
     * position.
     */
    public void pausa_reproduccion() {
        reproduciendo = false;
        if(player != null) {player.pause(); b_play_stop.setImageResource(R.mipmap.play);}
        establece_out_display();
    }

    /**
     * Clamps to the track end; for example, at 200000 ms of a 210000 ms track, 215000 is past the
     * end, so it seeks to 210000.
     */
    public void adelanta_pokito() {
        // Obtenemos el back position actual
        int currentPosition = player.getCurrentPosition();
        // check if seekForward time is lesser than song duration
        if(currentPosition + seekForwardTime <= player.getDuration()){
            // forward song
            player.seekTo(currentPosition + seekForwardTime);
        }else{
            // forward to end position
            player.seekTo(player.getDuration());
        }
    }

    /**
     * Clamps to the start; for example, at 9000 ms, 9000 - 15000 is negative, so it seeks to 0.
     */
    public void retrasa_pokito() {
        // Obtenemos el current position actual
        int currentPosition = player.getCurrentPosition();
        // check if seekBackward time is greater than 0 sec
        if(currentPosition - seekBackwardTime >= 0){
            // backward song
            player.seekTo(currentPosition - seekBackwardTime);
        }else{
            // backward to starting position
            player.seekTo(0);
        }
    }

    /**
     * Releases the current player before moving the shared index. In a list of 5, "siguiente" from
     * index 4 gives 0, "anterior" from index 0 gives 4, and any other string resets to 0.
     */
    private void cambia_sonido(String direc){
        if(player != null) {player.release(); player = null;}
        int longi = 0;
        if(MainActivity.TIPO_LISTA < 4){
            longi = Listaka.TITULO.size();
        }else{
            longi = YourListaka.TITULO.size();
        }
        if(direc.equals("siguiente")){
            if(MainActivity.POSICION_ACT < (longi - 1)){
                MainActivity.POSICION_ACT = (MainActivity.POSICION_ACT + 1);
            } else {
                MainActivity.POSICION_ACT = 0;
            }
        } else if(direc.equals("anterior")){
            if(MainActivity.POSICION_ACT > 0){
                MainActivity.POSICION_ACT = (MainActivity.POSICION_ACT - 1);
            } else {
                MainActivity.POSICION_ACT = longi - 1;
            }
        } else {
            MainActivity.POSICION_ACT = 0;
        }
        establece_cancion(MainActivity.POSICION_ACT);
        if(MainActivity.TIPO_LISTA < 4){
            ReproducirAudio(this.getApplicationContext(), Listaka.RUTA.get(MainActivity.POSICION_ACT));
        }else{
            ReproducirAudio(this.getApplicationContext(), YourListaka.RUTA.get(MainActivity.POSICION_ACT));
        }
    }

    @Override
    protected void onStop() { // Cada vez que se minimize!
        super.onStop();
        lanza_notificacion();
    }

    @Override
    protected void onResume() { //Cuando regresa la reproduccion de la APP
        super.onResume();
        quita_notif();
    }

    @Override
    protected void onDestroy() {
        // Cancels the notifications and releases the player when the activity ends, which also
        // stops the handler loop from reposting.
        super.onDestroy();
        quita_notif();
        DetenerReproduccion();
    }

    /**
     * From Android O on, it creates channel "my_channel_id_01" before notifying, because the
     * builder posts to that channel id. Creating a channel that already exists does not add a
     * second one. Tapping the notification reopens Reproductor, and a MyNotification is also
     * constructed.
     */
    private void lanza_notificacion(){
        Intent launchNotifiactionIntent = new Intent(this, Reproductor.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchNotifiactionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_id_01",
                    this.getResources().getString(R.string.titu_notif),
                    NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[] {0, 1000, 500, 1000} );
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_channel_id_01")
                .setSmallIcon(R.mipmap.play)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle(this.getResources().getString(R.string.titu_notif))
                .setContentText(this.getResources().getString(R.string.conte_notif))
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentIntent(pendingIntent);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
        new MyNotification(this);
    }

    /**
     * Cancels both the notification posted here and the one whose id is MyNotification.ID, so
     * returning to the screen clears both.
     */
    private void quita_notif(){
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID);
        nm.cancel(MyNotification.ID);
    }

    /**
     * Built-in lists stop playback and return to Listaka at once. User playlists first close
     * overlays one level at a time, from 2 or 3 to 1 and then to 0, and only from state 0 stop
     * playback and return to YourListaka.
     */
    @Override
    public void onBackPressed() {
        if(MainActivity.TIPO_LISTA < 4){
            DetenerReproduccion();
            RaldeVex.onBackActivity(this, Listaka.class, null);
        }else{
            if(pasete == 2 || pasete == 3) {
                pasete = 1;
                establece_capa(pasete);
            } else if(pasete == 1) {
                pasete = 0;
                establece_capa(pasete);
            } else if(pasete == 0){
                DetenerReproduccion();
                RaldeVex.onBackActivity(this, YourListaka.class, null);
            }
        }
    }
}
