/*
 * Names the twelve WAV files used for TTS output and decides their storage location from the saved
 * version value.
 */
package com.drabedex.abs.lib.tts;

import android.content.Context;

import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.task.countdown.settings.tts.TtsSoundFiles;

public final class WavFileSet extends TtsSoundFiles {
    public static final String[] FILES = new String[]{
            "break.wav",
            "startofexercise.wav",
            "endofexercise.wav",
            "endofworkout.wav",
            "nextexercise.wav",
            "exercise01name.wav",
            "exercise02name.wav",
            "exercise03name.wav",
            "exercise04name.wav",
            "exercise05name.wav",
            "exercise06name.wav",
            "exercise07name.wav",
    };

    /**
     * Takes a custom list; the no-argument form uses FILES.
     */
    public WavFileSet(String[] s) {
        super(s);
    }

    public WavFileSet() {
        super(FILES);
    }

    @Override
    protected final boolean useExternalStorage(Context context) {
        String version = PrefsDefaults.getSavedVersion(context);
        // External storage is used only when the saved version equals "0"; a null version yields
        // false.
        return "0".equals(version);
    }
}
