/*
 * Lists saved playlists and turns a chosen playlist into per-song data. Each playlist is a text
 * file in MainActivity.RUTA with one song per line, and its fields are separated by '*'. onCreate
 * creates the static lists, fills the playlist names and song counts from the directory, then runs
 * HiloAsync to show a dialog and attach the adapter. When the adapter reports a play click, the
 * song lists are emptied and refilled from the playlist at MainActivity.LISTA_ACT. All lists are
 * static, so any screen can read them after this one fills them.
 */
package com.gartanex.media.music;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanex.media.music.adapter.YourListakaAdapter;
import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class YourListaka extends ActivityRaldeVex {
    @BindView(R.id.milista)
    RecyclerView listaca;

    // Progress Dialog Object
    private ProgressDialog mProgressDialog;

    private YourListakaAdapter listAdapter;

    /**
     * Parallel lists: TITULO through RUTA hold one entry per song of the selected playlist at the
     * same index, and titulete_your and duracioncita_your hold one entry per playlist file.
     */
    public static ArrayList<String> ANIO, RUTA, ALBUM, DURACION, TITULO, ARTISTA, titulete_your, duracioncita_your;
    
    public static ArrayList<FrameLayout> reproccionete_your, opcionete_your;

    /**
     * Static reference to the running instance, set in onCreate.
     */
    public static Activity your_act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yourlistaka);
        ButterKnife.bind(this);
        your_act = this;
        titulete_your = new ArrayList<String>();
        duracioncita_your = new ArrayList<String>();
        reproccionete_your = new ArrayList<FrameLayout>();
        opcionete_your = new ArrayList<FrameLayout>();
        // The lists are created before getPlayLists, which appends to titulete_your and
        // duracioncita_your.
        inicia_listas();
        getPlayLists();

        HiloAsync hilo = new HiloAsync();
        hilo.execute();

        setBanner(R.id.banner);
    }

    @Override
    public void onBackPressed() {
        RaldeVex.onBackActivity(this, Selection.class, null);
    }

    private void inicia_listas() {
        TITULO = new ArrayList<>();
        ARTISTA = new ArrayList<>();
        DURACION = new ArrayList<>();
        RUTA = new ArrayList<>();
        ANIO = new ArrayList<>();
        ALBUM = new ArrayList<>();
    }

    /**
     * Counts lines by reading the whole file. It returns 0 when storage is not mounted writable,
     * the file is missing or any read fails, since the exception is swallowed.
     */
    private int obtiene_numero_canciones(String name) {
        int i = 0;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            try {
                FileInputStream fis = new FileInputStream(MainActivity.RUTA + name + ".txt");
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String strLine;
                while ((strLine = reader.readLine()) != null) {
                    i++;
                }
                fis.close();
            } catch (Exception e) {
            }
        }
        return i;
    }

    /**
     * Rereads the file from the start and returns the zero-based line num_linea. It returns ""
     * when the file is shorter or cannot be read; reading continues to the end even after a match.
     */
    private String obtiene_linea_cancion(String name, int num_linea) {
        String linea = "";
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            try {
                FileInputStream fis = new FileInputStream(MainActivity.RUTA + name + ".txt");
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String strLine;
                int i = 0;
                while ((strLine = reader.readLine()) != null) {
                    if (i == num_linea) {
                        linea = strLine;
                    }
                    i++;
                }
                fis.close();
            } catch (Exception e) {
            }
        }
        return linea;
    }

    public void getSongsList() {
        // The loop condition recounts the file on every pass, and each line is then fetched by
        // another full read.
        for (int i = 0; i < obtiene_numero_canciones(titulete_your.get(MainActivity.LISTA_ACT)); i++) {
            String linea = obtiene_linea_cancion(titulete_your.get(MainActivity.LISTA_ACT), i);
            int num_pos = 0;
            TITULO.add(linea.substring(num_pos,
                    linea.indexOf("*")));
            // Drops the field just read and its '*', so the next field starts at index 0 again.
            linea = linea.substring(linea.indexOf("*") + 1, linea.length());
            ARTISTA.add(linea.substring(num_pos,
                    linea.indexOf("*")));
            linea = linea.substring(linea.indexOf("*") + 1, linea.length());
            DURACION.add(linea.substring(num_pos,
                    linea.indexOf("*")));
            linea = linea.substring(linea.indexOf("*") + 1, linea.length());
            ANIO.add(linea.substring(num_pos,
                    linea.indexOf("*")));
            linea = linea.substring(linea.indexOf("*") + 1, linea.length());
            ALBUM.add(linea.substring(num_pos,
                    linea.indexOf("*")));
            linea = linea.substring(linea.indexOf("*") + 1, linea.length());
            // Everything after the fifth '*' is kept as the path, including any further '*'.
            RUTA.add(linea);
        }
    }
    
    /**
     * Assumes every plain file in RUTA is a playlist with a 4-character extension. listFiles
     * returns null if RUTA is not a readable directory, which lists no playlists.
     */
    public void getPlayLists(){
        File f = new File(MainActivity.RUTA);
        File[] files = f.listFiles();
        if (files == null) return;
        String nameplaylist;
        String cadena;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Subdirectories are skipped; only plain files become playlists.
            if (file.isFile()) {
                nameplaylist = file.getName();
                cadena = nameplaylist;
                // strip the 4-character extension (".txt")
                cadena = new StringBuilder(cadena).reverse().toString();
                // Example: "Rock.txt" reversed is "txt.kcoR", dropping four characters gives
                // "kcoR", and reversing again gives "Rock". A name shorter than four characters
                // makes substring throw.
                cadena = cadena.substring(4, cadena.length());
                cadena = new StringBuilder(cadena).reverse().toString();
                titulete_your.add(cadena);
                // The count reopens name + ".txt", so a file with any other extension shows "0
                // song(s)".
                duracioncita_your.add(""+obtiene_numero_canciones(cadena)+" song(s)");
            }
        }
    }

    @OnClick(R.id.bt_back_list)
    public void onViewClicked() {
        onBackPressed();
    }
    
    /**
     * doInBackground does nothing, so the task only shows the dialog and then builds the list on
     * the UI thread after onCreate returns.
     */
    private class HiloAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(YourListaka.this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            return null;

        }
        @Override
        protected void onPostExecute(Void result) {
            mProgressDialog.dismiss();
            // The adapter receives the same list objects that this class holds statically, not
            // copies made here.
            listAdapter = new YourListakaAdapter(YourListaka.this,
                    titulete_your, duracioncita_your, reproccionete_your,
                    opcionete_your, new YourListakaAdapter.OnClickReproYourListener() {
                @Override
                public void onClick() {
                    // Empties the static lists, so they hold only the selected playlist's songs.
                    inicia_listas();
                    // Reads MainActivity.LISTA_ACT, so that index must name an entry in
                    // titulete_your when the callback runs, or get throws.
                    getSongsList();
                }
            });
            listaca.setLayoutManager(new LinearLayoutManager(YourListaka.this, LinearLayoutManager.VERTICAL, false));
            listaca.setAdapter(listAdapter);
            mProgressDialog.dismiss();
        }
    }
}
