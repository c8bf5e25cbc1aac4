package com.drabedex.task.countdown.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.task.countdown.settings.KeyedPreferences;
import com.drabedex.task.countdown.settings.SoundPathPreferences;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;
import com.drabedex.theming.ThemeProvider;
import com.drabedex.utils.audio.player.PlayerActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TtsSoundSelector2Test {

    /** The app's row (abs.ii.control.TtsSoundSelector) wires the same caches. */
    static class Row extends TtsSoundSelector2 {
        Row(Context context) { super(context, null); }
        @Override protected SoundPathPreferences getCountdownSoundProvider() { return SoundFileCache.getInstance(getContext()); }
        @Override protected KeyedPreferences getCountdownObserverTimesProvider() { return SpeechCache.getInstance(getContext()); }
        @Override protected PlayerActions getMediaPlayerServiceActions() { return null; }
        @Override protected ThemeProvider getPreferenceTheme() { return TypefaceManager.getInstance(getContext()); }
    }

    @Test
    public void anEditDropsTheWavAndItsLengthAndRegeneratesThePhrase() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File wav = new File(SoundFileCache.getInstance(activity).getSoundPath2("ab"));
        wav.getParentFile().mkdirs();
        wav.createNewFile();
        SpeechCache.getInstance(activity).putValue("ab", 1200);

        final TtsPhrases[] requested = new TtsPhrases[1];
        Row row = new Row(activity);
        row.setKey("ab");
        row.setTtsGeneratorActions(new TtsDataListener() {
            public void onTtsDataReady(TtsPhrases phrases) { requested[0] = phrases; }
            public void onTtsDataReady(TtsPhrases phrases, Locale locale) { }
        });
        row.setText("Rest now");
        row.onSharedPreferenceChanged(PreferenceManager.getDefaultSharedPreferences(activity), "ab");

        assertFalse(wav.exists());
        assertEquals(0, SpeechCache.getInstance(activity).getValue("ab"));
        assertArrayEquals(new String[]{"ab"}, requested[0].keys);
        assertArrayEquals(new String[]{"Rest now"}, requested[0].texts);
    }
}
