/*
 * Shows a system notification whose title and text come from the arguments and whose icons and
 * channel come from NotificationContent. The intent is wrapped in a PendingIntent, so a tap opens
 * the activity. Each call takes a new id, so notifications stack rather than replace each other.
 */
package com.evtanix.push.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evtanix.push.core.notification.NotificationContent;

/**
 * Posts a push message as a notification whose tap starts the given intent.
 */
public class NotifyUtils {
    private static int notifyId;

    public static void notification(String title, String description, NotificationContent content, Intent intent) {
        Context context = Utils.getApp();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel; creating one that already exists
            // leaves it in place and only updates its name.
            manager.createNotificationChannel(new NotificationChannel(content.getChannelId(),
                    content.getChannelName(), NotificationManager.IMPORTANCE_HIGH));
        }
        // The request code equals the id, so under FLAG_UPDATE_CURRENT each notification keeps its
        // own intent extras. FLAG_IMMUTABLE is added from API 23.
        int id = ++notifyId;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Restricting the intent to this package stops it from resolving to another app's
        // activity.
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);
        Notification notification = new NotificationCompat.Builder(context, content.getChannelId())
                .setSmallIcon(content.getIco())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), content.getIcoLarge()))
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        manager.notify(id, notification);
    }
}
