/*
 * Schedules or cancels the exercise reminder alarm from stored preferences. scheduleNextReminder
 * checks the "o" switch and asks computeNextTriggerTime for the next set weekday at its stored
 * time. It then sets an exact wake-up alarm for that instant or calls cancelReminder. The returned
 * millis, or noTriggerTime, tells the caller which happened. Scheduling and cancelling must build
 * a matching broadcast PendingIntent (the app-config action with request code 1) so that cancel
 * finds the alarm.
 */
package com.drabedex.abs.ii.lib.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.notification.NotificationHelper;
import com.drabedex.abs.ii.lib.settings2.ReminderTimePrefs;
import com.drabedex.utils.system.android.device.SamsungDetector;
import com.drabedex.utils.time.CalendarFormat;
import com.drabedex.utils.time.WeekDays;

import java.util.Calendar;

public final class ReminderScheduler
{
    public static      String prefKeyTime   = "tt";
    /**
     * "p" is the same key that ReminderTimePrefs.getReminderPeriod reads for the weekday period.
     */
    public static      String prefKeyPeriod = "p";
    public static      String prefKeyGroup  = "g";

    /**
     * Sentinel 0 means no alarm was set; both scheduleNextReminder and computeNextTriggerTime
     * return it.
     */
    public static long noTriggerTime = 0;

    /**
     * Schedules the alarm that reminds the user to exercise, or cancels it when reminders are off.
     * @return Trigger time in milliseconds, or noTriggerTime if nothing was scheduled.
     */
    public static long scheduleNextReminder(Context context)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        long milliSecondsToNextReminderTime;

        // Pref "o" is the master switch; when it is false or unset, any existing alarm and shown
        // reminder are cleared.
        if (sharedPreferences.getBoolean("o", false))
        {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The PendingIntent is built before the trigger time is known, and it is only used
            // when a time is found.
            PendingIntent alarmIntent = getAlarmPendingIntent(new Intent(AbsApplication.getInstance().appConfig.getReminderAction()), context);

            milliSecondsToNextReminderTime = computeNextTriggerTime(context);

            if (milliSecondsToNextReminderTime == noTriggerTime)
            {
                cancelReminder(context);
                milliSecondsToNextReminderTime = noTriggerTime;
            }
            else
            {
                // Set the new (scheduled) alarm
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, milliSecondsToNextReminderTime, alarmIntent);
                else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, milliSecondsToNextReminderTime, alarmIntent);
                else
                    alarmManager.set(AlarmManager.RTC_WAKEUP, milliSecondsToNextReminderTime, alarmIntent);
            }
        }
        else
        {
            cancelReminder(context);
            milliSecondsToNextReminderTime = noTriggerTime;
        }

        return milliSecondsToNextReminderTime;
    }

    /**
     * Request code 1 with the reminder action makes this the same PendingIntent that
     * cancelReminder targets. FLAG_CANCEL_CURRENT replaces an existing one. On legacy Samsung
     * devices and API 23+, FLAG_UPDATE_CURRENT keeps it and updates its extras.
     */
    private static PendingIntent getAlarmPendingIntent(Intent intent, Context context)
    {
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (SamsungDetector.isSamsungLegacy() || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getBroadcast(context, 1, intent, flags);
    }

    private static void cancelReminder(Context context)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(AbsApplication.getInstance().appConfig.getReminderAction());

        // On legacy Samsung devices the alarm is not cancelled. It is re-set to Long.MAX_VALUE
        // through the same PendingIntent, which moves it out of reach.
        if (SamsungDetector.isSamsungLegacy()) {
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.set(
                    AlarmManager.RTC_WAKEUP,
                    Long.MAX_VALUE,
                    getAlarmPendingIntent(intent, context));
        } else {
            // Flags 0 with the same action and request code 1 match the scheduled PendingIntent,
            // which is what AlarmManager.cancel needs.
            PendingIntent pending = PendingIntent.getBroadcast(context, 1, intent, 0);
            alarmManager.cancel(pending);
        }
        // Cancelling the reminder also removes a shown reminder notification.
        NotificationHelper.cancelReminderNotification(context);
    }

    /**
     * Returns the epoch millis of the next set weekday at its stored hour and minute, or
     * noTriggerTime when no weekday is set.
     */
    private static long computeNextTriggerTime(Context context)
    {
        Calendar calendar = Calendar.getInstance();

        WeekDays weekDays = new WeekDays(ReminderTimePrefs.getReminderPeriod(context));
        if (weekDays.bitmask == 0) // Reminder is turned off completely
            return noTriggerTime;

        //-- Getting the user set reminder times
        int[] hours = new int[7];
        int[] minutes = new int[7];

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads all seven days up front, indexed by the WeekDays day index; an unset day defaults
        // to 18:00.
        for (int i = 0; i < 7; i++)
        {
            hours[i] = ReminderTimePrefs.getReminderHour(i, prefs);
            minutes[i] = ReminderTimePrefs.getReminderMinute(i, prefs);
        }

        // Clearing seconds and milliseconds puts triggers on whole minutes. The result is kept
        // below as the starting instant to compare against after the search.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Current time with seconds cleared
        long currentDayStartInMillis = calendar.getTimeInMillis();

        // Index of the current day of week
        int dayOfWeekIndex = WeekDays.getDayOfWeekIndex(calendar);

        if (weekDays.bitmask != 0)
        {
            //-- Finding next trigger day and time:
            long now = calendar.getTimeInMillis();
            // Walks forward at most seven days, starting today. A set day whose stored time is
            // later than now ends the search. Example: it is Monday 19:30 and Monday and Wednesday
            // are set to 18:00. Monday 18:00 is not later than now, so the search moves to Tuesday
            // (not set) and then to Wednesday 18:00, which is returned.
            for (int i = 0; i < 7; i++) // 7 is the day count in one week
            {
                if (weekDays.isDaySet(dayOfWeekIndex)) // If this day is one of the trigger days
                {
                    calendar.set(Calendar.HOUR_OF_DAY, hours[dayOfWeekIndex]);
                    calendar.set(Calendar.MINUTE, minutes[dayOfWeekIndex]);
                    long repeatTrggerTime = calendar.getTimeInMillis();
                    if (repeatTrggerTime > now)
                    {
                        break; // We found the next trigger time
                    }
                }
                
                // Advance to next day
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dayOfWeekIndex = WeekDays.getDayOfWeekIndex(calendar);
            }
        }

        // If no trigger day was found
        if (currentDayStartInMillis == calendar.getTimeInMillis())
        {
            return noTriggerTime;
        }
        else
        {
            StringBuilder triggerTimeToString = new StringBuilder();

            triggerTimeToString.append("Reminder set to: ")
                    .append(CalendarFormat.getDayName(false, calendar)).append(" ")
                    .append(calendar.get(Calendar.DAY_OF_MONTH)).append(".")
                    .append(calendar.get(Calendar.MONTH) + 1).append(".")
                    .append(calendar.get(Calendar.YEAR)).append(" ")
                    .append(calendar.get(Calendar.HOUR_OF_DAY)).append(":")
                    .append(calendar.get(Calendar.MINUTE) > 9 ?
                            calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));

            return calendar.getTimeInMillis();
        }
    }
}
