package com.raldevex.pub;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

/**
 * Base of the app's other screens: each opening counts towards an interstitial.
 */
public class ActivityRaldeVex extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RaldeVex.interstitialWithCount(this);
    }

    /*Fills the LinearLayout with this id with a banner*/
    public void setBanner(int id) {
        RaldeVex.banner(this, (LinearLayout) findViewById(id));
    }
}
