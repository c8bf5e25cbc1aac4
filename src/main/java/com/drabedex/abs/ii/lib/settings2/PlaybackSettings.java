/*
 * Static readers for display and audio playback options stored in the app's default shared
 * preferences. Each one falls back to a default when its key has never been written. Nothing is
 * cached: every call reads the preferences again, so a stored change shows up on the next call.
 */
package com.drabedex.abs.ii.lib.settings2;

import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.drabedex.utils.audio.player.StreamType;
import com.drabedex.utils.system.android.device.ScreenSize;

public final class PlaybackSettings
{
  /**
   * When nothing is stored, the result is ScreenSize.isSmallScreen: hidden by default on small
   * screens, shown otherwise.
   */
  public static boolean isActionBarHidden(Context context )
  {
    //noinspection deprecation
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("x", ScreenSize.isSmallScreen(context));
  }

  public static boolean isFullScreen(Context context)
  {
    //noinspection deprecation
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("y", false);
  }

  /**
   * Defaults to true, so the screen stays on unless false has been stored.
   */
  public static boolean isScreenKeptOn(Context context)
  {
    //noinspection deprecation
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ai", true);
  }

  /**
   * When a wired headset or Bluetooth A2DP output is active, the music stream is returned and the
   * stored choice is ignored. Otherwise the stored stream name is returned, defaulting to the
   * music stream's name.
   */
  public static String getPlaybackStream(Context context)
  {
    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if(am.isWiredHeadsetOn() || am.isBluetoothA2dpOn())
    {
      return StreamType.STREAM_TYPE_MUSIC.toString();
    }
    else
    {
      //noinspection deprecation
      return PreferenceManager.getDefaultSharedPreferences(context).getString("bk", StreamType.STREAM_TYPE_MUSIC.toString());
    }
  }
}
