/*
 * Checks the two About screens in the main activity, the rows on the second one, and the credits
 * and extra screens reached through FragmentSwitcher modes 31 and 32. Each test starts offline so
 * the update check stays quiet. It then works through the fragment in the content container,
 * collecting the texts on screen or clicking a row's outer container and reading the intent or
 * dialog that follows.
 */
package com.drabedex.abs.ii.lib.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.fragment.dialog.ConfigFragment;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.pro.ProMainActivity;
import com.drabedex.utils.itemlist.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    private ProMainActivity start() {
        // Offline, so the silent update check at start stays local.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ProMainActivity activity = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        // Idling commits the first screen's transaction before content() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment content(ProMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph);
    }

    private static String texts(View view) {
        // isShown also requires every parent to be visible and attached, so text in hidden
        // sections is left out.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown())
            all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static String dialogTexts(ProMainActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag must name a fragment whose dialog is showing; otherwise this fails with the tag
        // as its message, or throws a NullPointerException if no fragment exists.
        assertTrue(tag, dialog.getDialog().isShowing());
        return texts(dialog.getDialog().getWindow().getDecorView());
    }

    private static void tap(ProMainActivity activity, int row) {
        // Rows are looked up inside the current screen's view, and the click goes to each row's
        // outer container.
        content(activity).getView().findViewById(row).findViewById(R.id.preference_layOuterContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String asset(String name) throws Exception {
        // The file is read from the source tree relative to the working directory and trimmed, so
        // surrounding whitespace doesn't decide the contains check.
        return new String(Files.readAllBytes(Paths.get("src/main/assets", name)), "UTF-8").trim();
    }

    @Test
    public void firstRunOpensTheAboutPageWithItsLines() {
        ProMainActivity activity = start();

        // A first run lands on AboutFragment.
        assertTrue(content(activity) instanceof AboutFragment);
        String lines = texts(content(activity).getView());
        for (int line : new int[]{R.string.rbx_sit_npdy, R.string.rbtulAfi_uflLivledfrqAfiWdielyi, R.string.rbtulAfi_psirxWviktulSycmpis,
                R.string.rbtulAfi_iyySiryvtInxh, R.string.rbtulAfi_FrnIruv, R.string.rbtulAfi_BvficMbjcqekIrvo})
            assertTrue(lines.contains(LocalizedStrings.getString(line, activity) + "|"));
        // split drops trailing empty pieces, so 11 counts the shown TextViews, empty ones included
        // unless they come last; "a||b|" splits into three.
        assertEquals(11, lines.split("\\|").length);
    }

    @Test
    public void aboutRowsOpenTheirLinksDialogsAndCountTheVersionTaps() throws Exception {
        ProMainActivity activity = start();
        // This menu item switches the container to AboutFragment2, which holds the rows tapped
        // below.
        shadowOf(activity).clickMenuItem(R.id.dannMxrk_bflb_pifuyAhi);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity) instanceof AboutFragment2);

        // The website row opens an http page through a view intent, and the next row views the
        // localized link string exactly as stored.
        tap(activity, R.id.rbtulAtf_Dvpbpdwvr);
        Intent website = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http", website.getData().getScheme());
        tap(activity, R.id.rbtulAtf_PicserfPoqiur);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(LocalizedStrings.getString(R.string.grnvsvcPoazwvLxub_urg, activity), link.getDataString());

        tap(activity, R.id.rbtulAtf_Vvlpmdu);
        tap(activity, R.id.rbtulAtf_Vvlpmdu);
        // "bj" counts version taps starting from 0, so two taps store 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("bj", 0));

        tap(activity, R.id.rbtulAtf_Cfhqera);
        // The mail is wrapped in a chooser; the inner send intent carries one recipient and a
        // subject holding the version name 1.0 between a space and " - ".
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(" 1.0 - "));

        tap(activity, R.id.rbtulAtf_Elfx);
        // The EULA row reopens the launcher's "launcher_a" dialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("launcher_a") instanceof ConfigFragment);
        assertTrue(dialogTexts(activity, "launcher_a").contains("End-user licence agreement"));

        tap(activity, R.id.rbtulAtf_FfhqLxjvnxe);
        // The font and sound licence rows show the matching asset texts, in "f" and "g".
        assertTrue(dialogTexts(activity, "f").contains(asset("ROBOTO_LICENSE.txt")));
        tap(activity, R.id.rbtulAtf_BvymwLptessw);
        assertTrue(dialogTexts(activity, "g").contains(asset("beeps_license")));

        tap(activity, R.id.rbtulAtf_Tiukwahkitnk);
        DialogFragment credits = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("u");
        assertTrue(dialogTexts(activity, "u").contains(LocalizedStrings.getString(R.string.rbtulAtf_TiukwahkitnkIrvo, activity)));
        ListAdapter rows = findList(credits.getDialog().getWindow().getDecorView()).getAdapter();
        // The count is written as 1 + 9 rows, and index 2 holds the Czech row with its translator.
        assertEquals(1 + 9, rows.getCount());
        assertEquals("Czech", ((ListItem) rows.getItem(2)).title);
        assertEquals("Jordan Example", ((ListItem) rows.getItem(2)).summary);
    }

    private static ListView findList(View view) {
        // A depth-first search that returns the first ListView it finds, or null when the tree has
        // none.
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void creditsListEachLanguageWithItsTranslatorAndTheExtraScreenOpens() {
        ProMainActivity activity = start();
        // Mode 31 shows the credits list: each language is followed by its translator, and the
        // expected prefix ends with an empty text after the fifth language.
        FragmentSwitcher.show(31, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getFragmentProvider(), new Bundle(), activity);
        shadowOf(Looper.getMainLooper()).idle();

        String rows = texts(content(activity).getView());
        assertTrue(rows, rows.startsWith("English|Example Apps|Czech|Jordan Example|German|T. Sample|Spanish|Casey Example|French||"));
        // The action bar title follows the screen and comes from the localized strings.
        assertEquals(LocalizedStrings.getString(R.string.krfnkeejeAgj, activity), activity.getSupportActionBar().getTitle());

        // Mode 32 opens ExtraFragment with its own title.
        FragmentSwitcher.show(32, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getFragmentProvider(), new Bundle(), activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity) instanceof ExtraFragment);
        assertEquals(LocalizedStrings.getString(R.string.eaaiytxyoc_GbxPyf, activity), activity.getSupportActionBar().getTitle());
    }
}
