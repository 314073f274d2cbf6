package com.raldevex.pub;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

/**
 * Base of the app's first screen: starts the library and preloads it, asks before leaving on back
 * and releases the library when destroyed.
 */
public class MainRaldeVex extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RaldeVex.init(this);
        RaldeVex.preLoad(this);
    }

    /*Fills the LinearLayout with this id with a banner*/
    public void setBanner(int id) {
        RaldeVex.banner(this, (LinearLayout) findViewById(id));
    }

    @Override
    public void onBackPressed() {
        RaldeVex.exitApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RaldeVex.destroy();
    }
}
