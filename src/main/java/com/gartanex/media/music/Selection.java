/*
 * Entry screen with two choices. bt_selec1 and the overlay button bt_emergente_yourmusic open
 * SelectionSongs. bt_selec2 opens YourListaka with MainActivity.TIPO_LISTA set to 4, or shows
 * capa_emergente when the directory MainActivity.RUTA has no entries. When
 * GlobalSettings.ENABLE_EXTERNAL_SETTINGS is set at creation, the activity shows no layout, uses a
 * transparent theme, and closes on pause or back, clearing the flag on pause. est_emerg mirrors
 * whether capa_emergente is visible, so back can dismiss the overlay first.
 */
package com.gartanex.media.music;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;
import com.raldevex.pub.settings.GlobalSettings;

import java.io.File;

public class Selection extends ActivityRaldeVex {
    /**
     * 1 while capa_emergente is shown, 0 otherwise; only estado_emergente changes it.
     */
    private int est_emerg = 0;

    @BindView(R.id.capa_emergente)
    LinearLayout capa_emergente;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In the flag-set mode nothing is bound, so capa_emergente stays null. onBackPressed and
        // onPause both test the flag before anything else.
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            setContentView(R.layout.selection);
            ButterKnife.bind(this);

            estado_emergente("desactivado");

            setBanner(R.id.banner);
        } else {
            setTheme(R.style.AppTheme_Transparent);
        }
    }

    @OnClick(R.id.bt_selec1)
    public void onMBtSelec1Clicked() {
        lanza_seletionsong();
    }

    @OnClick(R.id.bt_selec2)
    public void onMBtSelec2Clicked() {
        // An empty or unreadable directory shows the overlay instead of opening the list.
        if (esta_vacia()) {
            estado_emergente("activado");
        } else {
            MainActivity.TIPO_LISTA = 4;
            startActivity(new Intent(this, YourListaka.class));
            finish();
        }
    }

    @OnClick(R.id.bt_emergente_yourmusic)
    public void onClickEmergente(View v) {
        lanza_seletionsong();
    }

    /**
     * Finishing removes this screen from the back stack, so returning here depends on
     * SelectionSongs' own back handling.
     */
    private void lanza_seletionsong() {
        startActivity(new Intent(this, SelectionSongs.class));
        finish();
    }


    private boolean esta_vacia() {
        // devuelve true si el directorio está vacio o no se puede listar
        boolean vacia = false;
        File directorio = new File(MainActivity.RUTA);
        // Counts any entry, files and subdirectories alike, and treats a null result from
        // listFiles as empty.
        File[] files = directorio.listFiles();
        if (files == null || files.length == 0) {
            vacia = true;
        } else {
            vacia = false;
        }

        return vacia;
    }


    //*FUNCIONES ACTIVIDAD
    @Override
    protected void onPause() {
        super.onPause();
        if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            // Resetting the flag before finishing means the next launch of Selection shows the
            // normal layout unless the flag is set again.
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }

    //*OTRAS FUNCIONES
    private void estado_emergente(String estado) {
        // Strings other than "activado" and "desactivado" change nothing.
        if (estado.equals("activado")) {
            capa_emergente.setVisibility(View.VISIBLE);
            est_emerg = 1;
        } else if (estado.equals("desactivado")) {
            capa_emergente.setVisibility(View.GONE);
            est_emerg = 0;
        }
    }

    //*TECLAS ANDROID
    @Override
    public void onBackPressed() {
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            // Back first closes the overlay. Only a back press with the overlay hidden reaches
            // RaldeVex.onBackActivity with Informa.
            if (est_emerg == 1) {
                estado_emergente("desactivado");
            } else {
                RaldeVex.onBackActivity(this, Informa.class, null);
            }
        } else {
            finish();
        }
    }

}
