/*
 * Writes one sound path per stage key during construction and then marks the store initialized, so
 * paths can be read right away.
 */
package com.drabedex.task.countdown.settings.tts;

import android.content.Context;

import com.drabedex.task.countdown.settings.SoundPathPreferences;

public abstract class TtsStageSettings extends SoundPathPreferences {

    public TtsStageSettings(String[] ttsKeys, TtsSoundFiles ttsFiles, Context context) {
        super(context);
        // A length mismatch throws before anything is written. Keys and file paths are then paired
        // by index.
        if (ttsKeys.length != ttsFiles.fileNames.length)
            throw new IllegalStateException("Workout stages keys length must be equal to tts files names length.");

        initValues(ttsKeys, ttsFiles, context);
    }

    private void initValues(final String[] workoutStageNameKeys, TtsSoundFiles ttsFiles, Context context) {
        String workoutFilesDirectory = ttsFiles.getDirectory(context);
        String[] workoutTtsFilesNames = ttsFiles.pathsIn(workoutFilesDirectory);
        for(int i = 0; i< workoutStageNameKeys.length; i++){
            // Initialize the key with the corresponding file path
            putSoundPath(workoutStageNameKeys[i], workoutTtsFilesNames[i]);
        }
        // Set only after the loop has written every key's path.
        initialized = true;
    }
}
