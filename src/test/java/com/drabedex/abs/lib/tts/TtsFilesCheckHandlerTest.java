/*
 * Feeds TtsFilesCheckHandler five identical audio-check failures and records each retry it asks
 * its TtsDataListener for. The expected result is two retries with the stored name, then two with
 * the default localized name in English, then none. By the end, the stored name has been replaced
 * by the default, a dialog fragment tagged "m" holds the report message, and processedCount is
 * back at 0.
 */
package com.drabedex.abs.lib.tts;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.task.countdown.settings.tts.FailedKeysList;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TtsFilesCheckHandlerTest {

    @Test
    public void failedChecksEscalateToDefaultNamesInEnglishThenGiveUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ab", "Pause").commit();
        // The default is read from PrefsDefaults, so the assert follows whatever translation the
        // test locale gives.
        String defaultName = PrefsDefaults.getLocalizedNames(activity).get("ab");
        final ArrayList<String> retries = new ArrayList<>();
        TtsFilesCheckHandler handler = new TtsFilesCheckHandler(new TtsDataListener() {
            public void onTtsDataReady(TtsPhrases phrases) { retries.add(phrases.texts[0]); }
            public void onTtsDataReady(TtsPhrases phrases, Locale locale) { retries.add(phrases.texts[0] + " " + locale); }
        }, activity);
        // Only "ab" is flagged, so each retry carries one phrase and texts[0] is its text.
        FailedKeysList failed = new FailedKeysList(new String[]{"ab", "az"}, new boolean[]{true, false});

        for (int i = 0; i < 5; i++)
            handler.onAudioCheckFailed(failed);

        assertEquals(Arrays.asList("Pause", "Pause", defaultName + " en", defaultName + " en"), retries);
        assertEquals(defaultName, PreferenceManager.getDefaultSharedPreferences(activity).getString("ab", null));
        // The report dialog arrives through a fragment transaction. Running the pending
        // transactions makes it findable by tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment report = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("m");
        assertEquals("ktxGwgihaizik_eyvpfrsmmenFrciis 5 " + defaultName + "\n", report.getArguments().getString("KEY_Message"));
        assertEquals(0, handler.processedCount);
    }
}
