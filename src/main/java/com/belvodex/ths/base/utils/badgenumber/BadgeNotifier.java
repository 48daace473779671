/*
 * Posts a notification that carries the given count as its badge number. On Android O and later it
 * first creates a low-importance channel named after the package. Afterwards it tries to store the
 * count in the notification's extraNotification object through reflection. Every failure is caught
 * and logged, so callers never see an exception.
 */
package com.belvodex.ths.base.utils.badgenumber;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.belvodex.ths.base.R;
import com.belvodex.ths.base.utils.LogUtils;

public class BadgeNotifier {
    public static void sendBadge(Context context, int number) {

        try {
            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            String mChannelID = context.getPackageName();
            Notification.Builder builder = new Notification.Builder(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(mChannelID, "消息中心提醒",
                        NotificationManager.IMPORTANCE_LOW);
                mNotificationManager.createNotificationChannel(mChannel);
                // The builder is replaced because the channel ID can only be passed to the
                // constructor; all setters run afterwards, so nothing is lost.
                builder = new Notification.Builder(context,mChannelID);
            }
            builder
                    .setContentTitle("财闻")//标题
                    .setContentText("您有"+number+"条未读消息")//内容
                    .setNumber(number);//通知图标上展示的数字
            Notification notification = builder
                    .setLargeIcon(BitmapFactory.decodeResource(
                            context.getResources(), R.mipmap.ys_ic_launcher))
                    .setSmallIcon(R.mipmap.ys_ic_launcher).build();
                    /* Xiaomi */
            int id = 0;
            // A fixed ID of 0 makes each call replace the previous notification instead of adding
            // another.
            mNotificationManager.notify(id, notification);
            // If the notification class has no extraNotification field, this throws and the catch
            // logs it; the notification is already posted by then.
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, number);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }
}
