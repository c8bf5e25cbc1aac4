/*
 * Posts one error notification built from a caller-supplied message plus string and drawable
 * resources. Any exception thrown while building or posting it is caught and its stack trace
 * printed, so calling this from an error path does not raise a second exception.
 */
package com.drabedex.utils.system.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.drabedex.utils.resources.AppResources;
import com.drabedex.utils.system.android.activity.FinishActivity;

public final class ErrorNotifier {

  /**
   * Show a notification with an application error.
   *
   * @param errorText Description of error.
   * @param context   Interface to global Android application environment.
   */
  public static void showErrorNotification(final String errorText,
                                           final Context context) {
    try {
      NotificationManagerCompat notificationManager =
          NotificationManagerCompat.from(context);

      NotificationCompat.Builder notifBuilder =
          new NotificationCompat.Builder(context);

      notifBuilder.setTicker(context.getString(AppResources.StringIds.notificationErrorReporter_ApplicationError));

      // The title prefix depends on the running package name, and only that one package name gets
      // the alternate prefix.
      if ("com.drabedex.alarmclock".equals(context.getPackageName())) {
        notifBuilder.setContentTitle("Demo Waker: " + context.getString(AppResources.StringIds.notificationErrorReporter_ApplicationError));
      } else {
        notifBuilder.setContentTitle("Demo app error: " + context.getString(AppResources.StringIds.notificationErrorReporter_ApplicationError));
      }

      notifBuilder.setContentText(errorText);

      notifBuilder.setSmallIcon(AppResources.DrawableIds.ic_notification_drabedex_samll);
      notifBuilder.setLargeIcon(BitmapFactory
          .decodeResource(context.getResources(),
              AppResources.DrawableIds.ic_notification_drabedex));

      notifBuilder.setNumber(0);
      notifBuilder.setAutoCancel(true);
      notifBuilder.setOngoing(false);
      // Tapping the notification opens FinishActivity, which closes at once, so the tap in effect
      // just dismisses it through auto-cancel. FLAG_UPDATE_CURRENT reuses a matching pending
      // intent for request code 0.
      notifBuilder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, FinishActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
      notifBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);

      // A fixed notification id means a later error replaces the notification already shown
      // instead of adding another.
      notificationManager.notify(
          AppResources.NotificationIds.notificationErrorId,
          notifBuilder.build());
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
}
