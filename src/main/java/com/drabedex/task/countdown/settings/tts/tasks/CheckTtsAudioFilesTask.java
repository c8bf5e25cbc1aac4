/*
 * Validates each audio file named by the check data on a background thread, storing each file's
 * time in preferences while a cancellable horizontal progress dialog shows how far it has got. The
 * caller must set checkData before execute. onPreExecute sizes the dialog from the key count,
 * doInBackground validates each key's sound path with the shared MediaPlayer, and onPostExecute
 * dismisses the dialog and tells the listener. When any file fails, the keys and a parallel array
 * of failure flags go to the listener. A cancel from the dialog or the task reaches no listener.
 */
package com.drabedex.task.countdown.settings.tts.tasks;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.settings.KeyedPreferences;
import com.drabedex.task.countdown.settings.SoundPathPreferences;
import com.drabedex.task.countdown.settings.tts.FailedKeysList;
import com.drabedex.task.countdown.settings.tts.TtsConfig;
import com.drabedex.task.countdown.settings.tts.listeners.AudioCheckListener;
import com.drabedex.utils.audio.AudioFileValidator;
import com.drabedex.utils.audio.validation.FileCheckResult;

import java.lang.ref.WeakReference;

public abstract class CheckTtsAudioFilesTask extends AsyncTask<Integer, Integer, Void> {
  private final String logTag = "CheckTtsAudioFilesTask";
  /**
   * Static, so shared by all instances; each new task resets it to false, and isActivityAlive
   * treats true as a stop.
   */
  private static volatile boolean     stopped;
  private WeakReference<AudioCheckListener> listenerRef;
  public WeakReference<FragmentActivity>    activityRef;
  public TtsConfig                    checkData;
  public ProgressDialog               progressDialog;
  private boolean                     success     = true;
  /**
   * Indexed like checkData.keys; true marks a key whose file failed validation.
   */
  private boolean[]                   invalidFiles;
  /**
   * Volatile because the dialog's cancel listener sets it on the UI thread while the background
   * loop reads it.
   */
  private volatile boolean cancelled = false;
  private MediaPlayer                 mediaPlayer;

  public CheckTtsAudioFilesTask(MediaPlayer mediaPlayer, AudioCheckListener audioCheckListener, FragmentActivity activity) {
    this.activityRef   = new WeakReference<FragmentActivity>(activity);
    this.listenerRef   = new WeakReference<AudioCheckListener>(audioCheckListener);
    this.mediaPlayer   = mediaPlayer;
    stopped        = false;
  }

  @Override
  protected void onPreExecute() {
    // Both the dialog maximum and the loop read checkData, so it must be assigned before execute.
    if (checkData == null) {
      throw new IllegalStateException("Check state data not set");
    }
    super.onPreExecute();
    createProgressDialog();
    progressDialog.show();
  }

  protected void createProgressDialog() {
    progressDialog = new ProgressDialog(activityRef.get());
    progressDialog.setMessage(activityRef.get().getString(CountdownResources.string.ttsGeneration_checkingTtsAudioFiles));
    progressDialog.setIndeterminate(false);
    // One step per key, so with 3 keys the bar is full at 3.
    progressDialog.setMax(checkData.keys.length);
    progressDialog.setProgress(0);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setCancelable(true);
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        cancelled = true;
      }
    });
  }

  @Override
  protected Void doInBackground(Integer... params) {
    AudioFileValidator validator = new AudioFileValidator();
    String[]           keys      = checkData.keys;
    invalidFiles = new boolean[keys.length];
    SoundPathPreferences settings = checkData.settings;
    KeyedPreferences     prefs    = checkData.prefs;

    for (int i = 0; i < keys.length; i++) {
      // A user cancel marks the run as failed before stopping.
      if (cancelled) {
        success = false;
        break;
      }
      // Stops when the activity is finishing or gone; flags for keys not yet reached stay false.
      if (!isActivityAlive()) {
        break;
      }
      // Published before validation, so it counts the file now being checked: the second of 3 keys
      // shows 2.
      publishProgress(i + 1);
      FileCheckResult result = validator.validate(settings.getSoundPath2(keys[i]), mediaPlayer);
      // A valid file stores its measured time under its key, and an invalid one stores 0.
      if (result.valid) {
        new StringBuilder("Stage file valid: '").append(keys[i]).append("', with time: ").append(result.time);
        invalidFiles[i] = false;
        prefs.putValue(keys[i], result.time);
      } else {
        new StringBuilder("Stage file invalid: '").append(keys[i]).append("'");
        invalidFiles[i] = true;
          prefs.putValue(keys[i], 0);
        // One bad file makes the whole check fail, but the loop still checks the remaining keys.
        success = false;
      }
    }
    return null;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  private boolean isActivityAlive() {
    boolean r;
    // isDestroyed exists only from API 17, so older devices check finishing alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      r = !stopped && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed();
    } else {
      r = !stopped && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }
    return r;
  }

  @Override
  protected void onPostExecute(Void v) {
    super.onPostExecute(v);
    if (progressDialog != null) {
      try {
        progressDialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Neither a task cancel nor a dialog cancel reaches the listener.
    if (isCancelled()) {
      return;
    }

    if (cancelled) {
      return;
    }

    if (!success) {
      if (listenerRef != null && listenerRef.get() != null) {
        listenerRef.get().onAudioCheckFailed(new FailedKeysList(checkData.keys, invalidFiles));
      }
    } else {
      if (listenerRef != null && listenerRef.get() != null) {
          listenerRef.get().onAudioCheckPassed();
      }
    }
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
    int progress = values[0];
    progressDialog.setProgress(progress);
  }

  @Override
  protected void onCancelled() {
    super.onCancelled();
    // Copies a task cancel into the flag that the background loop polls.
    cancelled = true;
  }
}
