/*
 * Declares one accessor that returns a TtsInitializer.
 */
package com.drabedex.task.countdown.ttsinit;

import com.drabedex.task.countdown.settings.tts.TtsInitializer;

public interface SettingsProvider {
    TtsInitializer getSettings();
}
