/*
 * Carries playback options for one song, either set field by field or unpacked from a Bundle of
 * INTENT_ keys.
 */
package com.drabedex.utils.audio;

import android.os.Bundle;

import com.drabedex.utils.audio.player.StreamType;

public final class PlaybackSettings
{
    public String songPath;
    public int    songResId;
    public int    songVolume;
    public int    seekPosition;
    public boolean looping;
    public boolean increasing;
    public int     increasingStartValue;
    public int     increasingTime;
    public boolean vibrate;
    public int     streamType;

    public PlaybackSettings()
    {
    }

    /**
     * extras must be non-null. Each absent key falls back to a default: songPath to null and
     * songResId to 0.
     */
    public PlaybackSettings(Bundle extras)
    {
        songPath = extras.getString("INTENT_SongPath");
        songResId = extras.getInt("INTENT_SongResId");
        // An absent volume reads as -1, not 0.
        songVolume = extras.getInt("INTENT_SongVolume", -1);

        seekPosition = extras.getInt("INTENT_Seek", 0);
        looping = extras.getBoolean("INTENT_Looping", false);
        increasing = extras.getBoolean("INTENT_Increasing", false);
        increasingStartValue = extras.getInt("INTENT_IncreasingStartValue", 0);
        increasingTime = extras.getInt("INTENT_IncreasingTime", 60000);
        // Stored as the enum's int value, not as the enum itself.
        streamType = extras.getInt("INTENT_StreamType", StreamType.STREAM_TYPE_PERCENTAGE.value);
        vibrate = extras.getBoolean("INTENT_Vibrate", false);
    }
}
