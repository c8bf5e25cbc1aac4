/*
 * Callbacks reporting text-to-speech engine setup: a ready engine, loaded languages, or a missing
 * install, missing data or failed init.
 */
package com.drabedex.task.countdown.settings.tts.listeners;

import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

public interface TtsEngineListener {
  void onEngineReady(TextToSpeech tts);
  void onVoicesLoaded(String engine, ArrayList<String> supportedLangs);
  void onTtsNotInstalled();
  void onTtsDataMissing();
  void onTtsInitFailed();
}
