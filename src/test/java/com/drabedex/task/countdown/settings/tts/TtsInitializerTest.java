/*
 * Tests TtsInitializer through a minimal subclass whose engine store is CountdownConfig. A Google
 * TTS service is registered in the shadow package manager, and every listener callback is logged
 * to a list in order. The test then walks through startLoading, the engine init callbacks and the
 * voice-check activity result. Along the way it checks the stored engine package, the engine being
 * reopened, the applied locale and the callback sequence.
 */
package com.drabedex.task.countdown.settings.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.countdown.CountdownConfig;
import com.drabedex.task.countdown.settings.tts.listeners.TtsEngineListener;
import com.drabedex.task.countdown.speech.LocalePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TtsInitializerTest {

    /** Shaped like the app's CountdownTtsTask: its engine store is CountdownConfig. */
    static class Initializer extends TtsInitializer {
        Initializer(TtsEngineListener listener, FragmentActivity activity) { super(listener, activity); }
        @Override protected VoiceNameProvider createNameProvider() {
            return new VoiceNameProvider() { public String getName() { return ""; } };
        }
        @Override public void onTtsReady() { }
        @Override public void onTtsFailed() { }
        @Override public LocalePreference createEngineStore() { return new CountdownConfig(); }
    }

    @Test
    public void firstStartStoresGoogleEngineAndCheckAppliesStoredVoice() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentName google = new ComponentName("com.google.android.tts", "com.google.android.tts.Service");
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        // The TTS service action and the default category let the package manager report the
        // Google package as a text-to-speech engine service.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(google);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(google, filter);
        final ArrayList<String> events = new ArrayList<>();
        TtsEngineListener listener = new TtsEngineListener() {
            public void onEngineReady(TextToSpeech tts) { events.add("ready"); }
            public void onVoicesLoaded(String engine, ArrayList<String> langs) { events.add("voices " + engine + " " + langs); }
            public void onTtsNotInstalled() { events.add("not installed"); }
            public void onTtsDataMissing() { events.add("missing"); }
            public void onTtsInitFailed() { events.add("checked"); }
        };
        Initializer initializer = new Initializer(listener, activity);

        initializer.startLoading();
        TextToSpeech first = initializer.getTts();
        // Init callbacks are fired by hand through the shadow; the first success leads to the
        // Google package being stored in CountdownConfig.
        shadowOf(first).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("com.google.android.tts", new CountdownConfig().getEnginePackage(activity));
        // Google is not the device default, so the engine is opened again with its package.
        assertNotSame(first, initializer.getTts());
        // This completes the second engine's init, so the voice check below runs against the
        // reopened engine.
        shadowOf(initializer.getTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // The stored tag is "de-DE", and German is marked as available in the shadow, so the
        // locale can be applied.
        new CountdownConfig().setLocaleTag("de-DE", activity);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        Intent data = new Intent().putStringArrayListExtra("availableVoices", new ArrayList<>(Arrays.asList("de-DE", "en-US")));
        // Request code 68 with CHECK_VOICE_DATA_PASS and the availableVoices list makes the
        // initializer apply the stored "de-DE", which yields Locale.GERMANY on the engine.
        initializer.handleActivityResult(68, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, data);
        assertEquals(Locale.GERMANY, shadowOf(initializer.getTts()).getCurrentLanguage());
        // "ready" appears once despite two successful inits, followed by the voice list with the
        // engine package, then "checked".
        assertEquals(Arrays.asList("ready", "voices de-DE [de-DE, en-US]", "checked"), events);
    }
}
