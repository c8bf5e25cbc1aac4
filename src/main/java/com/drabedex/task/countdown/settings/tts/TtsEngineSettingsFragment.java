/*
 * Drives a settings screen for choosing a text-to-speech engine and a voice, plus shortcuts to the
 * engine's language-data installer and the system TTS settings. onCreateView binds the preference
 * views and then signals refresher. The owner then calls initEngines with a TextToSpeech instance
 * and the stored engine package to fill the engine list, and setVoices to fill the voice list and
 * restore or pick a voice. While resumed, list changes arrive in onSharedPreferenceChanged: engine
 * changes go to listener, and a voice change is checked against the engine and reverted to
 * lastVoice if its data is missing or unsupported.
 */
package com.drabedex.task.countdown.settings.tts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drabedex.preference.ListPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.PreferenceClickListener;
import com.drabedex.preference.Separator;
import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.speech.TtsLocaleApplier;
import com.drabedex.theming.ThemeProvider;
import com.drabedex.utils.system.android.activity.ActivityTransitions;
import com.drabedex.utils.system.android.locale.LanguageTag;
import com.drabedex.utils.system.android.locale.LocaleResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class TtsEngineSettingsFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Keys given to the two lists in onCreateView; onSharedPreferenceChanged compares the incoming
     * key with them to tell engine changes from voice changes.
     */
    private final String engineKey = "cx_enginettssettings_engine";
    private final String voiceKey = "cx_enginettssettings_voice";
    /**
     * Label and package pairs for the scan used before API 14; PreinstalledEngineScanner adds each
     * label together with its package, so the two lists stay index-aligned.
     */
    private final String svoxLabel = "SVOX Classic Text To Speech Engine";
    private final String svoxPackage = "com.svox.classic";
    private final String picoLabel = "Pico TTS";
    private final String picoPackage = "com.svox.pico";
    private final String ivonaLabel = "IVONA Text-to-Speech HQ";
    private final String ivonaPackage = "com.ivona.tts";
    private final String googleLabel = "\tGoogle Text-to-Speech";
    private final String googlePackage = "\tcom.google.android.tts";
    /**
     * Optional; onCreateView calls its onComplete once every view field is bound.
     */
    public TtsCallback refresher;
    public ListPreference engineList;
    /**
     * darkTheme and theme are read in onCreateView, so they must be set before the view is
     * created.
     */
    public boolean darkTheme;
    public ThemeProvider theme;
    /**
     * Optional receiver of accepted engine and voice changes; each call to it is null-checked.
     */
    public TtsEngineListener listener;
    /**
     * Last voice value accepted or saved; onSharedPreferenceChanged puts the list back to it when
     * a newly chosen voice cannot be used.
     */
    public String lastVoice;
    private ListPreference voiceList;
    private Preference languageDataPref;
    private Preference deviceSettingsPref;
    /**
     * Kept so onDestroy can dismiss a message that is still on screen.
     */
    private Snackbar snackbar;
    /**
     * Set by initEngines; voice checks and applyLocale use it, so initEngines must run before
     * them.
     */
    private TextToSpeech tts;
    /**
     * Engine package passed to initEngines; it selects the engine list value, is named in
     * updateSummary and targets the install-data intent.
     */
    private String enginePackage;
    /**
     * Created lazily on the first voice change and reused afterwards.
     */
    private LocaleResolver localeConverter;

    /**
     * Opens the current engine's install-data screen if an activity resolves for it. When none
     * resolves, or starting it throws, it falls through to the system TTS settings. Returns true
     * on both paths.
     */
    private PreferenceClickListener openDataListener = new PreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            installIntent.setPackage(enginePackage);

            PackageManager pm = getActivity().getPackageManager();
            ResolveInfo ri = pm.resolveActivity(installIntent, 0);

            if (ri != null) {
                try {
                    startActivity(installIntent);
                    return true;
                } catch (Exception e) {
                }
            }

            openTtsSettings();
            return true;
        }
    };

    /**
     * Starts the system TTS settings screen in a new task and applies the open transition; any
     * failure, such as no matching activity, is printed and ignored. Needs the fragment to be
     * attached, since it calls getActivity().
     */
    private void openTtsSettings() {
        try {
            Intent settingsIntent = new Intent();
            settingsIntent.setAction("com.android.settings.TTS_SETTINGS");
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(settingsIntent);
            ActivityTransitions.applyOpenTransition(getActivity());
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PreferenceClickListener openSettingsListener = new PreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            openTtsSettings();
            return true;
        }
    };

    /**
     * Shows the no-engines summary and disables the voice list and the language-data action; the
     * engine list is not enabled on this path.
     */
    public void showNoEnginesFound() {
        engineList.setSummary(CountdownResources.string.ttsSelection_NoTtsEnginesFound);
        voiceList.setEnabled(false);
        languageDataPref.setEnabled(false);
    }

    /**
     * Finds engines on releases without TextToSpeech.getEngines by probing a fixed package list in
     * the background, then fills engineList on the UI thread the same way initEngines does.
     */
    public final class PreinstalledEngineScanner extends AsyncTask<Void, Void, Void> {
        List<String> labels;
        List<String> packages;
        /**
         * Evaluated when the scanner is constructed on the calling thread, so it must be created
         * while the fragment is attached.
         */
        private PackageManager pm = getActivity().getPackageManager();

        @Override protected Void doInBackground(Void... params) {
            labels = new ArrayList();
            packages = new ArrayList();
            if (isPackageInstalled(pm, picoPackage)) {
                labels.add(picoLabel);
                packages.add(picoPackage);
            }
            if (isPackageInstalled(pm, svoxPackage)) {
                labels.add(svoxLabel);
                packages.add(svoxPackage);
            }

            if (isPackageInstalled(pm, ivonaPackage)) {
                labels.add(ivonaLabel);
                packages.add(ivonaPackage);
            }

            if (isPackageInstalled(pm, googlePackage)) {
                labels.add(googleLabel);
                packages.add(googlePackage);
            }

            return null;
        }

        /**
         * getPackageInfo throws NameNotFoundException for an absent package; that exception is the
         * only not-installed signal used here.
         */
        private boolean isPackageInstalled(PackageManager pm, String packagename) {
            try {
                pm.getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            return true;
        }

        @Override protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The scan can finish after the fragment has been detached or is being removed; the
            // view updates are skipped then.
            if (getActivity() == null || getActivity().isFinishing() || isRemoving())
                return;

            // labels and packages grow in pairs, so their sizes match and entry i names value i.
            if (labels.size() > 0) {
                String[] entries = new String[labels.size()];
                labels.toArray(entries);
                engineList.setEntries(entries);

                String[] values = new String[packages.size()];
                packages.toArray(values);
                engineList.setEntryValues(values);
                engineList.setEnabled(true);
                // Selects the stored engine among the found packages; updateSummary then shows its
                // label.
                engineList.setValue(enginePackage);

                updateSummary();
            } else {
                showNoEnginesFound();
            }
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup)inflater.inflate(
            CountdownResources.layout.cx_fragment_ttsengineselection,
            container,
            false);

        Separator sepTtsEngine = (Separator) rootView.findViewById(CountdownResources.id.ttsSelection_sepTtsEngine);
        sepTtsEngine.setTheme(theme);
        sepTtsEngine.setTitle(CountdownResources.string.ttsSelection_ttsEngineSettings);

        // The title depends on the API level: from 14 the engines come from the platform query,
        // and earlier from the fixed scan.
        engineList = (ListPreference) rootView.findViewById(CountdownResources.id.ttsSelection_lstTtsEngine);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            engineList.setTitle(CountdownResources.string.ttsSelection_ttsEngine);
        else
            engineList.setTitle(CountdownResources.string.ttsSelection_availableTtsEngines);
        // Both lists start disabled and are enabled only once initEngines or setVoices gives them
        // entries.
        engineList.setEnabled(false);
        engineList.setTheme(theme);
        engineList.setKey(engineKey);

        voiceList = (ListPreference) rootView.findViewById(CountdownResources.id.ttsSelection_lstInstalledLanguages);
        voiceList.setTitle(CountdownResources.string.ttsSelection_installedVoices);
        voiceList.setEnabled(false);
        voiceList.setTheme(theme);
        voiceList.setKey(voiceKey);

        languageDataPref = (Preference) rootView.findViewById(CountdownResources.id.ttsSelection_prfTtsLanguageData);
        languageDataPref.setTitle(CountdownResources.string.ttsSelection_LangaugeData);
        languageDataPref.setTheme(theme);

        deviceSettingsPref = (Preference) rootView.findViewById(CountdownResources.id.ttsSelection_prfOpenDeviceTtsSettings);
        deviceSettingsPref.setTitle(CountdownResources.string.ttsSelection_OpenDeviceTtsSettings);
        deviceSettingsPref.setTheme(theme);

        // The three divider views share one drawable, picked by darkTheme.
        int dividerBg = darkTheme
                ? CountdownResources.drawable.list_divider_material_dark
                : CountdownResources.drawable.list_divider_material_light;

        rootView.findViewById(CountdownResources.id.ttsSelection_divider1).setBackgroundResource(dividerBg);
        rootView.findViewById(CountdownResources.id.ttsSelection_divider2).setBackgroundResource(dividerBg);
        rootView.findViewById(CountdownResources.id.ttsSelection_divider3).setBackgroundResource(dividerBg);

        // Runs after every field used by initEngines and setVoices is assigned, so onComplete may
        // call them.
        if (refresher != null) {
            refresher.onComplete();
        }

        return rootView;
    }

    /**
     * Must follow onCreateView, since it writes to engineList. From API 14 it lists the installed
     * engines from tts.getEngines, with labels as entries and package names as values. Earlier
     * releases start PreinstalledEngineScanner, which fills the list asynchronously.
     */
    public final void initEngines(TextToSpeech tts, String ttsEngine) {
        this.tts = tts;
        this.enginePackage = ttsEngine;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            List<TextToSpeech.EngineInfo> engines = this.tts.getEngines();

            String[] entries = new String[engines.size()];
            String[] values = new String[engines.size()];

            for (int i = 0; i < engines.size(); i++) {
                TextToSpeech.EngineInfo engine = engines.get(i);

                entries[i] = engine.label;
                values[i] = engine.name;
            }

            if (engines.size() > 0) {
                engineList.setEntries(entries);
                engineList.setEntryValues(values);
                engineList.setEnabled(true);
                // When enginePackage is not among the values, updateSummary falls back to showing
                // the raw package name.
                engineList.setValue(enginePackage);

                updateSummary();
            } else {
                showNoEnginesFound();
            }
        } else {
            PreinstalledEngineScanner scanner = new PreinstalledEngineScanner();
            scanner.execute();
        }
    }

    /**
     * Called by the two lists while resumed, since onResume registers this fragment with them; it
     * dispatches on the key that changed.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (engineList.getKey().equals(key)) {
            if (listener != null) {
                // Passes the newly selected package.
                listener.onEngineChanged(engineList.getValue());
            }

            updateSummary();
        } else if (voiceList.getKey().equals(key)) {
            // Turns the selected tag into a Locale and asks the engine whether it can speak it
            // before accepting the choice.
            LanguageTag item = new LanguageTag(voiceList.getValue());
            if (this.localeConverter == null) {
                this.localeConverter = new LocaleResolver();
            }
            Locale locale = this.localeConverter.toLocale(item);
            // Missing data and unsupported languages are both rejected: a message is shown, the
            // list goes back to lastVoice, and no listener call is made.
            if (this.tts.isLanguageAvailable(locale) == TextToSpeech.LANG_MISSING_DATA) {
                showMessage(CountdownResources.string.ttsSelection_ttsVoice_MissingData);
                voiceList.setValue(this.lastVoice);
            } else if (this.tts.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                showMessage(CountdownResources.string.ttsSelection_ttsVoice_LanguageNotSupported);
                voiceList.setValue(this.lastVoice);
            } else {
                if (this.tts.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
                    showMessage(CountdownResources.string.ttsSelection_ttsVoice_MissingData);
                }
                // Accepted: lastVoice is updated first so a later rejection reverts to this
                // choice, then the engine switches locale and listener is told.
                lastVoice = voiceList.getValue();

                applyLocale(lastVoice);
                if (listener != null) {
                    listener.onVoiceChanged(voiceList.getValue());
                }
            }
        }
    }

    /**
     * Prefers a Snackbar anchored to the activity's coordinator layout, and falls back to a Toast
     * when the activity layout lacks that view.
     */
    private void showMessage(int stringResId) {
        String text = getString(stringResId);
        View coordinatorLayout = getActivity().findViewById(CountdownResources.id.cxMainCoordinatorLayout);

        if (coordinatorLayout != null) {
            snackbar = Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_LONG);
            snackbar.show();
        } else {
            Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps enginePackage to its display label by scanning the parallel value and entry arrays. For
     * example, values [p1,p2] and entries [L1,L2] with enginePackage p2 give L2, and with no match
     * the package name itself is used. The result replaces {0} in the summary text. Needs the
     * entries set first and enginePackage non-null.
     */
    private void updateSummary() {

        String engineName = this.enginePackage;
        CharSequence[] values = engineList.getEntryValues();
        CharSequence[] entries = engineList.getEntries();
        for (int j = 0; j < entries.length; j++) {
            if (engineName.equals(values[j].toString())) {
                engineName = entries[j].toString();
                break;
            }
        }

        languageDataPref.setSummary(getActivity()
                .getString(CountdownResources.string.ttsSelection_LangaugeDataSummary)
                .replace("{0}", engineName));

    }

    /**
     * Detaches every handler while paused, so list changes and action clicks in that state go
     * unhandled; onResume attaches them again.
     */
    @Override
    public final void onPause() {
        super.onPause();

        engineList.setOnPreferenceChangedListener(null);
        voiceList.setOnPreferenceChangedListener(null);
        languageDataPref.setOnPreferenceClickListener(null);
        deviceSettingsPref.setOnPreferenceClickListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();

        engineList.setOnPreferenceChangedListener(this);
        voiceList.setOnPreferenceChangedListener(this);

        languageDataPref.setOnPreferenceClickListener(openDataListener);
        deviceSettingsPref.setOnPreferenceClickListener(openSettingsListener);
    }

    /**
     * Fills the voice list from engine tags and returns the chosen tag, or "" when there are none,
     * in which case the install prompt is shown instead. Sorts the caller's list in place and
     * replaces each element with its full tag. A requested tag that matches one of those full tags
     * is kept without reapplying the locale or notifying listener. Otherwise a default is picked,
     * applied to the engine and reported.
     */
    public final String setVoices(ArrayList<String> tags, String tag) {
        if (tags == null || tags.size() == 0) {
            showInstallPrompt();
            return "";
        }

        // Sorting happens before the conversion, so the list order follows the original tag form.
        Collections.sort(tags);

        voiceList.setEnabled(true);
        voiceList.setPreferenceAsClickable(true);

        for (int i = 0; i < tags.size(); i++) {
            LanguageTag languageTag = new LanguageTag(tags.get(i));
            tags.set(i, languageTag.toFullTag());
        }

        String[] tagsArray = new String[tags.size()];
        tags.toArray(tagsArray);

        // The same array serves as entries and values, so the displayed text equals the stored
        // value.
        voiceList.setEntries(tagsArray);
        voiceList.setEntryValues(tagsArray);

        // tag is compared with full tags, so it must already be in full form to match.
        if (!TextUtils.isEmpty(tag)) {
            CharSequence[] values = voiceList.getEntryValues();
            for (int i = 0; i < values.length; i++) {
                if (tag.equals(values[i].toString())) {
                    saveVoice(tag);
                    return tag;
                }
            }
        }

        tag = pickDefaultVoice();
        applyLocale(tag);
        notifyVoiceChanged();
        return tag;
    }

    /**
     * Converts a tag to a Locale and applies it to tts; needs initEngines to have set tts.
     */
    private void applyLocale(String loc) {
        LanguageTag languageTag = new LanguageTag(loc);
        Locale locale = new LocaleResolver().toLocale(languageTag);
        new TtsLocaleApplier(tts).applyLocale(locale);
    }

    private void notifyVoiceChanged() {
        if (listener != null) {
            listener.onVoiceChanged(voiceList.getValue());
        }
    }

    /**
     * Tries eng-USA, then eng-GBR, then plain eng, by exact match only, and saves and returns the
     * first one present. If none is present it returns "" without saving; for example, a list
     * holding only eng-AUS gives "".
     */
    private String findEnglishVoice() {
        String def;
        if (findVoiceIndex("eng-USA", false) >= 0) {
            def = "eng-USA";
            saveVoice(def);
        } else if (findVoiceIndex("eng-GBR", false) >= 0) {
            def = "eng-GBR";
            saveVoice(def);
        } else if (findVoiceIndex("eng", false) >= 0) {
            def = "eng";
            saveVoice(def);
        } else {
            def = "";
        }
        return def;
    }

    /**
     * Picks a default in this order: an exact match for the system locale tag, then any voice
     * starting with the system language (English goes through findEnglishVoice), then any English
     * voice, then the first entry. setVoices only calls this with at least one entry, so
     * values[0] exists.
     */
    private String pickDefaultVoice() {
        String def;

        Locale sys = Locale.getDefault();
        LanguageTag langTag = new LanguageTag(sys);
        if (findVoiceIndex(langTag.toTag(), false) >= 0) {
            def = langTag.toFullTag();
            saveVoice(langTag.toTag());
        } else if (findVoiceIndex(langTag.getLanguage(), true) >= 0) {
            // An English system locale prefers US, then GB, then plain English over the first
            // eng-prefixed entry. If none of those is present, def stays empty and the fallback
            // below runs.
            if ("eng".equals(langTag.getLanguage())) {
                def = findEnglishVoice();
            } else {
                int index = findVoiceIndex(langTag.getLanguage(), true);
                CharSequence[] values = voiceList.getEntryValues();
                def = values[index].toString();
                saveVoice(values[index].toString());
            }
        } else {
            def = "";
        }

        // Reached with an empty def when nothing matched the system locale; values[0] is the last
        // resort.
        if (TextUtils.isEmpty(def)) {
            def = findEnglishVoice();
            if (TextUtils.isEmpty(def)) {
                CharSequence[] values = voiceList.getEntryValues();
                def = values[0].toString();
                saveVoice(values[0].toString());
            }
        }
        return def;
    }

    /**
     * Keeps lastVoice equal to the list value, so a later rejected choice can be reverted to it.
     */
    private void saveVoice(String value) {
        lastVoice = value;
        voiceList.setValue(value);
    }

    /**
     * Returns the first index whose value equals tag or, when findFullString is true, starts with
     * it, and -1 when there is none. Example: tag eng with values [deu, eng-GBR] gives -1 with
     * exact matching only, and 1 with prefix matching.
     */
    private int findVoiceIndex(String tag, boolean findFullString) {
        CharSequence[] values = voiceList.getEntryValues();
        for (int i = 0; i < values.length; i++) {
            if (tag.equals(values[i].toString()) || (findFullString && values[i].toString().startsWith(tag))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the install-data request as the voice list summary; setVoices calls it for a null or
     * empty tag list.
     */
    public void showInstallPrompt() {
        voiceList.setEnabled(true);
        // The voice list stays enabled but no longer reacts to clicks
        Preference voicePref = voiceList;
        voicePref.outerContainer.setOnClickListener(null);
        voicePref.outerContainer.setOnLongClickListener(null);
        voiceList.setSummary(getString(CountdownResources.string.ttsSelection_PleaseInstallTtsLanguageData));
    }

    /**
     * Dismisses a Snackbar that showMessage left on screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (snackbar != null){
            snackbar.dismiss();
        }
    }

    /**
     * Callback for accepted choices: it receives the engine's package name and the voice's full
     * tag from the list.
     */
    public interface TtsEngineListener {
        void onEngineChanged(String packageName);
        void onVoiceChanged(String voiceTag);
    }
}
