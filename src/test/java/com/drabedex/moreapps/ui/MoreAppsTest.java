/*
 * Runs the more-apps screen against a local HTTP file server that serves a copy of the catalog and
 * one image. The first test walks the loader's sources in order by rewriting or deleting the
 * served file, backdating the cache, and pausing and resuming the activity. The sources are the
 * bundled asset when offline, the server when online, a cache under an hour old, and then an older
 * cache when the server fails. A tap on an app image then starts the store intent. The second test
 * reads assets through AssetReadTask and builds an adapter from an empty catalog.
 */
package com.drabedex.moreapps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.pro.ProMainActivity;
import com.drabedex.catalog.model.AppCatalog;
import com.drabedex.download.AssetReadTask;
import com.drabedex.download.StringCallback;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.FileServer;

/** The more-apps screen (mode 30) with the stand-in catalog server; native graphics decode its image as a device does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreAppsTest {

    /**
     * Passing false sets a null network, which leaves no active network at all. Passing true sets
     * a Wi-Fi network that is available and connected.
     */
    private static void online(boolean connected) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** Waits until the list's first group is the expected one, and returns the first group and the number of rows. */
    private static String shown(AppsFragment screen, String expected) throws Exception {
        String first = null;
        // Polls up to 60 times, 50 ms apart, for about three seconds. If the expected group never
        // shows, the last one seen is returned, so the assert message shows what is actually
        // displayed.
        for (int i = 0; i < 60 && !expected.equals(first); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Row 0 may not be bound yet while data loads or layout is pending. Both are checked
            // before its separator text is read.
            if (screen.recyclerView.getAdapter() != null && screen.recyclerView.findViewHolderForAdapterPosition(0) != null)
                first = ((TextView) screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.promo_txtSeparator)).getText().toString();
        }
        return first + ", " + screen.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void catalogComesFromTheServerThenItsCacheElseTheAssetAndAnAppOpensItsStorePage() throws Exception {
        File www = Files.createTempDirectory("www").toFile();
        File served = new File(www, "moreapps/info.json");
        served.getParentFile().mkdirs();
        String catalog = new String(Files.readAllBytes(Paths.get("stubs/standin/www/moreapps/info.json")), "UTF-16");
        // Port 0 picks a free port. The catalog's fixed host and port are then rewritten to that
        // port, so its image links reach this server.
        HttpServer server = FileServer.start(www, 0);
        catalog = catalog.replace("127.0.0.1:8000", "127.0.0.1:" + server.getAddress().getPort());
        new File(www, "moreapps/images").mkdirs();
        Files.copy(Paths.get("stubs/standin/www/moreapps/images/bmicalculator.png"), new File(www, "moreapps/images/bmicalculator.png").toPath());
        try {
            online(false);
            ActivityController<ProMainActivity> run = Robolectric.buildActivity(ProMainActivity.class).setup();
            ProMainActivity activity = run.get();
            FragmentSwitcher.show(30, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                    AbsApplication.getInstance().appConfig.getFragmentProvider(), new Bundle(), activity);
            shadowOf(Looper.getMainLooper()).idle();
            AppsFragment screen = (AppsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph);
            assertEquals("offline, no cache: the asset", "Workouts, 11", shown(screen, "Workouts"));

            // The server's catalog lists this app among the tools: that group comes first, without this app.
            Files.write(served.toPath(), catalog.replace("com.drabedex.timemanagement", activity.getPackageName()).getBytes("UTF-16"));
            // loader is private, so reflection is used to reach it and point its url at this
            // server.
            Field loader = AppsFragment.class.getDeclaredField("loader");
            loader.setAccessible(true);
            AppsLoader apps = (AppsLoader) loader.get(screen);
            apps.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/moreapps/info.json";
            online(true);
            // The pause and resume are what lead the screen to load again before the next check.
            run.pause().resume();
            assertEquals("the server", "Tools, 10", shown(screen, "Tools"));

            Files.write(served.toPath(), catalog.getBytes("UTF-16"));
            run.pause().resume();
            // Waiting for "Workouts" lets the full polling time pass. Still getting "Tools, 10"
            // shows the fresh cache was kept over the changed server file.
            assertEquals("a cache under an hour old", "Tools, 10", shown(screen, "Workouts"));

            // Backdating by two hours puts the cache past the one-hour age. Deleting the served
            // file makes the request fail, leaving only the old cache.
            apps.getCacheFile().setLastModified(System.currentTimeMillis() - 2 * 3600 * 1000L);
            served.delete();
            run.pause().resume();
            assertEquals("the server failing: the cache of any age", "Tools, 10", shown(screen, "Workouts"));

            // The BMI calculator comes with an image, which the stand-in serves: the tile shows it, and a tap opens the store.
            View image = screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image);
            // The image loads asynchronously, so this polls for up to three seconds until a
            // drawable appears.
            for (int i = 0; i < 60 && ((ImageView) image).getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(image.isShown() && ((ImageView) image).getDrawable() != null);
            image.performClick();
            // The regex cuts everything after utm_source%3D, so only the fixed part of the store
            // link is compared.
            assertEquals("market://details?id=com.drabedex.bmicalculator&referrer=utm_source%3D",
                    shadowOf(activity).getNextStartedActivity().getDataString().replaceAll("utm_source%3D.*", "utm_source%3D"));
        } finally {
            server.stop(0);
        }
    }

    /** Reads an asset as the offline fallback does and returns what the callback got. */
    private static String readAsset(String name) throws Exception {
        final String[] got = {"none"};
        new AssetReadTask(name, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                got[0] = result;
            }

            @Override
            public void onFailure() {
                got[0] = "onFailure";
            }
        }, RuntimeEnvironment.getApplication()).executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    @Test
    public void theAssetComesWholeAMissingOneFailsAndAnEmptyCatalogShowsNoRows() throws Exception {
        // The asset must come back whole, decoded as UTF-16 like the copy read from the source
        // tree.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/morecaynax/morecaynax.json")), "UTF-16"),
                readAsset("morecaynax/morecaynax.json"));
        assertEquals("onFailure", readAsset("morecaynax/missing.json"));
        // An empty groups array gives zero rows. The second constructor argument is passed as
        // null.
        assertEquals(0, new AppsAdapter(new AppCatalog(new JSONObject("{\"imagesPath\": \"images\", \"groups\": []}")),
                null, RuntimeEnvironment.getApplication()).getItemCount());
    }
}
