/*
 * Synthesizes each phrase to its sound file with a TextToSpeech engine in the background, then
 * waits until the engine reports every queued file, while a cancellable dialog shows how many are
 * done. The caller must set ttsData and preparedFiles before execute, and subclasses supply the
 * target directory and the failure handler. Each phrase is queued with its index as the utterance
 * id. The engine's completion or error callbacks turn that id back into a slot in preparedFiles,
 * which drives both the progress bar and the end of the wait. A lost engine connection aborts the
 * run and leads to onFailed; otherwise the listener receives the keys.
 */
package com.drabedex.task.countdown.settings.tts.tasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.settings.SoundPathPreferences;
import com.drabedex.task.countdown.settings.tts.TtsKeys;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.settings.tts.TtsSoundFiles;
import com.drabedex.task.countdown.settings.tts.listeners.TtsGenerationListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * AsyncTask for generating TTS sound files.
 */
public abstract class GenerateTtsTextsTask extends AsyncTask<Void, Integer, Void>
{
  private final String logTag = "GenerateTtsTextsTask";

  /**
   * Static, so shared by all instances; each constructor resets it, and isActivityAlive stops on
   * true.
   */
  private static volatile boolean stopped;

  public WeakReference<FragmentActivity> activityRef;
  private WeakReference<TtsGenerationListener> listenerRef;
  public TtsPhrases ttsData;
  public  ProgressDialog  progressDialog;
  /**
   * Assigned by the caller with one flag per key; utterance i sets slot i, and the wait loop
   * expects every slot to be set.
   */
  public boolean[] preparedFiles;

  public String          errorMessage;
  private String lostConnectionMessage;
  public TextToSpeech    tts;
  /**
   * Only a lost connection sets this, and onPostExecute then calls onFailed instead of the
   * listener.
   */
  private boolean failed;
  /**
   * Volatile because the dialog's cancel listener or onCancelled writes it while the background
   * loops poll it.
   */
  private volatile boolean cancelled   = false;

  /**
   * Used only below API 15, where this callback has no error path, so every utterance it reports
   * counts as a success.
   */
  private TextToSpeech.OnUtteranceCompletedListener utteranceListener = new TextToSpeech.OnUtteranceCompletedListener() {
    @Override
    public void onUtteranceCompleted(String utteranceId) {
      markFilePrepared(utteranceId, false);
    }
  };

  protected abstract TtsSoundFiles getFileStorage();
  protected abstract void onFailed();

  public GenerateTtsTextsTask(TextToSpeech tts, TtsGenerationListener listener, FragmentActivity activity) {
    this.activityRef = new WeakReference<FragmentActivity>(activity);
    this.listenerRef = new WeakReference<TtsGenerationListener>(listener);
    this.tts           = tts;
    // Fetched now, from the activity passed in, for use when the connection drops later.
    lostConnectionMessage    = activity.getString(CountdownResources.string.ttsGeneration_lostConnectionWithTtsService);

    stopped          = false;
  }

  @Override
  protected void onPreExecute()
  {
    if (ttsData == null) {
      throw new IllegalStateException("Tts generation data not set");
    }
    super.onPreExecute();
    createProgressDialog();
    progressDialog.show();
  }

  protected void createProgressDialog() {
    progressDialog = new ProgressDialog(activityRef.get());
    progressDialog.setMessage(activityRef.get().getString(CountdownResources.string.ttsGeneration_dialogMessage));
    progressDialog.setIndeterminate(false);
    progressDialog.setMax(ttsData.texts.length);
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
  protected Void doInBackground(Void... params)
  {
    try {
      new File(getFileStorage().getDirectory(activityRef.get())).mkdirs();

      // An empty .nomedia file keeps the media scanner from listing these clips; a failure to
      // create it is only printed.
      File nomedia = new File(getFileStorage().getDirectory(activityRef.get()) + "/.nomedia");
      try {
        nomedia.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }

      // UtteranceProgressListener arrives in API 15 and adds onError, so newer devices can also
      // mark failed files.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
        tts.setOnUtteranceCompletedListener(utteranceListener);
      } else {
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
          @Override
          public void onStart(String utteranceId) {
          }

          @Override
          public void onDone(String utteranceId) {
            markFilePrepared(utteranceId, false);
          }

          @Override
          public void onError(String utteranceId) {
            markFilePrepared(utteranceId, true);
          }
        });
      }

      String[] keys = ttsData.keys;
      String[] texts = ttsData.texts;
      SoundPathPreferences soundPaths = ttsData.soundPaths;

