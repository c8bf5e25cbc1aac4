/*
 * Specializes the TTS text generation task with a custom progress drawable, an error dialog on
 * failure and a WavFileSet holding the default file list as its storage.
 */
package com.drabedex.abs.lib.tts;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.fragment.dialog.MessageDialogFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.task.countdown.settings.tts.listeners.TtsGenerationListener;
import com.drabedex.task.countdown.settings.tts.tasks.GenerateTtsTextsTask;
import com.drabedex.task.countdown.settings.tts.TtsSoundFiles;

public final class TtsHandler extends GenerateTtsTextsTask {

    public TtsHandler(TextToSpeech textToSpeech, TtsGenerationListener ttsGenerationListener,
                      FragmentActivity fragmentActivity) {
        super(textToSpeech, ttsGenerationListener, fragmentActivity);
    }

    @Override
    protected final void createProgressDialog() {
        super.createProgressDialog();
        // The drawable is applied only from API 14 upward; older versions keep the base dialog's
        // look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            progressDialog.setProgressDrawable(activityRef.get().getResources().getDrawable(ResourceIds.DrawableIds.rbx_hkswrtjm_ldyzztnltp));
    }

    @Override
    protected final void onFailed() {
        // Each check guards the next: a missing reference, a collected activity or a finishing
        // activity means no dialog is attempted.
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            String title = LocalizedStrings.getString(ResourceIds.StringIds.ktxGwgihaizik_sprltgGxrurpkclrFhzljd, activityRef.get());

            try {
                // Showing the dialog after state saving throws IllegalStateException, which is
                // caught here so that reporting the failure does not itself throw.
                MessageDialogFragment.newInstance(title, errorMessage).show(activityRef.get().getSupportFragmentManager(), "e");
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override
    protected final TtsSoundFiles getFileStorage() {
        return new WavFileSet();
    }
}
