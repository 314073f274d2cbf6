/*
 * Posts an ongoing notification with a custom layout as soon as an instance is constructed, always
 * under the fixed ID, so a new instance replaces the shown notification instead of adding a second
 * one. ctx is assigned first because setListeners needs it to build its intent.
 */
package com.gartanex.media.music.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.gartanex.media.music.R;
import com.gartanex.media.music.Reproductor;

public class MyNotification extends NotificationCompat
{
	public static final int ID = 548853;
	private Context ctx;
	private NotificationManager mNotificationManager ;

	public MyNotification(Context context)
	{
		ctx=context;
		mNotificationManager =   (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		Notification notification =new Notification.Builder(context).getNotification();
		notification.when = when;
		notification.tickerText = "Shortcuts";
		notification.icon = R.mipmap.ic_launcher;
		RemoteViews mContentView  =new RemoteViews(context.getPackageName(),R.layout.notificationlayout);//lo enviamos dentro de la notificacion
		setListeners(mContentView);
		notification.contentView = mContentView ;
		notification.flags |= Notification.FLAG_ONGOING_EVENT; // Can not be cleared by the user.

		mNotificationManager .notify(ID, notification);
	}
	
	private void setListeners(RemoteViews view) 
	{
		Intent play=new Intent(ctx,Reproductor.class);
		play.putExtra("DO", "app");
		// Tapping the play view starts Reproductor with extra DO set to app; request code 4 with
		// FLAG_UPDATE_CURRENT keeps a single PendingIntent and refreshes its extras each time.
		view.setOnClickPendingIntent(R.id.iv_play, PendingIntent.getActivity(ctx, 4, play, PendingIntent.FLAG_UPDATE_CURRENT));
	}

}
