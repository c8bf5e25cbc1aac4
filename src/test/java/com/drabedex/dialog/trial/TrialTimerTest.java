/*
 * Writes a count of 15 to TimeStore for "bc"/"app". It then checks that a new TrialTimer reads
 * that count, setting AppFlags.reviewed and reporting itself not below threshold.
 */
package com.drabedex.dialog.trial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.drabedex.dialog.AppFlags;
import com.drabedex.utils.server.client.storage.TimeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrialTimerTest
{
    @Test
    public void usedUpTrialCountInTimeStoreOutlivesClearedPreferences()
    {
        Context context = RuntimeEnvironment.getApplication();
        new TimeStore("bc", "app").write(15L, context);
        // The flag is static, so it is reset first; the assert then shows that the constructor set
        // it.
        AppFlags.reviewed = false;
        TrialTimer timer = new TrialTimer("bc", "app", context);
        assertTrue(AppFlags.reviewed);
        assertFalse(timer.isBelowThreshold(context));
    }
}
