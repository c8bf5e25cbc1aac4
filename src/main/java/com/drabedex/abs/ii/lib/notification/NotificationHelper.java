/*
 * Builds, posts and cancels the app's two notifications, an ongoing one and a reminder. Both share
 * the same title and icon and open the main activity named by the application config.
 * buildOngoingNotification only returns the notification, so the caller posts it.
 * showReminderNotification posts its own. The two static ids link each cancel call to the
 * notification posted under that id.
 */
package com.drabedex.abs.ii.lib.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

public final class NotificationHelper
{
    /**
     * cancelOngoingNotification only removes a notification posted under this id, so whoever posts
     * the built ongoing notification has to use it.
     */
    public static int ongoingNotificationId = 151;
    public static int reminderNotificationId = 252;

    public static void cancelOngoingNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(ongoingNotificationId);
    }

    public static void cancelReminderNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(reminderNotificationId);
    }

    public static Notification buildOngoingNotification(Context context)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Request code 0 with no flags; both builders create the same PendingIntent for the main
        // activity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, AbsApplication.getInstance().appConfig.getMainActivity()), 0);

        builder.setContentTitle(LocalizedStrings.getString(ResourceIds.StringIds.rbx_sit_npdy, context));
        builder.setContentText(LocalizedStrings.getString(ResourceIds.StringIds.eoyixbgqtxfh_AewcihalbsdRjehfrv, context));
        builder.setSmallIcon(ResourceIds.DrawableIds.rbx2_gsjiuzwxxxve_ncgg);
        builder.setContentIntent(contentIntent);
        builder.setNumber(0);
        // Not auto-cancelled and marked ongoing, so tapping leaves it shown and the user cannot
        // swipe it away; it stays until cancelOngoingNotification runs.
        builder.setAutoCancel(false);
        builder.setOngoing(true);

        return builder.build();
    }

    public static void showReminderNotification(Context context)
    {
        NotificationManagerCompat mNM = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, AbsApplication.getInstance().appConfig.getMainActivity()), 0);

        builder.setContentTitle(LocalizedStrings.getString(ResourceIds.StringIds.rbx_sit_npdy, context));
        builder.setContentText(LocalizedStrings.getString(ResourceIds.StringIds.ierifwihTton, context));
        builder.setSmallIcon(ResourceIds.DrawableIds.rbx2_gsjiuzwxxxve_ncgg);
        builder.setContentIntent(contentIntent);
        builder.setNumber(0);
        // Auto-cancel removes the reminder once it is tapped; cancelReminderNotification can also
        // remove it.
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        // Posting under the fixed reminder id replaces any reminder that is still shown, so
        // repeated calls never stack notifications.
        mNM.notify(reminderNotificationId, builder.build());
    }
}
