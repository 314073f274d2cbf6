package com.gartanex.media.music;

import android.app.Application;

import com.raldevex.pub.event.Register;

/**
 * The app's Application: its Register annotation hands Claves and the logging choice to the ad
 * library.
 */
@Register(clazz = Claves.class, logging = true)
public class Aplicacion extends Application {
}
