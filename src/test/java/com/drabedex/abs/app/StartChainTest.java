/*
 * Drives the app's first and later starts the way a user meets them: the launcher's EULA and
 * attention dialogs, the language chooser, the welcome screen and the main activity these lead to.
 * The helpers start whatever activity an intent names, answer a dialog by its fragment tag and
 * read the next activity the app asked to start. After each step they idle the main looper, so
 * posted work and fragment transactions have run before anything is asserted. Robolectric gives
 * each test fresh preferences, and within a test the calls follow the order in which the app shows
 * its screens.
 */
package com.drabedex.abs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.fragment.dialog.ConfigFragment;
import com.drabedex.abs.ii.lib.screens.AboutFragment;
import com.drabedex.abs.ii.lib.screens.PermissionFragment;
import com.drabedex.abs.ii.pro.ProBaseActivity;
import com.drabedex.abs.ii.pro.ProMainActivity;
import com.drabedex.preference.adapter.LanguageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

/** Jobs 1-3: the launcher's dialogs, the language chooser and the later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest
{
    /**
     * Button ids from the dialog library's layout; answer() clicks them inside whichever dialog a
     * tag names.
     */
    private static final int POSITIVE = com.drabedex.dialog.R.id.drabedexDialog_btnPositive;
    private static final int NEGATIVE = com.drabedex.dialog.R.id.drabedexDialog_btnNegative;

    private static Context app()
    {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs()
    {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * The unchecked cast holds only when T matches the class the intent names; a mismatch shows up
     * as a ClassCastException where the caller uses the result, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception
    {
        // The class comes from the intent's component, so the test starts exactly the activity the
        // app chose rather than one it picks itself.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Idling runs what the activity posted during setup, such as dialogs shown through
        // fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static FragmentActivity launch() throws Exception
    {
        // The package manager's launch intent lets the manifest decide which activity is the
        // launcher; if none is declared the intent is null and open() fails on it.
        return (FragmentActivity) open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).get();
    }

    /**
     * A tag with no fragment behind it throws a NullPointerException here rather than failing an
     * assertion.
     */
    private static void answer(FragmentActivity activity, String tag, int button)
    {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(button).performClick();
        // What the click causes, such as the next dialog or a started activity, is posted, so the
        // looper is drained before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity)
    {
        // getNextStartedActivity removes the intent it returns, so two calls in a row report two
        // different starts, and null means none is queued.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean isLightTheme(Activity activity)
    {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        // A theme without the attribute leaves data at 0, which reads as not light.
        return value.data != 0;
    }

    @Test
    public void firstStartShowsEulaThenAttentionThenLanguageChooser() throws Exception
    {
        FragmentActivity launcher = launch();
        // "launcher_a" is the EULA, whose acceptance lands under eula.accepted_6 in the "eula"
        // file; "b" follows it and stores "attention" in the default preferences.
        DialogFragment eula = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("launcher_a");
        assertTrue(eula instanceof ConfigFragment && eula.getDialog().isShowing());
        TextView text = eula.getDialog().findViewById(com.drabedex.dialog.R.id.drabedexDialog_message);
        assertTrue(text.getText().length() > 0);
        answer(launcher, "launcher_a", POSITIVE);
        assertTrue(app().getSharedPreferences("eula", 0).getBoolean("eula.accepted_6", false));

        answer(launcher, "b", POSITIVE);
        assertTrue(prefs().getBoolean("attention", false));
        // Two yes answers lead to the language chooser, and the launcher finishes itself.
        assertEquals(LanguageActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void decliningTheEulaOrTheAttentionDialogClosesTheApp() throws Exception
    {
        FragmentActivity launcher = launch();
        answer(launcher, "launcher_a", NEGATIVE);
        assertTrue(launcher.isFinishing());
        assertFalse(app().getSharedPreferences("eula", 0).getBoolean("eula.accepted_6", false));

        // Preferences survive a second launch within one test, so the unaccepted EULA shows again;
        // accepting it and then declining "b" closes the app with no start queued.
        launcher = launch();
        answer(launcher, "launcher_a", POSITIVE);
        answer(launcher, "b", NEGATIVE);
        assertTrue(launcher.isFinishing());
        assertFalse(prefs().getBoolean("attention", false));
        assertNull(next(launcher));
    }

    /**
     * The de-rDE qualifier gives the device a German locale, which the chooser preselects when
     * nothing is stored under "bd".
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void languageChooserStoresTheChoiceAndLeadsThroughTheWelcomeToTheMainScreen() throws Exception
    {
        LanguageActivity chooser = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        LanguageAdapter languages = chooser.languageSelector.adapter;
        assertEquals(24, chooser.languageSelector.languageList.getAdapter().getCount());
        assertEquals("de", languages.languageCodes[languages.selectedPosition]);
        // Every row's flag must load; the failure message names the language code that has none.
        for (int i = 0; i < languages.languageCodes.length; i++)
            assertNotNull(languages.languageCodes[i], ((ImageView) languages.getView(i, null, chooser.languageSelector.languageList)
                    .findViewById(R.id.rowLanguageSelector_imgFlag)).getDrawable());

        // The Polish row is found by its code, not a fixed index, so a change in list order
        // doesn't move it.
        int polish = Arrays.asList(languages.languageCodes).indexOf("pl");
        languages.getView(polish, null, chooser.languageSelector.languageList).performClick();
        // Confirming stores the code under "bd" and switches both the JVM default locale and the
        // activity's resource configuration to it.
        chooser.confirmButton.performClick();
        assertEquals("pl", prefs().getString("bd", null));
        assertEquals("pl", Locale.getDefault().getLanguage());
        assertEquals("pl", chooser.getResources().getConfiguration().locale.getLanguage());

        // The chooser then starts WelcomeActivity, whose done button sets "bi" and moves on to
        // ProBaseActivity.
        Intent welcome = shadowOf(chooser).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        WelcomeActivity tutorial = (WelcomeActivity) open(welcome).get();
        tutorial.doneButton.performClick();
        assertTrue(prefs().getBoolean("bi", false));
        assertEquals(ProBaseActivity.class.getName(), next(tutorial));
    }

    @Test
    public void leavingTheChooserWithoutAChoiceKeepsTheStoredLanguage()
    {
        // commit() writes synchronously, so the chooser built next already sees "pl" and selects
        // it.
        prefs().edit().putString("bd", "pl").commit();
        LanguageAdapter languages = Robolectric.buildActivity(LanguageActivity.class).setup().get().languageSelector.adapter;
        assertEquals("pl", languages.languageCodes[languages.selectedPosition]);
        assertEquals("pl", prefs().getString("bd", null));
    }

    /** What a first start has stored once the EULA, the attention dialog and the welcome are done. */
    private static void firstStartDone()
    {
        // These are the keys the dialogs and the welcome screen write, spread over three
        // preference files; with all of them set, the launcher shows no dialog.
        app().getSharedPreferences("eula", 0).edit().putBoolean("eula.accepted_6", true).commit();
        app().getSharedPreferences("launcher", 0).edit().putBoolean("b_10", true).commit();
        prefs().edit().putBoolean("attention", true).putBoolean("bi", true).commit();
    }

    @Test
    public void laterStartsOpenTheDarkMainScreenWithAboutFirstThenTheLevelList() throws Exception
    {
        firstStartDone();
        FragmentActivity launcher = launch();
        // An empty fragment list shows that the launcher skipped both dialogs and went straight to
        // the main activity.
        assertTrue(launcher.getSupportFragmentManager().getFragments().isEmpty());
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ProBaseActivity.class.getName(), main.getComponent().getClassName());

        ActivityController<ProBaseActivity> first = open(main);
        ProBaseActivity activity = first.get();
        // Normal-size screens get ProBaseActivity with a dark theme and a visible action bar.
        assertFalse(isLightTheme(activity));
        assertTrue(((AppCompatActivity) activity).getSupportActionBar().isShowing());
        // On this start the drawer is open over the navigation view, the container holds
        // AboutFragment and the matching menu item is checked.
        DrawerLayout drawer = activity.findViewById(R.id.urfwwk_banfoq);
        NavigationView navigation = activity.findViewById(R.id.cekt_wvqwti);
        assertTrue(drawer.isDrawerOpen(navigation));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph) instanceof AboutFragment);
        assertTrue(navigation.getMenu().findItem(R.id.desu_tfeui_uywxp).isChecked());
        first.pause().stop().destroy();

        // With "aw" set, the same intent opens with the drawer closed and PermissionFragment in
        // the container.
        prefs().edit().putBoolean("aw", true).commit();
        // The explicit type witness is needed because chaining get() leaves no assignment target
        // from which T could be inferred.
        activity = StartChainTest.<ProBaseActivity>open(main).get();
        drawer = activity.findViewById(R.id.urfwwk_banfoq);
        assertFalse(drawer.isDrawerOpen((NavigationView) activity.findViewById(R.id.cekt_wvqwti)));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph) instanceof PermissionFragment);
    }

    /**
     * The xlarge qualifier makes the launcher choose ProMainActivity, whose theme gives
     * isLightTheme a non-zero value.
     */
    @Test
    @Config(qualifiers = "xlarge")
    public void largeScreensGetTheLightMainScreen() throws Exception
    {
        firstStartDone();
        FragmentActivity launcher = launch();
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ProMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(isLightTheme(open(main).get()));
    }
}
