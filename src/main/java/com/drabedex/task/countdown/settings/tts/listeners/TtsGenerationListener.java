/*
 * Told when the speech files have been generated, given their keys.
 */
package com.drabedex.task.countdown.settings.tts.listeners;

import com.drabedex.task.countdown.settings.tts.TtsKeys;

public interface TtsGenerationListener {
  void onTtsTextsGenerated(TtsKeys ttsKeys);
}
