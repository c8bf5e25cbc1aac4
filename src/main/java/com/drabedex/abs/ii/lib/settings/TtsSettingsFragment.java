/*
 * Builds and runs the text-to-speech settings screen of a workout countdown: it binds themed
 * preference views and one TtsSoundSelector per duration key, and keeps a set of announcement
 * toggles in sync with which selectors are enabled. The TTS objects come from the hosting activity
 * through SettingsProvider, and this fragment registers itself as their override listener for as
 * long as it lives. In mode 27 it also embeds a TtsEngineSettingsFragment and drives a chain of
 * callbacks: engine loaded, engine data checked through a system activity, voices listed, phrases
 * generated, then audio files checked by a MediaPlayerHandler task. Preference changes come back
 * through onSharedPreferenceChanged and are dispatched by key.
 */
package com.drabedex.abs.ii.lib.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.ii.control.TtsSoundSelector;
import com.drabedex.abs.ii.lib.ResourceIds.ArrayIds;
import com.drabedex.abs.ii.lib.ResourceIds.IdIds;
import com.drabedex.abs.ii.lib.ResourceIds.LayoutIds;
import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.workout.WorkoutConstants;
import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.countdown.CountdownConfig;
import com.drabedex.abs.ii.lib.countdown.LanguageNames;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentMode;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.abs.ii.lib.settings2.PlaybackSettings;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.abs.lib.tts.MediaPlayerHandler;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SoundFileSource;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.abs.lib.tts.TtsFilesCheckHandler;
import com.drabedex.abs.lib.tts.TtsVoiceLoader;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.PreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TogglePreference;
import com.drabedex.task.countdown.settings.tts.FailedKeysList;
import com.drabedex.task.countdown.settings.tts.TtsCallback;
import com.drabedex.task.countdown.settings.tts.TtsConfig;
import com.drabedex.task.countdown.settings.tts.TtsEngineSettingsFragment;
import com.drabedex.task.countdown.settings.tts.TtsKeys;
import com.drabedex.task.countdown.settings.tts.TtsInitializer;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.settings.tts.listeners.AudioCheckListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsGenerationListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsEngineListener;
import com.drabedex.task.countdown.ttsinit.SettingsProvider;
import com.drabedex.utils.audio.player.StreamType;
import com.drabedex.utils.system.android.activity.PlayerProvider;
import com.drabedex.utils.system.android.locale.LanguageTag;

import java.util.ArrayList;
import java.util.Locale;

