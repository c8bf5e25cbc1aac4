/*
 * Receives prepared TTS phrases, either on their own or together with the locale they belong to.
 */
package com.drabedex.task.countdown.settings.tts.listeners;

import com.drabedex.task.countdown.settings.tts.TtsPhrases;

import java.util.Locale;

public interface TtsDataListener {
  void onTtsDataReady(TtsPhrases ttsPhrases);
  void onTtsDataReady(TtsPhrases ttsPhrases, Locale locale);
}
