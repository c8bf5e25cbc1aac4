/*
 * Callbacks reporting the audio-file check's outcome: the failed keys, or success.
 */
package com.drabedex.task.countdown.settings.tts.listeners;

import com.drabedex.task.countdown.settings.tts.FailedKeysList;

public interface AudioCheckListener {
	void onAudioCheckFailed(FailedKeysList invalidFiles);
	void onAudioCheckPassed();
}
