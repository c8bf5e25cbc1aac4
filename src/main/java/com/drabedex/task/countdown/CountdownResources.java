/*
 * Gathers the ids that the countdown and text-to-speech screens use into one holder, grouped by
 * resource type the way R is, with each field copied from the app's R field of the same name. Code
 * in this package reads these constants rather than R, so renaming a resource means changing both
 * the resource and the matching field here. Most groups keep R's lowercase class names, but Colors
 * and Drawables are capitalised, so drawables live in two nested classes and a lookup must name
 * the right one.
 */
package com.drabedex.task.countdown;

import com.drabedex.abs.ii.pro.R;

/** Resource holder of the countdown package: each field is the aapt resource of the same name. */
public final class CountdownResources {
    /**
     * One secondary text colour for each of the dark and light variants.
     */
    public static final class Colors {
        public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
        public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
    }
    /**
     * Holds only the play icon; the other drawables are in the lowercase drawable class below.
     */
    public static final class Drawables {
        public static final int ic_play_circle_outline_black_36dp = R.drawable.ic_play_circle_outline_black_36dp;
    }
    /**
     * An enter and an exit animation, the pair that one screen change takes.
     */
    public static final class anim {
        public static final int stage_open_enter_anim = R.anim.stage_open_enter_anim;
        public static final int stage_open_exit_anim = R.anim.stage_open_exit_anim;
    }
    /**
     * Settings icons and list dividers, each in a black or dark variant and a white or light
     * variant.
     */
    public static final class drawable {
        public static final int ic_settings_black_24dp = R.drawable.ic_settings_black_24dp;
        public static final int ic_settings_white_24dp = R.drawable.ic_settings_white_24dp;
        public static final int list_divider_material_dark = R.drawable.list_divider_material_dark;
        public static final int list_divider_material_light = R.drawable.list_divider_material_light;
    }
    /**
     * View ids from the TTS setup, engine selection and sound selector layouts and from the task
     * controls. Each must match an android:id in some layout, or R has no such field and this
     * holder fails to compile.
     */
    public static final class id {
        public static final int cxMainCoordinatorLayout = R.id.cxMainCoordinatorLayout;
        public static final int initTts_btnSpeak = R.id.initTts_btnSpeak;
        public static final int initTts_edtTextToSpeech = R.id.initTts_edtTextToSpeech;
        public static final int initTts_layDetails = R.id.initTts_layDetails;
        public static final int initTts_txtSpokenText = R.id.initTts_txtSpokenText;
        public static final int soundSelector_btnPlay = R.id.soundSelector_btnPlay;
        public static final int task_btnNext = R.id.task_btnNext;
        public static final int task_btnPause = R.id.task_btnPause;
        public static final int task_btnPrevious = R.id.task_btnPrevious;
        public static final int task_btnStart = R.id.task_btnStart;
        public static final int task_btnStop = R.id.task_btnStop;
        public static final int task_container = R.id.task_container;
        public static final int ttsInit_btnDone = R.id.ttsInit_btnDone;
        public static final int ttsInit_toolbar = R.id.ttsInit_toolbar;
        public static final int ttsInit_txtInfo1 = R.id.ttsInit_txtInfo1;
        public static final int ttsMenu_AdvacedSettings = R.id.ttsMenu_AdvacedSettings;
        /**
         * Three numbered dividers of the engine selection screen, each addressed by its own id.
         */
        public static final int ttsSelection_divider1 = R.id.ttsSelection_divider1;
        public static final int ttsSelection_divider2 = R.id.ttsSelection_divider2;
        public static final int ttsSelection_divider3 = R.id.ttsSelection_divider3;
        public static final int ttsSelection_lstInstalledLanguages = R.id.ttsSelection_lstInstalledLanguages;
        public static final int ttsSelection_lstTtsEngine = R.id.ttsSelection_lstTtsEngine;
        public static final int ttsSelection_prfOpenDeviceTtsSettings = R.id.ttsSelection_prfOpenDeviceTtsSettings;
        public static final int ttsSelection_prfTtsLanguageData = R.id.ttsSelection_prfTtsLanguageData;
        public static final int ttsSelection_sepTtsEngine = R.id.ttsSelection_sepTtsEngine;
        public static final int ttsSoundSelector_divider = R.id.ttsSoundSelector_divider;
        public static final int ttsSoundSelector_edtTtsText = R.id.ttsSoundSelector_edtTtsText;
    }
    /**
     * Three layouts: the TTS init activity, the engine selection fragment and the material sound
     * selector view.
     */
    public static final class layout {
        public static final int cx_activity_inittts = R.layout.cx_activity_inittts;
        public static final int cx_fragment_ttsengineselection = R.layout.cx_fragment_ttsengineselection;
        public static final int cx_view_ttssoundselector_material = R.layout.cx_view_ttssoundselector_material;
    }
    /**
     * The menu that holds the advanced TTS settings entry.
     */
    public static final class menu {
        public static final int menu_tts_advanced_settings = R.menu.menu_tts_advanced_settings;
    }
    /**
     * Texts of TTS audio generation and of the init and engine selection screens.
     */
    public static final class string {
        public static final int ttsGeneration_checkingTtsAudioFiles = R.string.ttsGeneration_checkingTtsAudioFiles;
        public static final int ttsGeneration_dialogMessage = R.string.ttsGeneration_dialogMessage;
        public static final int ttsGeneration_lostConnectionWithTtsService = R.string.ttsGeneration_lostConnectionWithTtsService;
        public static final int ttsInit_aboutTTS = R.string.ttsInit_aboutTTS;
        public static final int ttsSelection_LangaugeData = R.string.ttsSelection_LangaugeData;
        public static final int ttsSelection_LangaugeDataSummary = R.string.ttsSelection_LangaugeDataSummary;
        public static final int ttsSelection_NoTtsEnginesFound = R.string.ttsSelection_NoTtsEnginesFound;
        public static final int ttsSelection_OpenDeviceTtsSettings = R.string.ttsSelection_OpenDeviceTtsSettings;
        public static final int ttsSelection_PleaseInstallTtsLanguageData = R.string.ttsSelection_PleaseInstallTtsLanguageData;
        public static final int ttsSelection_availableTtsEngines = R.string.ttsSelection_availableTtsEngines;
        public static final int ttsSelection_installedVoices = R.string.ttsSelection_installedVoices;
        public static final int ttsSelection_ttsEngine = R.string.ttsSelection_ttsEngine;
        public static final int ttsSelection_ttsEngineSettings = R.string.ttsSelection_ttsEngineSettings;
        public static final int ttsSelection_ttsVoice_LanguageNotSupported = R.string.ttsSelection_ttsVoice_LanguageNotSupported;
        public static final int ttsSelection_ttsVoice_MissingData = R.string.ttsSelection_ttsVoice_MissingData;
    }
    /**
     * Custom attributes of the TaskCountDown view. TaskCountDown is the attribute array passed to
     * obtainStyledAttributes, and each TaskCountDown_ field is an index into the TypedArray that
     * call returns.
     */
    public static final class styleable {
        public static final int[] TaskCountDown = R.styleable.TaskCountDown;
        /**
         * For example, reading the text colour means TypedArray.getColor(TaskCountDown_textColor,
         * fallback): the index addresses the value, not the attribute id.
         */
        public static final int TaskCountDown_bigTextHeight = R.styleable.TaskCountDown_bigTextHeight;
        public static final int TaskCountDown_circleBackground = R.styleable.TaskCountDown_circleBackground;
        public static final int TaskCountDown_circleDot = R.styleable.TaskCountDown_circleDot;
        public static final int TaskCountDown_circleProgress = R.styleable.TaskCountDown_circleProgress;
        public static final int TaskCountDown_smallTextHeight = R.styleable.TaskCountDown_smallTextHeight;
        public static final int TaskCountDown_textColor = R.styleable.TaskCountDown_textColor;
    }
}
