/*
 * Supplies the message text that TtsInitializer shows in its loading progress dialog.
 */
package com.drabedex.task.countdown.settings.tts;

public interface VoiceNameProvider {
    String getName();
}
