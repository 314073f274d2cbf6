/*
 * Confirmation screen for deleting the current playlist. On yes, it deletes the text file inside
 * MainActivity.RUTA whose name is YourListaka.titulete_your at index MainActivity.LISTA_ACT, then
 * shows a toast. It then goes to Selection if that folder holds no files, or to YourListaka
 * otherwise. In both cases it calls finish on YourListaka.your_act. On no, or on back, it only
 * finishes itself.
 */
package com.gartanex.media.music;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;

import java.io.File;

public class DeletePlaylist extends ActivityRaldeVex {
    private ImageView cancela;
    private ImageView confirma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deleteplaylist);
        ButterKnife.bind(this);

        //BANNER
        setBanner(R.id.banner);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Returns true when listFiles gives null, which happens when the folder is missing or
     * unreadable, or an empty array. A missing folder therefore counts as empty.
     */
    private boolean esta_vacia(){
		File directorio = new File(MainActivity.RUTA);
		File[] ficheros = directorio.listFiles();

		if (ficheros == null || ficheros.length == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	@OnClick(R.id.bt_del_list_yes)
    public void onClickYes(View view) {

        try {
            // Playlist files are named after their title plus ".txt" inside RUTA; for example, the
            // title Rock maps to RUTA + "Rock.txt". An exception here, such as an index outside
            // titulete_your, is only logged, and navigation below still runs.
            File ruta = new File(MainActivity.RUTA + YourListaka.titulete_your.get(MainActivity.LISTA_ACT) + ".txt");
            ruta.delete();

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.playlist_borrada), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

        // Checked after the delete, so removing the last playlist sends the user to Selection
        // rather than back to a list with nothing in it.
        if(esta_vacia()){
            RaldeVex.onBackActivity(this,
                    Selection.class, null);
        }else{
            RaldeVex.onBackActivity(this,
                    YourListaka.class, null);
        }
        YourListaka.your_act.finish();
    }

    @OnClick(R.id.bt_del_list_no)
    public void onClickNo(View view) {
        onBackPressed();
    }

}
