/*
 * Runs the app's update check end to end against a local HTTP server, which serves a version file,
 * a changelog and a package from a temporary directory. Each test starts the main activity with
 * the check's URL pointed at that server. It then rewrites or deletes the served files and changes
 * the reported network state to steer the check into each outcome, reading the resulting dialog by
 * its fragment tag. Dialog lookups poll with short sleeps because the fetch does real network
 * work. The timing test moves stored timestamps back to get past the check and offer intervals.
 */
package com.drabedex.abs.ii.lib.application.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.text.StringCache;
import com.drabedex.abs.ii.pro.ProMainActivity;
import com.drabedex.utils.update.VersionPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.FileServer;

/** The update check against the stand-in update server, as the main activity and the About screen run it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Resolved against the test run's working directory; the version file is read from here
     * directly, and the other two files are copied.
     */
    private static final String STANDIN = "stubs/standin/www/update/";
    private HttpServer server;
    private File update;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        File www = Files.createTempDirectory("www").toFile();
        update = new File(www, "update");
        update.mkdirs();
        for (String name : new String[]{"changelog_en.txt", "update.apk"})
            Files.copy(Paths.get(STANDIN, name), new File(update, name).toPath());
        // Port 0 lets the system pick a free port, which the helpers read back through
        // getAddress().
        server = FileServer.start(www, 0);
        // The stand-in's files name the README's port; this server serves them with its own.
        serveVersion(new String(Files.readAllBytes(Paths.get(STANDIN, "appversion.txt")), "UTF-16"));
    }

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private void serveVersion(String json) throws Exception {
        // The JSON is written back in UTF-16, like the file it replaces; a body without the fixed
        // host and port is written unchanged, so a test can serve versions with no link.
        Files.write(new File(update, "appversion.txt").toPath(),
                json.replace("127.0.0.1:8000", "127.0.0.1:" + server.getAddress().getPort()).getBytes("UTF-16"));
    }

    private void online(boolean connected) {
        // True gives a connected Wi-Fi network; false gives null, so the app finds no active
        // network at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** (Re)starts the main activity with the app's updateCheckUrl, as LocalizedStrings hands it out, pointing at this server. */
    private ActivityController<ProMainActivity> restart(ActivityController<ProMainActivity> running) throws Exception {
        if (running != null)
            running.pause().stop().destroy();
        // StringCache holds its strings in a static field, set here on a null target; the
        // replacement sends updateCheckUrl to this server for the activity built next.
        Field cache = StringCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        SparseArray<String> strings = new SparseArray<String>();
        strings.put(0, ""); // keeps the URL off index 0, which LocalizedStrings' cache lookup skips
        strings.put(R.string.updateCheckUrl, "http://127.0.0.1:" + server.getAddress().getPort() + "/update/");
        cache.set(null, strings);
        // Setup starts the silent check that runs with the activity, and the idle delivers
        // whatever it posts at once.
        ActivityController<ProMainActivity> run = Robolectric.buildActivity(ProMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return run;
    }

    private ProMainActivity start() throws Exception {
        return restart(null).get();
    }

    /** The texts of the dialog the check ends in, or null when none comes. */
    private static String find(ProMainActivity activity, String tag) throws Exception {
        DialogFragment dialog = null;
        // Up to 60 tries of 50 ms, about three seconds, sleeping and draining the main looper each
        // time so the fetch's result can post its dialog.
        for (int i = 0; i < 60 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        }
        // The result is null only when every try passes with no fragment under the tag; tests use
        // this to show that no dialog came.
        return dialog == null ? null : texts(dialog.getDialog().getWindow().getDecorView());
    }

    private static String dialog(ProMainActivity activity, String tag) throws Exception {
        String texts = find(activity, tag);
        assertNotNull(tag, texts);
        return texts;
    }

    private static String texts(View view) {
        // Only the view's own visibility is checked, not its parents'. Each visible TextView adds
        // its text and a "|", depth first, so a title "A" over a message "B" reads "A|B|".
        String all = view instanceof TextView && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all += texts(((ViewGroup) view).getChildAt(i));
        return all;
    }

    private static void pressPositive(ProMainActivity activity, String tag) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(com.drabedex.dialog.R.id.drabedexDialog_btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The About screen's update row: a forced check, whose every outcome shows its dialog. */
    private static void checkFromAbout(ProMainActivity activity) {
        // Opens the second About screen through its menu item, then clicks the update row's outer
        // container; the idles let the fragment switch finish before the row is looked up.
        shadowOf(activity).clickMenuItem(R.id.dannMxrk_bflb_pifuyAhi);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rbtulAtf_ryyzoNlnVjrkbsd).findViewById(R.id.preference_layOuterContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutUpdateRowReportsEachOutcomeAndGoesToTheStoreForANewerVersionWithoutLink() throws Exception {
        // Offline at start, the silent check shows nothing, while the forced check from About
        // reports the missing connection in "k".
        online(false);
        ProMainActivity activity = start();
        assertNull("the silent check at start shows nothing", activity.getSupportFragmentManager().findFragmentByTag("k"));

        checkFromAbout(activity);
        assertTrue(dialog(activity, "k").contains(app.getString(R.string.appVersionUtils_ThereIsNoInternetConnection)));

        online(true);
        // versionCode 1 counts as current, so "j" says the app is up to date.
        serveVersion("{\"versionName\": \"1.0\", \"versionCode\": 1}");
        checkFromAbout(activity);
        assertTrue(dialog(activity, "j").contains(app.getString(R.string.appVersionUtils_CurrentAppVersionIsUpToDate)));

        // Deleting the version file makes the fetch fail, and "aa" reports it.
        new File(update, "appversion.txt").delete();
        checkFromAbout(activity);
        assertTrue(dialog(activity, "aa").contains(app.getString(R.string.appVersionUtils_GettingNewAppVersionInfoFailed)));

        // versionCode 3 with no link gives "h": the current and new version names, then the 1.2
        // and 1.1 changelog entries, and a button to the store.
        serveVersion("{\"versionName\": \"1.2\", \"versionCode\": 3}");
        checkFromAbout(activity);
        String offer = dialog(activity, "h");
        assertTrue(offer, offer.startsWith(app.getString(R.string.appVersionUtils_NewAppVersionAvailable) + "|"
                + app.getString(R.string.appVersionUtils_CurrentAppVersion) + " 1.0\n" + app.getString(R.string.appVersionUtils_NewAppVersion)
                + " 1.2\n\n\n1.2\nReminders on chosen weekdays.\n\n1.1\nNew spoken phrases.|"));
        assertTrue(offer, offer.endsWith("|" + app.getString(R.string.appVersionUtils_GoToMarket) + "|"));
        pressPositive(activity, "h");
        // The positive button opens the store page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void offerAtStartDownloadsTheFileFromTheServerIntoTheInstallerAndReportsAFailedDownload() throws Exception {
        online(true);
        ProMainActivity activity = start();
        // Online at start, the served version file offers 1.2 in "i" with a Download button; a
        // version without a link went to "h" instead.
        String offer = dialog(activity, "i");
        assertTrue(offer, offer.contains(app.getString(R.string.appVersionUtils_NewAppVersion) + " 1.2\n"));
        assertTrue(offer, offer.endsWith("|" + app.getString(R.string.appVersionUtils_Download) + "|"));

        File apk = new File(update, "update.apk");
        byte[] served = Files.readAllBytes(apk.toPath());
        // Deleting the package before the download makes the download fail, and "l" reports it.
        apk.delete();
        pressPositive(activity, "i");
        assertTrue(dialog(activity, "l").contains(app.getString(R.string.appVersionUtils_DownloadingLatestAppVersionFailed)));

        // With the package restored, a forced check brings "i" back, and its download now ends in
        // an installer intent.
        Files.write(apk.toPath(), served);
        checkFromAbout(activity);
        dialog(activity, "i");
        pressPositive(activity, "i");
        Intent installer = null;
        // Up to 100 tries of 50 ms, about five seconds, since the package is fetched from the
        // local server before the installer starts.
        for (int i = 0; i < 100 && installer == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            installer = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer's file must hold exactly the served bytes.
        assertArrayEquals(served, Files.readAllBytes(Paths.get(installer.getData().getPath())));
    }

    @Test
    public void silentCheckAtStartFetchesAtMostEveryThreeDaysAndOffersAStoredVersionAtMostEveryThreeDays() throws Exception {
        online(true);
        ActivityController<ProMainActivity> run = restart(null);
        // The first start both fetches the version file and shows the offer.
        assertTrue(dialog(run.get(), "i").contains(" 1.2\n"));

        // serveVersion rewrites the link's port to this server's port.
        serveVersion("{\"versionName\": \"1.3\", \"versionCode\": 4, \"link\": \"http://127.0.0.1:8000/update/update.apk\"}");
        run = restart(run);
        // A restart on the same day neither fetches 1.3 nor offers again.
        assertNull("checked and offered today", find(run.get(), "i"));

        SharedPreferences times = VersionPrefs.getPrefs(app);
        // 4 * 24 * 3600 * 1000L is 345,600,000 ms, four days before now.
        long fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L;
        // Moving only the last-shown time back brings the offer back, still for 1.2, taken from
        // the stored result without a new fetch.
        times.edit().putLong(VersionPrefs.Keys.lastShownTimeKey, fourDaysAgo).commit();
        run = restart(run);
        assertTrue("offered again from the stored check", find(run.get(), "i").contains(" 1.2\n"));

        // Moving the last-check time back too makes the start fetch again and offer 1.3.
        times.edit().putLong(VersionPrefs.Keys.lastCheckTimeKey, fourDaysAgo).commit();
        run = restart(run);
        assertTrue("checked again", find(run.get(), "i").contains(" 1.3\n"));
    }
}
