package com.drabedex.utils.system.android.activity;

import android.media.MediaPlayer;

/**
 * A basic interface that defines a class that provides an audio player.
 */
public interface PlayerProvider {

  /**
   * @return Provide the media player controlled by this class.
   */
  MediaPlayer getPlayer();
}
