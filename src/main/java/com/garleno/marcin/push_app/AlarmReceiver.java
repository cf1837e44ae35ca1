/*
 * Turns a matching alarm broadcast into a high-priority notification whose tap opens
 * NotificationPage, using the notification id carried in the broadcast's extras.
 */
package com.garleno.marcin.push_app;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class AlarmReceiver extends BroadcastReceiver{

    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onReceive(Context context, Intent intent) {

        // Defaults to 0 when the sender sets no "notificationId" extra; posting again with an id
        // that is already shown replaces that notification instead of adding one.
        int notificationId = intent.getIntExtra("notificationId",0);
        PendingIntent contentIntent = PendingIntent.getActivity (context,0,new Intent(context,NotificationPage.class),0);
        NotificationManager myNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(context);

        // Auto-cancel removes the notification once it is tapped, and DEFAULT_ALL applies the
        // device's default sound, vibration and lights.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("It's time!")
                .setContentText("It's time to do some push-ups!!!")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);

        // Only a broadcast whose action is exactly this string posts the notification; for any
        // other action the built notification is dropped.
        if(intent.getAction().equals("It's time!!!")){
            myNotificationManager.notify(notificationId, builder.build());

        }



    }
}
