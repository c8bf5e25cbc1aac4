/*
 * Serves the stubs/standin/www folder on a free local port and points VersionChecker at its
 * /update/ path. Then it waits for the listener to report an update. It checks the reported
 * versionCode, the changelog joined from the newer entries, and that the same changelog was stored
 * for getSavedVersionInfo.
 */
package com.drabedex.utils.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.FileServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionCheckerTest {

    @Test
    public void newerVersionOnTheServerComesWithTheChangelogsOfTheVersionsAboveTheInstalledOne() throws Exception {
        // Port 0 takes a free port. The folder path is relative, so the test must run from the
        // project root.
        HttpServer server = FileServer.start(new File("stubs/standin/www"), 0);
        // A one-element array lets the anonymous listener hand its result back, since a captured
        // local variable can't be reassigned.
        final VersionInfo[] found = new VersionInfo[1];
        try {
            new VersionChecker("http://127.0.0.1:" + server.getAddress().getPort() + "/update/", new UpdateListener() {
                public void onNoConnection() {}
                public void onUpToDate() {}
                public void onFailure() {}
                public void onUpdateAvailable(VersionInfo info) { found[0] = info; }
            }, RuntimeEnvironment.getApplication()).check();
            // Waits up to 100 × 50 ms, about five seconds, draining the main looper each time. If
            // no update arrives, found[0] stays null and the first assertion throws
            // NullPointerException.
            for (int i = 0; i < 100 && found[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopping in finally frees the port even if the wait fails.
            server.stop(0);
        }
        // The manifest's versionCode is 1: the entries of versions 3 and 2 are joined in file order.
        assertEquals(3, found[0].versionCode);
        // Each entry is a blank-line separator, its version name and its text, so the value starts
        // with two newlines.
        assertEquals("\n\n1.2\nReminders on chosen weekdays.\n\n1.1\nNew spoken phrases.", found[0].changelog);
        // Shows that the check also saved the result, read back through the static getter.
        assertEquals(found[0].changelog, VersionChecker.getSavedVersionInfo(RuntimeEnvironment.getApplication()).changelog);
    }
}
