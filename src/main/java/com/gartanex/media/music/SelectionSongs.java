/*
 * Second-level menu. bt_songs1 sets MainActivity.TIPO_LISTA to 0 and opens Listaka, and bt_songs2
 * opens SortCatego; both finish this screen. Back, from the hardware key or from bt_back_songs,
 * goes through RaldeVex.onBackActivity with Selection as the target class.
 */
package com.gartanex.media.music;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;

public class SelectionSongs extends ActivityRaldeVex {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectionsongs);
        ButterKnife.bind(this);

        setBanner(R.id.banner);
    }

    @OnClick(R.id.bt_back_songs)
    public void onMBtBackSongsClicked() {
        // Routes the on-screen back button through the same path as the hardware key.
        onBackPressed();
    }

    @OnClick(R.id.bt_songs1)
    public void onMBtSongs1Clicked() {
        // Set before startActivity so the value is in place when Listaka starts.
        MainActivity.TIPO_LISTA = 0;
        startActivity(new Intent(getApplicationContext(), Listaka.class));
        finish();
    }

    @OnClick(R.id.bt_songs2)
    public void onMBtSongs2Clicked() {
        startActivity(new Intent(getApplicationContext(), SortCatego.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        RaldeVex.onBackActivity(this, Selection.class, null);
    }

}