      for (int i = 0; i < keys.length; i++)
      {
        // Stops queuing and returns at once, skipping the wait for files already queued.
        if (cancelled || !isActivityAlive()) {
          return null;
        }

        // Only queues the synthesis; each result arrives later through the utterance callbacks.
        makeTtsFileForParam(tts, i, soundPaths.getSoundPath2(keys[i]), texts[i]);
      }
    } catch (LostTtsConnectionException e) {
      // A lost connection ends the run without waiting for files already queued.
      this.errorMessage = e.getMessage();
      this.failed = true;
      e.printStackTrace();
      return null;
    }

    // synthesizeToFile returns before the file is written, so the task stays in the background
    // until the slots fill.
    waitUntilPrepared();
    return null;
  }

  /**
   * Synchronized with markFilePrepared so a count and a callback's write never interleave.
   */
  private synchronized int countPreparedFiles() {
    int count = 0;
    for (int i = 0; i < preparedFiles.length; i++) {
      if (preparedFiles[i]) {
        count++;
      }
    }
    return count;
  }

  private void reportProgress() {
    int progress = countPreparedFiles();
    publishProgress(progress);
  }

  /**
   * Polls every 250 ms: with 10 files and 7 marked it sleeps again, and at 10 of 10, on either
   * kind of cancel or when the activity is gone, it returns.
   */
  private void waitUntilPrepared() {
    while (true) {
      new StringBuilder("Check task progress: ").append(countPreparedFiles()).append(" vs ").append(preparedFiles.length);
      if (countPreparedFiles() == preparedFiles.length || cancelled || isCancelled() || !isActivityAlive()) {
        return;
      }

      try {
        // An interrupt only cuts one sleep short, and the loop keeps polling.
        Thread.sleep(250);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  private boolean isActivityAlive() {
    boolean r;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      r = !stopped && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed();
    } else {
      r = !stopped && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }
    return r;
  }

  private synchronized void markFilePrepared(String utteranceId, boolean error) {
    try {
      // Ids are the decimal phrase index set in makeTtsFileForParam, so "4" marks slot 4; a
      // non-number is logged and skipped, but progress is still reported.
      int index = Integer.parseInt(utteranceId);
      if (error) {
        new StringBuilder("File with index:'").append(index).append("' prepared.");
      } else {
        new StringBuilder("File with index:'").append(index).append("' prepared with errors.");
      }
      // Errors count as prepared too, so one failed phrase cannot stall waitUntilPrepared.
      preparedFiles[index] = true;
    } catch (NumberFormatException e) {
      Log.wtf(logTag, "Failed parsing utteranceId to Integer: " + e.getMessage());
    }
    reportProgress();
  }

  private boolean makeTtsFileForParam(TextToSpeech tts, int utteranceIndex, String soundPath, String text) throws LostTtsConnectionException {
    // A missing engine is treated like a dropped connection and aborts the whole run.
    if (tts == null) {
      throw new LostTtsConnectionException(lostConnectionMessage);
    }

    if (cancelled) {
      return false;
    }

    boolean result = false;

    try {
      // Before API 21 the utterance id travels in the params map and the target is a path; later
      // it is a separate argument beside a File.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, Integer.toString(utteranceIndex));
        result = tts.synthesizeToFile(text, params, soundPath) == TextToSpeech.SUCCESS;
      } else {
        File destFile = new File(soundPath);
        result = tts.synthesizeToFile(text, new Bundle(), destFile, Integer.toString(utteranceIndex)) == TextToSpeech.SUCCESS;
      }
      // A refused file brings no callback, so it is marked done here, as an argument error is.
      if (!result) {
        markFilePrepared(Integer.toString(utteranceIndex), true);
      }
    } catch (IllegalArgumentException e) {
      // A "service not registered" message means the engine link is gone and aborts the run; any
      // other argument error marks only this phrase as done.
      if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().toLowerCase().contains("service not registered")) {
        throw new LostTtsConnectionException(lostConnectionMessage);
      } else {
          markFilePrepared(Integer.toString(utteranceIndex), true);
        result = false;
      }
    }

    new StringBuilder().append(Integer.toString(utteranceIndex)).append(":'").
            append(text).append("' queued - ").append(result ? "ok" : "error");
    return result;
  }

  @Override
  protected void onPostExecute(Void empty) {
    super.onPostExecute(empty);
    if (progressDialog != null) {
      try {
        progressDialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Neither kind of cancel reaches the listener or onFailed.
    if (isCancelled()) {
      return;
    }

    if (cancelled) {
      return;
    }

    // Errors on single phrases do not set failed, so a run with some bad phrases still reports its
    // keys as generated.
    if (failed) {
      onFailed();
    } else {
      if (listenerRef != null && listenerRef.get() != null) {
        listenerRef.get().onTtsTextsGenerated(new TtsKeys(ttsData.keys));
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
    // Copies a task cancel into the flag that the queue and wait loops poll.
    cancelled = true;
  }
}
