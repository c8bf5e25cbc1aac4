/*
 * Runs WelcomeActivity's text-to-speech setup against one registered engine. The engine reports
 * that it is ready and answers the activity's voice-data check. Typed text is spoken, the menu
 * reveals the advanced panel, and the done button moves on to the main activity.
 */
package com.drabedex.abs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.pro.ProBaseActivity;
import com.drabedex.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WelcomeJobTest {
    @Test
    public void firstRunSetupStartsTheEngineSpeaksOpensTheAdvancedPanelAndGoesOn() {
        // TextToSpeech finds an engine through a service that answers the TTS action with the
        // default category, plus the default-engine setting that names its package.
        ComponentName engine = new ComponentName("com.example.tts", "com.example.tts.Service");
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(engine, filter);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH, "com.example.tts");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // The engine starts and answers the voice check; the panel lists what it reports.
        ShadowTextToSpeech host = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Calling the listener directly reports the engine as ready; the idle then runs what the
        // activity posts in response.
        host.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        // The voice check goes out as an activity for result with request code 68; the reply
        // passes the check and lists one voice.
        assertEquals(68, check.requestCode);
        shadowOf(activity).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS,
                new Intent().putStringArrayListExtra("availableVoices", new ArrayList<>(Arrays.asList("en-US"))));
        // The engine list holds exactly the one registered package.
        assertEquals("[com.example.tts]", Arrays.toString(((ListPreference) activity.findViewById(R.id.ttsSelection_lstTtsEngine)).getEntryValues()));

        ((EditText) activity.findViewById(R.id.initTts_edtTextToSpeech)).setText("Hello");
        activity.findViewById(R.id.initTts_btnSpeak).performClick();
        // The speak button hands the field's text to the engine unchanged.
        assertEquals("Hello", host.getLastSpokenText());

        View panel = activity.findViewById(R.id.initTts_layDetails);
        // The details panel starts out gone, and the advanced-settings menu item makes it visible.
        assertEquals(View.GONE, panel.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.ttsMenu_AdvacedSettings);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Done finishes the activity, starts ProBaseActivity and stores "bi", the same flag the
        // chooser path checks.
        activity.findViewById(R.id.ttsInit_btnDone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(ProBaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("bi", false));
    }
}
