/*
 * Declares one no-argument callback, onComplete, that signals finished work.
 */
package com.drabedex.task.countdown.settings.tts;

public interface TtsCallback {

        void onComplete();

}
