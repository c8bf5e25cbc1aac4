/*
 * Specializes the audio-file check task. The constructor replaces the base task's check data with
 * a TtsConfig built from the duration keys and the two shared caches, and the progress dialog gets
 * a custom drawable.
 */
package com.drabedex.abs.lib.tts;

import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.task.countdown.settings.tts.listeners.AudioCheckListener;
import com.drabedex.task.countdown.settings.tts.tasks.CheckTtsAudioFilesTask;
import com.drabedex.task.countdown.settings.tts.TtsConfig;

public final class MediaPlayerHandler extends CheckTtsAudioFilesTask {

    public MediaPlayerHandler(MediaPlayer mediaPlayer, AudioCheckListener audioCheckListener,
                              FragmentActivity fragmentActivity) {
        super(mediaPlayer, audioCheckListener, fragmentActivity);

        // activityRef is usable here only because the super call has already run; both caches come
        // from their getInstance methods, so they are the same objects the rest of the package
        // uses.
        checkData = new TtsConfig(Keys.PreferenceKeys.durationKeys,
                SoundFileCache.getInstance(activityRef.get()),
                SpeechCache.getInstance(activityRef.get()));
    }

    @Override
    protected final void createProgressDialog() {
        super.createProgressDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            progressDialog.setProgressDrawable(activityRef.get().getResources().getDrawable(ResourceIds.DrawableIds.rbx_hkswrtjm_ldyzztnltp));
    }

}
