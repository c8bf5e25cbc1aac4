/*
 * Sound playback service built on BaseAudioService. The static helpers build an explicit intent
 * for the configured service class and action, then start it through the application context. The
 * play helpers first set the shared static flags keepAlive, notifyOnStart and restartOnFinish;
 * stopPlayback only clears keepAlive and sends the receiver action. onStartCommand moves the
 * service to the foreground when the start intent asks for it.
 */
package com.drabedex.abs.ii.service;

import android.content.Context;
import android.content.Intent;

import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.notification.NotificationHelper;
import com.drabedex.abs.ii.lib.settings2.PlaybackSettings;
import com.drabedex.utils.audio.player.BaseAudioService;
import com.drabedex.utils.audio.player.StreamType;

public abstract class AbsSoundService extends BaseAudioService
{
  @Override
  public void onCreate()
  {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    boolean isFg = false;
    // A null intent leaves isFg false, so the service is not moved to the foreground for that
    // start.
    if (intent != null)
      isFg = intent.getBooleanExtra("KEY_StartForeground", false);

    if (isFg)
    {
      startForeground(NotificationHelper.ongoingNotificationId, NotificationHelper.buildOngoingNotification(this));
    }
    return super.onStartCommand(intent, flags, startId);
  }

  public static void playSongFromPath(String path, Context context)
  {
    // These flags are static and are set before the intent is sent, so every play request resets
    // them to the same values.
    keepAlive        = false;
    notifyOnStart    = true;
    restartOnFinish  = true;
    Intent intent = new Intent();
    intent.setAction(AbsApplication.getInstance().appConfig.getSoundActions().getAction());
    intent.setClass(context, AbsApplication.getInstance().appConfig.getSoundService());

    intent.putExtra("INTENT_SongPath", path);
    intent.putExtra("INTENT_SongVolume", -1);
    // The stored stream setting passes through StreamType.fromValue and back to its value before
    // it is sent as an extra.
    intent.putExtra("INTENT_StreamType", StreamType.fromValue(PlaybackSettings.getPlaybackStream(context)).value);
    // Starting through the application context keeps the request independent of the calling view
    // or activity.
    context.getApplicationContext().startService(intent);
  }

  public static void playSongFromResource(int resId, Context context)
  {
    keepAlive        = false;
    notifyOnStart    = true;
    restartOnFinish  = true;
    Intent intent = new Intent();
    intent.setAction(AbsApplication.getInstance().appConfig.getSoundActions().getAction());
    intent.setClass(context, AbsApplication.getInstance().appConfig.getSoundService());
    intent.putExtra("INTENT_SongResId", resId);
    intent.putExtra("INTENT_SongVolume", -1);
    intent.putExtra("INTENT_StreamType", StreamType.fromValue(PlaybackSettings.getPlaybackStream(context)).value);
    context.getApplicationContext().startService(intent);
  }

  public static void stopPlayback(Context context)
  {
    // A null context makes the call do nothing, and no stop intent is sent.
    if (context != null)
    {
      keepAlive        = false;
      Intent intent = new Intent();
      intent.setAction(AbsApplication.getInstance().appConfig.getSoundActions().getReceiverAction());
      intent.setClass(context, AbsApplication.getInstance().appConfig.getSoundService());
      context.getApplicationContext().startService(intent);
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }
}
