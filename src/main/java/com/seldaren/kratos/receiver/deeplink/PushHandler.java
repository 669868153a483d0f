/*
 * Base for push handlers: subclasses decide in handle whether they consume a message, then call
 * postNotification to alert the user. In the background it posts a system notification whose tap
 * opens the given intent; in the foreground it only plays a sound. Both paths share lastSoundTime,
 * so sounds from one handler instance come more than NOTIFY_INTERVAL_MS apart. No sound plays when
 * AppPrefs reports app sound closed or playSound is false.
 */
package com.seldaren.kratos.receiver.deeplink;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.SoundPlayer;

abstract class PushHandler {
    private static final long NOTIFY_INTERVAL_MS = 3500L;

    /**
     * The field is per instance, so each handler throttles on its own; starting at 0 lets the
     * first sound always pass.
     */
    private long lastSoundTime = 0;

    /**
     * Whether this handler can consume this provided push message.
     * Any {@link Exception} we should catch in dispatcher.
     */
    abstract boolean handle(String payload, Context context) throws Exception;

    public void notifyUser(Context context, Intent deeplink, int requestCode, String title,
                           int payload, boolean playSound) {
        // Always takes the background path, since isForeground is passed as false.
        notifyUserWithSound(context, deeplink, requestCode, title, payload, false, playSound);
    }

    public void notifyUserWithSound(Context context, Intent deeplink, int requestCode, String title,
                                    int payload, boolean isForeground, boolean playSound) {
        // The title doubles as the notification body text and ticker.
        postNotification(context, deeplink, requestCode, title, title, payload, isForeground, playSound);
    }

    public void postNotification(Context context, Intent deeplink, int requestCode,
                                 String title, String content, int payload, boolean isForeground, boolean playSound) {
        if (!isForeground) {
            // FLAG_UPDATE_CURRENT with an equal requestCode and matching intent reuses the
            // existing pending intent and replaces its extras with the new deeplink's.
            final PendingIntent contentIntent = PendingIntent.getActivity(
                    context, requestCode, deeplink, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification.Builder builder = new Notification.Builder(context)
                    .setContentIntent(contentIntent)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(content)
                    .setSmallIcon(R.mipmap.ic_launcher);

            Notification notification = builder.getNotification();

            long now = System.currentTimeMillis();
            // Example: a sound at 10000 ms blocks one at 13000 ms (gap 3000) but allows one at
            // 14000 ms (gap 4000).
            if (!AppPrefs.isClosedAppSound() &&
                    playSound &&
                    (now - lastSoundTime) > NOTIFY_INTERVAL_MS) {
                lastSoundTime = now;

                Uri uri = Uri.parse("android.resource://" + context.getPackageName()
                        + "/2131099682");
                notification.sound = uri;
            }

            final NotificationManager nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // payload serves as the notification id, so a new notice with the same value replaces
            // the earlier one.
            nm.notify(payload, notification);
        } else {
            if (KratosApplication.getAppContext() != null) {
                long now = System.currentTimeMillis();
                if (!AppPrefs.isClosedAppSound() &&
                        playSound &&
                        (now - lastSoundTime) > NOTIFY_INTERVAL_MS) {
                    lastSoundTime = now;
                    SoundPlayer.getInstance().play(R.raw.push);
                }
            }
        }
    }

}