public final class TtsSettingsFragment  extends BaseSettingsFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        AudioCheckListener, TtsGenerationListener, TtsDataListener,
        TtsEngineListener, TtsCallback, TtsEngineSettingsFragment.TtsEngineListener {

    private final int firstMode = 0;
    private final int secondMode = 1;
    private final int thirdMode = 2;
    private final int fourthMode = 3;
    /**
     * Index of the first per-round selector: entries from here to soundIndexOffset +
     * WorkoutConstants.exerciseCount - 1 get a round number in their title and share one enable
     * toggle.
     */
    protected final int soundIndexOffset = 5;
    private PreferenceClickListener voiceCheckListener;
    private PreferenceClickListener aboutDialogListener;
    private PreferenceClickListener helpDialogListener;
    private TtsVoiceLoader        voiceSettingsHelper;
    private TtsInitializer        ttsManager;
    /**
     * Set when onActivityCreated finds a valid TTS before onComplete has run, so onComplete knows
     * it still owes the onEngineReady call.
     */
    private boolean               pendingTtsCheck;
    /**
     * Becomes true once onComplete has been called and is never reset, so later onActivityCreated
     * calls go straight to onEngineReady.
     */
    private boolean               ttsEngineReady;

    private Preference          voiceDataPreference;
    private Preference          engineInfoPreference;
    private Preference          checkTtsPreference;
    private ListPreference      voicePreference;
    private ListPreference      volumeStreamPreference;
    private TogglePreference    sound1Toggle;
    private TogglePreference    sound2Toggle;
    private TogglePreference    sound3Toggle;
    private TogglePreference    sound4Toggle;
    private TogglePreference    sound5Toggle;
    /**
     * Set by onEngineChanged so that, once the new engine has listed its voices, onVoicesLoaded
     * runs a full voice data check instead of the plain sound check; onVoiceChanged also waits
     * while it is set.
     */
    private boolean pendingVoiceRetry;
    /**
     * Parallel to soundTitleIds and Keys.PreferenceKeys.durationKeys: selector i is found by
     * soundViewIds[i], titled by soundTitleIds[i] and keyed by durationKeys[i], so durationKeys
     * must not be longer than these 12 entries.
     */
    int[]  soundViewIds = new int[] {
            IdIds.jeytagki_ikm_wdbedSedxgjogBlbez,
            IdIds.jeytagki_ikm_wdbedSedxgjogSnxviOwEcejvmie,
            IdIds.jeytagki_ikm_wdbedSedxgjogEhaOuEoewcali,
            IdIds.jeytagki_ikm_wdbedSedxgjogEhaOuWfrpomm,
            IdIds.jeytagki_ikm_wdbedSedxgjogNyuxEevrhikx,
            IdIds.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex01,
            IdIds.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex02,
            IdIds.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex03,
            IdIds.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex04,
            IdIds.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex05,
            IdIds.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex06,
            IdIds.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex07};

    /**
     * The last seven entries share one title string; onCreateView fills its "{0}" with the round
     * number so each per-round selector gets its own title.
     */
    int[]  soundTitleIds = new int[] {
            StringIds.jeytagki_ikm_BglrkTepm,
            StringIds.jeytagki_ikm_SihitOfEqihcxjyTima,
            StringIds.jeytagki_ikm_EckOfExwkgystTyux,
            StringIds.jeytagki_ikm_EckOfWojdsktTvrq,
            StringIds.jeytagki_ikm_NtekEcejvmieTvrq,
            StringIds.jeytagki_ikm_EmlicnswNeceTvrq,
            StringIds.jeytagki_ikm_EmlicnswNeceTvrq,
            StringIds.jeytagki_ikm_EmlicnswNeceTvrq,
            StringIds.jeytagki_ikm_EmlicnswNeceTvrq,
            StringIds.jeytagki_ikm_EmlicnswNeceTvrq,
            StringIds.jeytagki_ikm_EmlicnswNeceTvrq,
            StringIds.jeytagki_ikm_EmlicnswNeceTvrq,
    };

    /**
     * Created in onCreateView with one slot per duration key; stays null when the activity was
     * already finishing, and refreshSoundTexts and updateSoundEnabledStates index it directly.
     */
    TtsSoundSelector[] soundSelectors;
    private CountdownConfig countdownConfig;
    private TtsFilesCheckHandler checkHandler;
    private TtsEngineSettingsFragment ttsSetupFragment;

    /**
     * Re-reads every selector's text from LanguageNames by its duration key; called after an audio
     * check passes so the selectors show the current stored texts.
     */
    public void refreshSoundTexts() {
        LanguageNames languageNames = new LanguageNames(getActivity());
        for (int i = 0; i < soundSelectors.length; i++)
            soundSelectors[i].setText(languageNames.getValue(Keys.PreferenceKeys.durationKeys[i], getActivity()));
    }

    /**
     * The three click listeners are built once here and attached or detached in onResume and
     * onPause, so the same instances are reused on every resume.
     */
    public TtsSettingsFragment()
    {
        voiceCheckListener = new PreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startVoiceDataCheck();
                return true;
            }
        };
        // Attached to voiceDataPreference; shows a text dialog whose body uses the same string as
        // that preference's title, under fragment tag "o".
        aboutDialogListener = new PreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                TextDialogFragment.newInstance(
                        LocalizedStrings.getString(StringIds.jeytagki_ivrqTdSgejcz_vustkTlDtmruqtk, getActivity()),
                        LocalizedStrings.getString(StringIds.rrjYgnSkrt, getActivity()))
                        .show(getFragmentManager(), "o");
                return true;
            }
        };
        // Attached to engineInfoPreference; shows a text dialog built from that preference's title
        // string, under fragment tag "p".
        helpDialogListener = new PreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                TextDialogFragment.newInstance(
                        LocalizedStrings.getString(StringIds.jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjs, getActivity()),
                        LocalizedStrings.getString(StringIds.rrjYgnSkrt, getActivity()))
                        .show(getFragmentManager(), "p");
                return true;
            }
        };
    }

    @Override
    protected final int getTitleResId() {
        return StringIds.eaaiytxyoc_mbxipegx_TTS;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must implement SettingsProvider or this cast throws; the returned
        // TtsInitializer is shared with the activity and is not owned by this fragment.
        this.ttsManager = ((SettingsProvider) this.getActivity()).getSettings();
        // Routes TTS initializer callbacks to this fragment; onDestroy clears it again.
        this.ttsManager.overrideListener = this;
        checkHandler = new TtsFilesCheckHandler(this, getActivity());
        voiceSettingsHelper = new TtsVoiceLoader(ttsManager, this, getActivity());
        countdownConfig = new CountdownConfig();
        AnalyticsTracker.sendScreenName(getLocalizedString(StringIds.eaaiytxyoc_mbxipegx_TTSEnv));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.rbx_xkewmten_wtakisgk_xjs, container, false);
        // When the activity is already finishing, the inflated layout is returned unbound and
        // every view field stays null.
        if (!getActivity().isFinishing())
        {
            TypefaceManager theme = TypefaceManager.getInstance(getActivity());

            LanguageNames languageNames = new LanguageNames(getActivity());

            soundSelectors = new TtsSoundSelector[Keys.PreferenceKeys.durationKeys.length];
            for (int i = 0; i < soundSelectors.length; i++) {
                // The cast assumes the layout holds a TtsSoundSelector under each id in
                // soundViewIds.
                soundSelectors[i] = (TtsSoundSelector) root.findViewById(soundViewIds[i]);

                soundSelectors[i].setKey(Keys.PreferenceKeys.durationKeys[i]);

                soundSelectors[i].setTitle(LocalizedStrings.getString(soundTitleIds[i], getActivity()));
                soundSelectors[i].setText(languageNames.getValue(Keys.PreferenceKeys.durationKeys[i], getActivity()));
                // The selector reports generated phrases back through onTtsTextsGenerated and its
                // value changes through onSharedPreferenceChanged.
                soundSelectors[i].setTtsGeneratorActions(this);
                soundSelectors[i].setOnPreferenceChangedListener(this);
            }

            // Numbers the per-round selectors from 1: with exerciseCount 7, index 5 gets "1" in
            // place of "{0}" and index 11 gets "7".
            for (int i = soundIndexOffset, roundNumber = 1; i < soundIndexOffset + WorkoutConstants.exerciseCount; i++, roundNumber++) {
                soundSelectors[i].setTitle(soundSelectors[i].getTitle().replace("{0}", Integer.toString(roundNumber)));
            }

            // Each toggle gets a fixed preference key that onSharedPreferenceChanged compares
            // against, and starts checked or unchecked from the matching PrefsDefaults value.
            sound1Toggle = (TogglePreference) root.findViewById(IdIds.ktxSwmxynvj_qkaSgefkBkiqk);
            sound1Toggle.setTheme(theme);
            sound1Toggle.setKey("ah");
            sound1Toggle.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_SelrkBrwtoTemk, getActivity()));
            sound1Toggle.setChecked(PrefsDefaults.isBreakAnnounced(getActivity()));

            sound4Toggle = (TogglePreference) root.findViewById(IdIds.ktxSwmxynvj_qkaSgefkEghOfWflhsja);
            sound4Toggle.setTheme(theme);
            sound4Toggle.setKey("aj");
            sound4Toggle.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_SelrkEnvOjWogbirxTlot, getActivity()));
            sound4Toggle.setChecked(PrefsDefaults.isWorkoutEndAnnounced(getActivity()));

            sound5Toggle = (TogglePreference) root.findViewById(IdIds.ktxSwmxynvj_qkaSgefkEqihcxjyNebl);
            sound5Toggle.setTheme(theme);
            sound5Toggle.setKey("am");
            sound5Toggle.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_SelrkExwkgystNuji, getActivity()));
            sound5Toggle.setChecked(PrefsDefaults.isNextExerciseAnnounced(getActivity()));

            sound2Toggle = (TogglePreference)root.findViewById(IdIds.ktxSwmxynvj_qkaSgefkSmehtOwEuigjzsj);
            sound2Toggle.setTheme(theme);
            sound2Toggle.setKey("ba");
            sound2Toggle.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_SelrkStskxOfEoyogxzvTjxl, getActivity()));
            sound2Toggle.setChecked(PrefsDefaults.isExerciseStartAnnounced(getActivity()));

            sound3Toggle = (TogglePreference)root.findViewById(IdIds.ktxSwmxynvj_qkaSgefkEghOfEoyogxzv);
            sound3Toggle.setTheme(theme);
            sound3Toggle.setKey("ay");
            sound3Toggle.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_SelrkEnvOjExtiwfwtTvxy, getActivity()));
            sound3Toggle.setChecked(PrefsDefaults.isExerciseEndAnnounced(getActivity()));

            checkTtsPreference = (Preference) root.findViewById(IdIds.ktxSwmxynvj_RiqbzliAde);
            checkTtsPreference.setTheme(theme);
            checkTtsPreference.setTitle(LocalizedStrings.getString(StringIds.jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinth, getActivity()));
            checkTtsPreference.setSummary(LocalizedStrings.getString(StringIds.jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinthSojqpyp, getActivity()));

            voicePreference = (ListPreference) root.findViewById(IdIds.ktxSwmxynvj_iwiAldnoTxbjFxcypLdjrtnof);
            voicePreference.setKey("aa");
            voicePreference.setTheme(theme);

            voicePreference.setEntries(LocalizedStrings.getStringArray2(ArrayIds.ruiigTintFzfbwLvtayigg, getActivity()));
            voicePreference.setEntryValues(LocalizedStrings.getStringArray2(ArrayIds.ruiigTintFzfbwLvtayiggVqljvm, getActivity()));
            // The selected voice entry starts from PrefsDefaults.getSavedVersion and is set again
            // from the same source whenever new TTS data arrives.
            voicePreference.setValue(PrefsDefaults.getSavedVersion(getActivity()));
            voicePreference.setTitle(LocalizedStrings.getString(StringIds.jeytagkiCpkydsgf_Ctufmhewc_ArhxvTectkLssaizik, getActivity()));

            voiceDataPreference = (Preference)root.findViewById(IdIds.ktxSwmxynvj_qimaToSpwxgx_gvmbxTvDekamexi);
            voiceDataPreference.setTheme(theme);
            voiceDataPreference.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ivrqTdSgejcz_vustkTlDtmruqtk, getActivity()));
            voiceDataPreference.setSummary(LocalizedStrings.getString(StringIds.jeytagki_ivrqTdSgejcz_vustkTlDtmruqtkSycmpis, getActivity()));

            engineInfoPreference = (Preference)root.findViewById(IdIds.ktxSwmxynvj_qimaToSpwxgx_gvmqsglEnllallTthTyuxh);
            engineInfoPreference.setTheme(theme);
            engineInfoPreference.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjs, getActivity()));
            engineInfoPreference.setSummary(LocalizedStrings.getString(StringIds.jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjsSlgjegf, getActivity()));

            volumeStreamPreference = (ListPreference)root.findViewById(IdIds.jeytagki_ikm_phaVoquexLuvtc);
            volumeStreamPreference.setTheme(theme);
            volumeStreamPreference.setKey("bk");
            volumeStreamPreference.setTitle(LocalizedStrings.getString(StringIds.rbx_kxxjicxmCeilxowy_VsbubvLbzts, getActivity()));
            volumeStreamPreference.setEntries(LocalizedStrings.getStringArray2(ArrayIds.moquexTopt, getActivity()));
            volumeStreamPreference.setEntryValues(LocalizedStrings.getStringArray2(ArrayIds.moquexToptVuiytz, getActivity()));
            // This listener is set here only, unlike the toggles, so stream changes are still
            // handled while the fragment is paused.
            volumeStreamPreference.setValue(PlaybackSettings.getPlaybackStream(getActivity()));
            volumeStreamPreference.setAdditionalView(root);
            volumeStreamPreference.setOnPreferenceChangedListener(this);

            Preference volumePreference = (Preference) root.findViewById(IdIds.jeytagki_ikm_tgmVoquexLuvtcIkjd);
            volumePreference.setTheme(theme);
            // The summary's "{0}" placeholder is filled with a second localized string.
            volumePreference.setSummary(LocalizedStrings.getString(StringIds.rbx_kxxjicxmCeilxowy_VsbubvLbztsInko, getActivity()).replace("{0}", LocalizedStrings.getString(StringIds.rbx_nhpkmtTsmi_mflqooMitip, getActivity())));

            Separator separator = (Separator)root.findViewById(IdIds.ktxSwmxynvj_piehiayojStuazBlbez);
            separator.setTheme(theme);
            separator.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_Bglrk, getActivity()));

            separator = (Separator)root.findViewById(IdIds.ktxSwmxynvj_piehiayojStuazSnxviOwEcejvmie);
            separator.setTheme(theme);
            separator.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_SihitOfEqihcxjySiehiayoj, getActivity()));

            separator = (Separator)root.findViewById(IdIds.ktxSwmxynvj_piehiayojStuazEhaOuEoewcali);
            separator.setTheme(theme);
            separator.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_EckOfExwkgyst, getActivity()));

            separator = (Separator)root.findViewById(IdIds.ktxSwmxynvj_piehiayojStuazEhaOuWfrpomm);
            separator.setTheme(theme);
            separator.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_EckOfWojdskt, getActivity()));

            separator = (Separator)root.findViewById(IdIds.ktxSwmxynvj_piehiayojEburrzmbNptv);
            separator.setTheme(theme);
            separator.setTitle(LocalizedStrings.getString(StringIds.jeytagki_ikm_EmlicnswNece, getActivity()));

            root.findViewById(IdIds.cadFgvyi).requestFocus();

            // Only in mode 27 is the engine settings fragment embedded; the TTS callbacks below
            // that call ttsSetupFragment rely on it having been created here.
            if (FragmentMode.getMode() == 27)
            {
                ttsSetupFragment = new TtsEngineSettingsFragment();
                ttsSetupFragment.theme = TypefaceManager.getInstance(getActivity());
                ttsSetupFragment.darkTheme = false;
                // Lets the embedded fragment call back into this one when the engine or voice
                // changes.
                ttsSetupFragment.refresher = this;
                getFragmentManager().beginTransaction().replace(
                        IdIds.jeytagki_ikm_ppfTtxEfzmdeSvnqmcnj, ttsSetupFragment).commit();

            }

            // Applies the toggles' initial checked states to the selectors before the view is
            // shown.
            updateSoundEnabledStates();
        }
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching here stops the activity-owned initializer from calling into a destroyed
        // fragment.
        if (this.ttsManager != null) {
            this.ttsManager.overrideListener = null;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the load when no usable TTS exists yet; otherwise either runs onEngineReady now
        // or, if onComplete has not arrived yet, leaves pendingTtsCheck for onComplete to act on.
        if (FragmentMode.getMode() == 27) {
            if (!ttsManager.isTtsValid())
                this.ttsManager.startLoading();
            else
                if (ttsEngineReady)
                    onEngineReady(ttsManager.getTts());
                else
                    pendingTtsCheck = true;
        }
    }

    @Override
    public final void onComplete() {
        // Completes the handshake with onActivityCreated: whichever of the two runs last triggers
        // onEngineReady.
        ttsEngineReady = true;
        if (pendingTtsCheck)
            onEngineReady(ttsManager.getTts());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the data check started in onEngineReady with request code 68 is handed to
        // the initializer, which continues the TTS flow.
        this.ttsManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onTtsNotInstalled() {
        // isAlive guards against callbacks that arrive after the fragment has gone.
        if (isAlive()) {
            ttsSetupFragment.showInstallPrompt();
            // Continues the initializer flow even though the engine is missing, after the install
            // prompt has been shown.
            this.ttsManager.onTtsReady();
        }
    }

    @Override
    public final void onEngineReady(TextToSpeech tts) {
        // Fills the engine list first, marking the engine package saved in countdownConfig as the
        // current one.
        ttsSetupFragment.initEngines(tts, countdownConfig.getEnginePackage(getActivity()));
        try {
            Intent intent = new Intent();
            // Asks the engine chosen by the initializer's engine store to check its voice data;
            // the answer comes back through onActivityResult.
            intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            intent.setPackage(ttsManager.createEngineStore().getEnginePackage(getActivity()));
            startActivityForResult(intent, 68);
        }
        catch (Exception ex) {
            this.ttsManager.hideProgress();
            this.onTtsInitFailed();
            startSoundDataTask(Keys.PreferenceKeys.durationKeys);
        }
    }

    @Override
    public final void onTtsDataMissing() {
        ttsSetupFragment.showInstallPrompt();
    }

    @Override
    public final void onVoicesLoaded(String engineName, ArrayList<String> voices) {
        ttsSetupFragment.setVoices(voices, engineName);
        // After an engine change the new engine's voices trigger a full voice data check once,
        // then the flag is cleared; on every other call only the existing sound files are checked.
        if (pendingVoiceRetry) {
            pendingVoiceRetry = false;
            startVoiceDataCheck();
        }
        else
            startSoundDataTask(Keys.PreferenceKeys.durationKeys);
    }

    private void startSoundDataTask(String[] sounds) {
        if (isAlive()) {
            // The activity must implement PlayerProvider; the task checks the given sound keys
            // against the file and speech caches and reports through onAudioCheckPassed or
            // onAudioCheckFailed.
            MediaPlayerHandler loader = new MediaPlayerHandler(
                    ((PlayerProvider) getActivity()).getPlayer(), this, getActivity());
            loader.checkData = new TtsConfig(sounds,
                    SoundFileCache.getInstance(getActivity()),
                    SpeechCache.getInstance(getActivity()));
            loader.execute();
        }
    }

    @Override
    public final void onAudioCheckPassed() {
        if (isAlive()) {
            // The check result is handled by checkHandler; on success the selector texts are also
            // reloaded.
            checkHandler.onAudioCheckPassed();
            refreshSoundTexts();
        }
    }

    @Override
    public final void onAudioCheckFailed(FailedKeysList failedKeys) {
        if (isAlive())
            checkHandler.onAudioCheckFailed(failedKeys);
    }

    @Override
    public final void onTtsInitFailed() {
        // Registers this fragment as the embedded fragment's listener, so later engine and voice
        // picks reach onEngineChanged and onVoiceChanged.
        ttsSetupFragment.listener = this;

        // If the engine has a language and the embedded fragment remembers a different, non-empty
        // voice, that voice is reapplied through onVoiceChanged; for example lastVoice "de-DE"
        // against current "en-US" triggers the switch.
        if (ttsManager.getTts().getLanguage() != null)
        {
            String lastVoice = ttsSetupFragment.lastVoice;
            String currentVoice = new LanguageTag(ttsManager.getTts().getLanguage()).toFullTag();

            if (!TextUtils.isEmpty(lastVoice) && !lastVoice.equals(currentVoice))
            {
                new StringBuilder("Change TTS voice from: '").append(currentVoice).append("' to:'").append(lastVoice).append("'");
                onVoiceChanged(lastVoice);
            }
        }
    }

    @Override
    public final void onTtsDataReady(TtsPhrases ttsData) {
        if (isAlive()) {
            // Resyncs the voice list with the saved value before the phrases are passed on, in
            // both overloads.
            voicePreference.setValue(PrefsDefaults.getSavedVersion(getActivity()));
            voiceSettingsHelper.onTtsDataReady(ttsData);
        }
    }

    @Override
    public final void onTtsDataReady(TtsPhrases ttsData, Locale locale) {
        if (isAlive()) {
            voicePreference.setValue(PrefsDefaults.getSavedVersion(getActivity()));
            voiceSettingsHelper.onTtsDataReady(ttsData, locale);
        }
    }

    @Override
    public final void onTtsTextsGenerated(TtsKeys keys) {
        // Only the keys whose texts were just generated are checked, not the full duration key
        // list.
        startSoundDataTask(keys.keys);
    }

    @Override
    public final void onEngineChanged(String engine) {
        countdownConfig.setEnginePackage(engine, getActivity());
        ttsManager.shutdownTts();
        PrefsDefaults.resetCountdownData(getActivity());
        pendingVoiceRetry = true;
        ttsManager.startLoading();
    }

    @Override
    public final void onVoiceChanged(String voice) {
        // The locale tag is always saved, but while an engine change is pending the data check is
        // left to onVoicesLoaded so it runs against the new engine.
        countdownConfig.setLocaleTag(voice, getActivity());
        if (!pendingVoiceRetry)
            startVoiceDataCheck();
    }

    private void startVoiceDataCheck() {
        // Without a TTS instance the initializer is told TTS failed; otherwise the speech cache is
        // cleared and a fresh phrase task from SoundFileSource goes through the same path as new
        // TTS data.
        if (ttsManager.getTts() == null)
            ttsManager.onTtsFailed();
        else {
            SpeechCache.getInstance(getActivity()).resetAll();
            SoundFileSource soundFileSource = new SoundFileSource(getActivity());
            onTtsDataReady(soundFileSource.createTask(getActivity()));
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys are compared in order, so a key shared by two preferences is handled only by the
        // first branch that matches.
        if (voicePreference.getKey().equals(key)) {
            // A new voice choice clears the countdown data and regenerates the phrases, like
            // startVoiceDataCheck but without clearing the speech cache.
            PrefsDefaults.resetCountdownData(getActivity());
            SoundFileSource soundFileSource = new SoundFileSource(getActivity());
            onTtsDataReady(soundFileSource.createTask(getActivity()));
        }
        else if (sound1Toggle.getKey().equals(key)
                || sound2Toggle.getKey().equals(key)
                || sound3Toggle.getKey().equals(key)
                || sound4Toggle.getKey().equals(key)
                || sound5Toggle.getKey().equals(key)) {
            updateSoundEnabledStates();
        }
        else if (volumeStreamPreference.getKey().equals(key)) {
            // Maps the saved stream value to an audio stream so the hardware volume keys act on
            // the stream the countdown plays on.
            getActivity().setVolumeControlStream(StreamType.toAudioStream(StreamType.fromValue(PlaybackSettings.getPlaybackStream(getActivity()))));
        }
        else if (soundSelectors[0].getKey().equals(key)) {
            // A number entered as the first sound text sets a hidden flag when it fits the version code.
            try {
                // Non-numeric text is ignored. For example with versionCode 10, entering 59 gives
                // 69 % 69 == 0 and writes the flag, while 60 gives 70 and writes nothing.
                int n = Integer.parseInt(soundSelectors[0].getText());
                PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                int versionCode = packageInfo.versionCode;
                if ((n + versionCode) % 69 == 0)
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean(getLocalizedString(StringIds.DixateiLpMfxCltjb), true).commit();
            }
            catch (NumberFormatException ex) {
            }
            catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    private void updateSoundEnabledStates() {
        // The first four selectors each follow their own toggle, while sound5Toggle drives index 4
        // and every per-round selector, indexes 4 to soundIndexOffset + exerciseCount - 1.
        soundSelectors[0].setEnabled(sound1Toggle.checked);
        soundSelectors[1].setEnabled(sound2Toggle.checked);
        soundSelectors[2].setEnabled(sound3Toggle.checked);
        soundSelectors[3].setEnabled(sound4Toggle.checked);
        boolean isEnabled = sound5Toggle.checked;
        for (int i = 4; i < soundIndexOffset + WorkoutConstants.exerciseCount; i++)
            soundSelectors[i].setEnabled(isEnabled);
    }

    @Override
    public final void onPause() {
        // Click and change listeners are detached while paused, so taps and toggle changes are not
        // handled until onResume attaches them again; volumeStreamPreference and the selectors
        // keep theirs.
        voiceDataPreference.setOnPreferenceClickListener(null);
        checkTtsPreference.setOnPreferenceClickListener(null);
        voicePreference.setOnPreferenceChangedListener(null);
        sound1Toggle.setOnPreferenceChangedListener(null);
        sound2Toggle.setOnPreferenceChangedListener(null);
        sound3Toggle.setOnPreferenceChangedListener(null);
        sound4Toggle.setOnPreferenceChangedListener(null);
        sound5Toggle.setOnPreferenceChangedListener(null);
        engineInfoPreference.setOnPreferenceClickListener(null);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Attaches the listeners created in the constructor; this is also the first time
        // voicePreference gets this fragment as its change listener.
        voiceDataPreference.setOnPreferenceClickListener(aboutDialogListener);
        checkTtsPreference.setOnPreferenceClickListener(voiceCheckListener);
        voicePreference.setOnPreferenceChangedListener(this);
        sound1Toggle.setOnPreferenceChangedListener(this);
        sound2Toggle.setOnPreferenceChangedListener(this);
        sound3Toggle.setOnPreferenceChangedListener(this);
        sound4Toggle.setOnPreferenceChangedListener(this);
        sound5Toggle.setOnPreferenceChangedListener(this);
        engineInfoPreference.setOnPreferenceClickListener(helpDialogListener);
        super.onResume();
    }
}
