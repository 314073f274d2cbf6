/*
 * Lets the user add the current track, MainActivity.POSICION_ACT, to a playlist stored as a text
 * file under MainActivity.RUTA. The user either creates a new file or picks an existing one. The
 * int paso selects which of three panels is visible: 0 shows capa_opciones, 1 shows capa_new_pl
 * with the name field, and 2 shows capa_add_pl with one row per file in the directory. Click
 * handlers and onBackPressed change paso and then call establece_capa, so the two must always be
 * updated together. Both ways of finishing end in escribe_cancion_a_playlist, which appends one
 * line per track.
 */
package com.gartanex.media.music;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PlaylistOptions extends AppCompatActivity {

    @BindView(R.id.llscroll)
    LinearLayout linearScroll;
    @BindView(R.id.capa_opciones)
    LinearLayout capa_opciones;
    @BindView(R.id.capa_new_pl)
    LinearLayout capa_new_pl;
    @BindView(R.id.capa_add_pl)
    LinearLayout capa_add_pl;
    @BindView(R.id.etnombre)
    EditText et_nombre;
    /**
     * Current panel: 0 is options, 1 is new playlist, 2 is existing playlists. Back from 1 or 2
     * returns to 0, and back from 0 closes the activity.
     */
    private int paso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playlistoptions);
        ButterKnife.bind(this);

        paso = 0;
        // Scales MainActivity.sizeFont by 1.1 for the name field, while the list rows built later
        // use 1.5.
        MainActivity.aplica_estilo_fuente(this, et_nombre, "", (float) (MainActivity.sizeFont * 1.1));
        establece_capa(paso);

    }

    /**
     * Values other than 0, 1 or 2 leave every panel's visibility unchanged.
     */
    private void establece_capa(int paso) {

        if (paso == 0) {
            capa_opciones.setVisibility(View.VISIBLE);
            capa_new_pl.setVisibility(View.GONE);
            capa_add_pl.setVisibility(View.GONE);
        } else if (paso == 1) {
            capa_opciones.setVisibility(View.GONE);
            capa_new_pl.setVisibility(View.VISIBLE);
            capa_add_pl.setVisibility(View.GONE);
        } else if (paso == 2) {
            capa_opciones.setVisibility(View.GONE);
            capa_new_pl.setVisibility(View.GONE);
            capa_add_pl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_new_pl)
    public void onClickNewPl(View v) {
        paso = 1;
        establece_capa(paso);
    }

    @OnClick(R.id.bt_add_pl)
    public void onClickAddPl(View v) {
        // Rows are built before switching to panel 2, so the list is already filled when it
        // becomes visible.
        crea_lista_de_playlist();
        paso = 2;
        establece_capa(paso);
    }


    @OnClick(R.id.bt_cancel_pl)
    public void onClickCancelPl(View v) {
        finish();
    }

    @OnClick(R.id.bt_new_add_pl)
    public void onClickNewAddPl(View v) {
        if (!et_nombre.getText().toString().equals("")) {

            // Here the name is joined to MainActivity.RUTA with File, while
            // escribe_cancion_a_playlist uses plain string concatenation, so RUTA must end with a
            // separator for both to name the same file.
            File f = new File(MainActivity.RUTA, et_nombre.getText() + ".txt");

            // An existing file keeps the user on panel 1 with a toast, and nothing is written.
            if (f.exists() && !f.isDirectory()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.ya_existe), Toast.LENGTH_SHORT).show();
            } else {
                // Creating the file first and then appending gives the new playlist the current
                // track as its first line.
                crea_playlist_nueva(et_nombre.getText().toString());
                escribe_cancion_a_playlist(MainActivity.POSICION_ACT, et_nombre.getText().toString());
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_vacio), Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.bt_new_cancel_pl)
    public void onClickNewCancelPl(View v) {
        paso = 0;
        establece_capa(paso);
    }

    /**
     * CREA LISTA DE PLAYLIST
     */
    private void crea_lista_de_playlist() {
        File dir = new File(MainActivity.RUTA);

        File[] list = dir.listFiles();
        // Rows from an earlier visit are dropped, and a missing folder gives no rows.
        linearScroll.removeAllViews();
        if (list == null) return;

        // Only regular files become rows; subdirectories are skipped.
        for (int i = 0; i < list.length; i++) {
            if (list[i].isFile()) {
                LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = lf.inflate(R.layout.nombre_playlist, null);
                final TextView tv = (TextView) rowView.findViewById(R.id.tv_nombre_playlist);
                // Reversing, dropping four characters and reversing back removes the last four
                // characters of the file name, e.g. "rock.txt" -> "txt.kcor" -> "kcor" -> "rock".
                StringBuilder sb = new StringBuilder(list[i].getName());
                StringBuilder s1 = sb.reverse();
                String nombre_ly = s1.substring(4, s1.length());
                StringBuilder s2 = new StringBuilder(nombre_ly);
                StringBuilder get_nombre = s2.reverse();
                MainActivity.aplica_estilo_fuente(this, tv, get_nombre.toString(), (float) (MainActivity.sizeFont * 1.5));
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's text is reused as the playlist name, so it must equal
                        // the file name minus ".txt" for the append to reach the same file.
                        escribe_cancion_a_playlist(MainActivity.POSICION_ACT, tv.getText().toString());
                        finish();
                    }
                });

                linearScroll.addView(rowView);
            }
        }
    }

    /**
     * CREA UNA PLAYLIST NUEVA
     */
    private void crea_playlist_nueva(String nombre) {
        // When external storage is not mounted nothing is created; the following append checks the
        // same state and skips too.
        String estado = Environment.getExternalStorageState();
        if (estado.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(MainActivity.RUTA, nombre + ".txt");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void escribe_cancion_a_playlist(int pos, String nombre) {
        // Path is built by string concatenation, unlike the File(parent, child) form used when
        // creating the file.
        String rut = MainActivity.RUTA + nombre + ".txt";
        // Record: six values from the Listaka lists at index pos, joined by '*' and ended with
        // CRLF, in the order title*artist*duration*year*album*path.
        String cadena = Listaka.TITULO.get(pos) + "*" + Listaka.ARTISTA.get(pos) + "*" + Listaka.DURACION.get(pos) + "*" + Listaka.ANIO.get(pos) + "*" + Listaka.ALBUM.get(pos) + "*" + Listaka.RUTA.get(pos) + "\r\n";
        String estado = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(estado)) {
            if (!Environment.MEDIA_MOUNTED_READ_ONLY.equals(estado)) {
                // Append mode adds the line after the existing tracks instead of overwriting
                // the playlist.
                try (OutputStream fOut = new FileOutputStream(rut, true)) {
                    fOut.write(cadena.getBytes());
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_guardada), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //TECLAS ANDROID
    @Override
    public void onBackPressed() {
        // retroceso de paso//
        if (paso >= 1) {
            // Back from either sub-panel returns to the options panel instead of closing the
            // activity.
            paso = 0;
            establece_capa(paso);
        } else if (paso == 0) {
            finish();
        }

    }


}
