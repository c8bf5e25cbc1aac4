package com.drabedex.utils.system.android.activity;

/**
 * A basic interface that defines what sort of playback controls a class
 * should have.
 */
public interface PlaybackControls {
  /**
   * Pause a media player or other audio source.
   */
  void pause();

  /**
   * Stop a media player or other audio source.
   */
  void stop();
}
