package com.drabedex.utils.system.android.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.drabedex.dialog.R;
import com.drabedex.utils.system.android.fragment.dialog.DialogResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EulaDialogTest {

    public static class Host extends FragmentActivity implements DialogResultListener {
        String result;

        public void onResult(boolean confirmed, DialogFragment dialog) {
            result = confirmed + " " + dialog.getTag();
        }
    }

    public static class Checker extends StartupChecker {
        public void check(FragmentActivity activity) {
            new Eula().show(activity.getSupportFragmentManager(), "launcher_a");
        }
    }

    public static class Eula extends EulaDialog {
        public StartupChecker getStartupChecker() {
            return new Checker();
        }
    }

    @Test
    public void acceptingTheEulaStoresItAndReportsToTheHostActivity() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Checker checker = new Checker();

        checker.check(host);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.drabedexDialog_btnPositive).performClick();

        assertEquals("true launcher_a", host.result);
        assertTrue(checker.isAccepted(host));
    }
}
