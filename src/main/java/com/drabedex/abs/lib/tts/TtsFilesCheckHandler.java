/*
 * Drives retries after a TTS audio-file check reports failed keys. Each failure raises
 * processedCount, and its value picks the response. The first failures hand TtsPhrases rebuilt for
 * the failed keys back to the TtsDataListener, first in the configured locale and later in English
 * after those keys' preferences are overwritten with default names. Past that point it gives up
 * with an error dialog and resets. A later pass shows a summary of any renamed entries and resets
 * the counter, so processedCount counts the failures of one run.
 */
package com.drabedex.abs.lib.tts;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.countdown.LanguageNames;
import com.drabedex.abs.ii.lib.fragment.dialog.MessageDialogFragment;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.task.countdown.settings.tts.listeners.AudioCheckListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;
import com.drabedex.task.countdown.settings.tts.FailedKeysList;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;

import java.util.HashMap;
import java.util.Locale;

public final class TtsFilesCheckHandler implements AudioCheckListener {

    private final String tag = "AbsII_TtsFilesCheckStateHandler";
    private TtsDataListener ttsDataListener;
    private FragmentActivity activity;
    /**
     * Number of failures since the last reset; it picks the retry stage and is shown in both
     * dialogs.
     */
    public int processedCount;
    /**
     * True only while one of the English retries of stages three and four is pending; every other
     * path sets it false.
     */
    public boolean done;
    /**
     * Lines of the form localized name, dash, default name, built at stage three; null or empty
     * means no summary is owed.
     */
    private String report;

    public TtsFilesCheckHandler(TtsDataListener ttsDataListener, FragmentActivity fragmentActivity) {
        this.ttsDataListener = ttsDataListener;
        activity = fragmentActivity;
    }

    @Override
    public final void onAudioCheckPassed() {
        // For example, after a pass at processedCount 3 with one renamed key, {0} becomes 3 and
        // {1} becomes that key's single report line.
        if (!TextUtils.isEmpty(report)) {
            String title = LocalizedStrings.getString(ResourceIds.StringIds.ktxGwgihaizik_eyvpfrsmmenSlwzihzwuqWamlWageckkh, activity);
            String format = title.replace("{0}", Integer.toString(processedCount));
            String message = format.replace("{1}", report);

            try {
                // show throws IllegalStateException once the activity's state has been saved; the
                // summary is then dropped, but report and the counters are still reset.
                MessageDialogFragment.newInstance(message).show(activity.getSupportFragmentManager(), "n");
            } catch (IllegalStateException e) {
            }

            report = "";
        }

        processedCount = 0;
        done = false;
    }

    @Override
    public final void onAudioCheckFailed(FailedKeysList failedKeysList) {
        processedCount++;
        // Built before the stage is chosen, so stages one, two and four all retry with phrases
        // rebuilt from the current preference values.
        TtsPhrases first = new SoundFileSource(failedKeysList.getFailedKeys(), activity).createTask(activity);

        if (processedCount == 1 || processedCount == 2) {
            done = false;
            ttsDataListener.onTtsDataReady(first);
        } else if(processedCount == 3) {
            // Third try: store the default names for the failed entries and retry in English.

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            // Names are read before the commit below, so each report line pairs the previous name
            // with the default that replaces it; a key missing from the defaults map yields null
            // in both the preference and the report.
            String[] localizedNames = new LanguageNames(activity).getValues(failedKeysList.getFailedKeys(), activity);
            String[] keys = failedKeysList.getFailedKeys();
            
            HashMap<String, String> map = PrefsDefaults.getLocalizedNames(activity);
            String[] defaultNames = new String[keys.length];
            for (int i=0;i<defaultNames.length;i++) {
                defaultNames[i] = map.get(keys[i]);
            }
            keys = failedKeysList.getFailedKeys();
             
            
            report = "";
            for (int i = 0; i < defaultNames.length; i++) {
                report += localizedNames[i] + " - " + defaultNames[i] +"\n";
                editor.putString(keys[i], defaultNames[i]);
            }
            
            // commit writes synchronously, before the phrases are rebuilt.
            editor.commit();

            TtsPhrases second = new SoundFileSource(failedKeysList.getFailedKeys(), activity).createTask(activity);
            done = true;
            ttsDataListener.onTtsDataReady(second, new Locale("en"));
        } else if(processedCount == 4){
            // This is forth try.
            // Try using English to generate sound files.
            done = true;
            ttsDataListener.onTtsDataReady(first, new Locale("en"));
        } else {
            // Past stage four the run stops: the failed names are listed one per line in the
            // message, and all state is reset so the next failure starts again at stage one.
            String template = LocalizedStrings.getString(ResourceIds.StringIds.ktxGwgihaizik_eyvpfrsmmenFrciis, activity);
            String withCount = template.replace("{0}", Integer.toString(processedCount));
            String[] names = new LanguageNames(activity).getValues(failedKeysList.getFailedKeys(), activity);
            String nameLines = joinLines(names);
            String message = withCount.replace("{1}", nameLines);

            try {
                String title = LocalizedStrings.getString(ResourceIds.StringIds.ktxGwgihaizik_sprltgGxrurpkclrFhzljd, activity);
                MessageDialogFragment.newInstance(title, message).show(activity.getSupportFragmentManager(), "m");
            } catch (IllegalStateException e) {
            }
            done = false;
            processedCount = 0;
            report = "";
        }
    }

    /**
     * Appends a newline after every element, including the last; an empty array gives an empty
     * string.
     */
    private static String joinLines(String[] strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            stringBuilder.append(strings[i]);
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }
}
