/*
 * Offers three list orderings. Each button writes 1, 2 or 3 into the static
 * MainActivity.TIPO_LISTA, opens Listaka and closes this screen. The back button and system back
 * both leave through RaldeVex toward SelectionSongs.
 */
package com.gartanex.media.music;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldevex.pub.ActivityRaldeVex;
import com.raldevex.pub.RaldeVex;

public class SortCatego extends ActivityRaldeVex {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sortcatego);
        // Binding must follow setContentView, because the generated binding looks the buttons up
        // in the inflated window.
        ButterKnife.bind(this);

        setBanner(R.id.banner);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to RaldeVex with SelectionSongs as the destination.
        RaldeVex.onBackActivity(this, SelectionSongs.class, null);
    }

    @OnClick(R.id.bt_back_sort)
    public void onMBtBackSortClicked() {
        onBackPressed();
    }

    @OnClick(R.id.bt_sort1)
    public void onMBtSort1Clicked() {
        // The Intent carries no extras, so this static field is the only way the choice reaches
        // Listaka, and it must be written before startActivity.
        MainActivity.TIPO_LISTA = 1;
        startActivity(new Intent(getApplicationContext(), Listaka.class));
        // Finishing here keeps this screen off the back stack, so leaving Listaka does not return
        // to it.
        finish();
    }

    @OnClick(R.id.bt_sort2)
    public void onMBtSort2Clicked() {
        MainActivity.TIPO_LISTA = 2;
        startActivity(new Intent(getApplicationContext(), Listaka.class));
        finish();
    }

    @OnClick(R.id.bt_sort3)
    public void onMBtSort3Clicked() {
        MainActivity.TIPO_LISTA = 3;
        startActivity(new Intent(getApplicationContext(),Listaka.class));
        finish();
    }
}
