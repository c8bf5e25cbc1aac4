package com.drabedex.abs.ii.lib.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import com.drabedex.abs.ii.pro.service.ProReminderService;
import com.drabedex.utils.time.WeekDays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderSchedulerTest {
    @Test
    public void schedulesTheReminderBroadcastAtTheNextSetWeekdayTime() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        int tomorrow = WeekDays.getDayOfWeekIndex(expected);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("o", true).putInt("p", 1 << tomorrow)
                .putInt("n_" + tomorrow + "_hour_", 7).putInt("n_" + tomorrow + "_minutes_", 30).commit();

        assertEquals(expected.getTimeInMillis(), ReminderScheduler.scheduleNextReminder(context));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(expected.getTimeInMillis(), alarm.triggerAtTime);
        // The broadcast reaches the manifest's reminder receiver.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(shadowOf(alarm.operation).getSavedIntent(), 0);
        assertEquals(1, receivers.size());
        assertEquals(ProReminderService.class.getName(), receivers.get(0).activityInfo.name);
    }
}
