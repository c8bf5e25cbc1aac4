/*
 * Checks that AppLog.log appends timestamped lines to the text stored under AppLog.tag in the
 * default preferences. It also checks that this text is trimmed from the front once it passes its
 * size limit. Because the write may land later, each call is followed by polling.
 */
package com.drabedex.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    private static String logAndWait(String text, Context context, SharedPreferences prefs) throws Exception {
        String before = prefs.getString(AppLog.tag, "");
        AppLog.log(text, context);
        // Polls up to 100 times, 20 ms apart, for about two seconds, idling the main looper each
        // time. On timeout, the unchanged value is returned and the asserts fail.
        for (int i = 0; i < 100 && prefs.getString(AppLog.tag, "").equals(before); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return prefs.getString(AppLog.tag, "");
    }

    @Test
    public void logKeepsItsLinesInTheDefaultPreferencesAndDropsTheOldestPastTenKilobytes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String log = logAndWait("first", context, prefs);
        // Every entry starts with a newline, so even the first one begins with \n.
        assertTrue(log, log.matches("\n\\d+:\\d+:\\d+:\\d+ - first"));
        log = logAndWait("second", context, prefs);
        assertTrue(log, log.matches("\n\\d+:\\d+:\\d+:\\d+ - first\n\\d+:\\d+:\\d+:\\d+ - second"));

        StringBuilder full = new StringBuilder();
        // 1030 appends of ten digits give exactly 10300 characters.
        while (full.length() < 10300)
            full.append("0123456789");
        prefs.edit().putString(AppLog.tag, full.toString()).commit();
        log = logAndWait("third", context, prefs);
        // After "third" is appended, the length is back at 10300. So the text dropped from the
        // front equals the new entry's length, and what remains of the old text is its suffix.
        assertEquals(10300, log.length());
        assertTrue(log, log.endsWith(" - third"));
        assertTrue(log, full.toString().endsWith(log.substring(0, log.lastIndexOf('\n'))));
    }
}
