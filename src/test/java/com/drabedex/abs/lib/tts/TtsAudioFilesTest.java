/*
 * Covers three parts of the TTS sound-file layer. The first is the directory SoundFileCache builds
 * paths in, which a stored preference sets. The second is MediaPlayerHandler storing each file's
 * duration in SpeechCache and reporting the keys without a valid file. The third is TtsHandler
 * returning its keys when synthesis fails. Static instance fields are cleared before each
 * getInstance call, and background tasks are awaited with get before the main looper is idled so
 * that listener calls posted to it arrive before the asserts.
 */
package com.drabedex.abs.lib.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;

import com.drabedex.task.countdown.settings.tts.FailedKeysList;
import com.drabedex.task.countdown.settings.tts.TtsKeys;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.settings.tts.TtsSoundFiles;
import com.drabedex.task.countdown.settings.tts.listeners.AudioCheckListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsGenerationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TtsAudioFilesTest {

    @Test
    public void storageChoiceSelectsTheSoundFileDirectory() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SoundFileCache.instance = null;
        assertTrue(SoundFileCache.getInstance(activity).getSoundPath2("ab")
                .startsWith(TtsSoundFiles.getExternalDir(activity) + "/"));

        // commit writes synchronously, so the rebuilt cache sees "1". That value puts key "ab" at
        // break.wav in the internal directory.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("aa", "1").commit();
        SoundFileCache.instance = null;
        assertEquals(TtsSoundFiles.getInternalDir(activity) + "/break.wav",
                SoundFileCache.getInstance(activity).getSoundPath2("ab"));
    }

    @Test
    public void checkStoresEachLengthAndReportsTheInvalidFiles() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SoundFileCache.instance = null;
        SpeechCache.instance = null;
        String validPath = SoundFileCache.getInstance(activity).getSoundPath2("az");
        new File(validPath).getParentFile().mkdirs();
        // Only the "az" file exists, and it is empty. Its 1500 ms length comes from the media info
        // registered for that path, not from the file itself.
        new File(validPath).createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(validPath), new ShadowMediaPlayer.MediaInfo(1500, 0));
        // A stale 900 for "ab", whose file is absent, must end as 0 after the check.
        SpeechCache.getInstance(activity).putValue("ab", 900);

        final FailedKeysList[] failed = new FailedKeysList[1];
        AudioCheckListener listener = new AudioCheckListener() {
            @Override public void onAudioCheckPassed() { }
            @Override public void onAudioCheckFailed(FailedKeysList list) { failed[0] = list; }
        };
        MediaPlayerHandler task = new MediaPlayerHandler(new MediaPlayer(), listener, activity);
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1500, SpeechCache.getInstance(activity).getValue("az"));
        assertEquals(0, SpeechCache.getInstance(activity).getValue("ab"));
        // Every key without a playable file is reported, in the handler's order. "az" is the only
        // key missing from the list.
        assertArrayEquals(new String[]{"ab", "ax", "ak", "au", "al", "an", "ao", "ap", "ar", "as", "at"},
                failed[0].getFailedKeys());
    }

    @Test
    public void generationEndsWhenTheEngineRefusesAFile() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SoundFileCache.instance = null;
        // synthesizeToFile always returns ERROR, so every file request is refused without a real
        // engine.
        TextToSpeech engine = new TextToSpeech(activity, null) {
            @Override public int synthesizeToFile(CharSequence text, Bundle params, File file, String id) { return ERROR; }
        };
        final TtsKeys[] generated = new TtsKeys[1];
        TtsGenerationListener listener = new TtsGenerationListener() {
            @Override public void onTtsTextsGenerated(TtsKeys keys) { generated[0] = keys; }
        };
        TtsHandler task = new TtsHandler(engine, listener, activity);
        task.ttsData = new TtsPhrases(new String[]{"ab"}, new String[]{"Break"}, SoundFileCache.getInstance(activity), null);
        // One phrase and one flag are given, so the two arrays line up index for index.
        task.preparedFiles = new boolean[1];
        task.execute();
        // The timeout turns a handler that keeps going after a refusal into a TimeoutException
        // instead of a hung run.
        task.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[]{"ab"}, generated[0].keys);
    }
}
