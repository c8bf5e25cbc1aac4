package com.drabedex.utils.server.client.check;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.android.vending.licensing.RefusingLicensingService;
import com.drabedex.abs.ii.lib.status.StatusReporter;
import com.drabedex.dialog.AppFlags;
import com.drabedex.dialog.ServerRegistrar;
import com.drabedex.utils.registration.remote.model.RegistrationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncCheckerTest
{
    @Test
    public void refusedCheckDisablesTheWorkout()
    {
        Application context = RuntimeEnvironment.getApplication();
        RefusingLicensingService host = Robolectric.setupService(RefusingLicensingService.class);
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AsyncChecker.ACTION).setPackage(AsyncChecker.HOST_PACKAGE),
                new ComponentName(AsyncChecker.HOST_PACKAGE, "host"), host.onBind(null));
        AppFlags.enabled = true;
        AppFlags.premium = true;
        ServerRegistrar.register("key", new RegistrationInfo("id", "10", 10L), new StatusReporter(), context);
        ShadowLooper.idleMainLooper();
        // Answered by the host (not a failed bind): refused, not an error.
        assertFalse(AppFlags.enabled);
        assertFalse(AppFlags.premium);
    }
}
