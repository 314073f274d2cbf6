package com.raldevex.pub.service.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Backend;

/*Alarm of the settings fetch below API 21*/
public class SetAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Backend.refresh(context);
    }
}
