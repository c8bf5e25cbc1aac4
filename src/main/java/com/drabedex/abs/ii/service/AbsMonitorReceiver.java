/*
 * Keeps the reminder schedule going. After a boot or a clock change it schedules the next
 * reminder. When the reminder broadcast arrives, it may post a notification and then schedules the
 * following one, so each reminder sets up the next.
 */
package com.drabedex.abs.ii.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabedex.abs.app.BaseActivity;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.notification.NotificationHelper;
import com.drabedex.abs.ii.lib.reminder.ReminderScheduler;

public abstract class AbsMonitorReceiver extends BroadcastReceiver
{
  private final String tag = "AbsII_AbsMonitor";

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // A null intent is ignored, and any other action falls through both checks with no effect.
    if(intent!=null)
    {
      String action = intent.getAction();

      if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_BOOT_COMPLETED.equals(action))
      {
        ReminderScheduler.scheduleNextReminder(context);
      }
      else if (AbsApplication.getInstance().appConfig.getReminderAction().equals(action))
      {
        // Notify only while the app is not in front
        if (!BaseActivity.isInForeground)
        {
          NotificationHelper.showReminderNotification(context);
        }

        ReminderScheduler.scheduleNextReminder(context);
      }
    }
  }
}
