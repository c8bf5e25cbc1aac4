/*
 * Plays sound from a started service that holds at most one MediaPlayer: each play start releases
 * the previous player before building a new one from the intent's PlaybackSettings. Completion and
 * setup failures share one path, which releases the player and stops the service unless keepAlive
 * is set.
 */
package com.drabedex.utils.audio.player;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.drabedex.utils.audio.PlaybackSettings;

/**
 * Plays one sound at a time: a start whose extras name a song (a file path or a raw resource)
 * plays it on the stream they name; any other start with an action stops the playing; a start
 * without action or song (such as a foreground start) changes nothing.
 */
public abstract class BaseAudioService extends Service implements MediaPlayer.OnCompletionListener
{
    /** Subclasses set these before each start; keepAlive keeps the service after the sound ends. */
    public static boolean keepAlive, notifyOnStart, restartOnFinish;

    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent == null) return START_NOT_STICKY;
        // Missing extras become an empty bundle, so PlaybackSettings reads its defaults and a
        // start without a song falls to the stop or no-op case.
        PlaybackSettings settings = new PlaybackSettings(intent.getExtras() == null ? new android.os.Bundle() : intent.getExtras());
        if (settings.songPath != null || settings.songResId != 0)
            play(settings);
        else if (intent.getAction() != null)
            stop();
        return START_NOT_STICKY;
    }

    private void play(PlaybackSettings settings)
    {
        stop();
        player = new MediaPlayer();
        try
        {
            // The int stream travels as text because fromValue matches against toString, which is
            // the stream value as a string; a number that matches no type falls back to music.
            player.setAudioStreamType(StreamType.toAudioStream(StreamType.fromValue(String.valueOf(settings.streamType))));
            if (settings.songPath != null)
                player.setDataSource(settings.songPath);
            else
            {
                AssetFileDescriptor file = getResources().openRawResourceFd(settings.songResId);
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
            }
            // songVolume is a percentage scaled to the player's 0 to 1 range, so 50 gives 0.5f on
            // both channels. A negative value leaves the player's volume unchanged.
            if (settings.songVolume >= 0) player.setVolume(settings.songVolume / 100f, settings.songVolume / 100f);
            player.setLooping(settings.looping);
            player.setOnCompletionListener(this);
            player.prepare();
            player.seekTo(settings.seekPosition);
            player.start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A failed setup takes the completion path, so the half-built player is released and
            // the service stops unless keepAlive is set.
            onCompletion(player);
        }
    }

    private void stop()
    {
        if (player != null)
        {
            player.release();
            player = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        stop();
        if (!keepAlive) stopSelf();
    }

    @Override
    public void onDestroy()
    {
        stop();
        super.onDestroy();
    }
}
