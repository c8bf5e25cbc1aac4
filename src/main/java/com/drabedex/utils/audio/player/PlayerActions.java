/*
 * Lets callers start sound playback without knowing how the app plays it.
 */
package com.drabedex.utils.audio.player;

import android.content.Context;

/**
 * Starts the playing of a sound file, e.g. through the app's sound service.
 */
public interface PlayerActions
{
    void playSongFromPath(String path, Context context);
}
