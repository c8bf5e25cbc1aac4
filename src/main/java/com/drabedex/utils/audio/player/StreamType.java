/*
 * Maps the stream preference text to an Android audio stream. fromValue and toString use the same
 * text, the numeric value.
 */
package com.drabedex.utils.audio.player;

import android.media.AudioManager;

/**
 * The volume stream sounds play on. toString() is the text stored in the stream preference, and
 * value is what travels in the play intent.
 */
public enum StreamType
{
    /**
     * The value 0 is never handed to the player as this type's stream, because toAudioStream swaps
     * it for the music stream.
     */
    STREAM_TYPE_PERCENTAGE(0),
    STREAM_TYPE_MUSIC(AudioManager.STREAM_MUSIC),
    STREAM_TYPE_ALARM(AudioManager.STREAM_ALARM),
    STREAM_TYPE_NOTIFICATION(AudioManager.STREAM_NOTIFICATION);

    public final int value;

    StreamType(int value)
    {
        this.value = value;
    }

    /**
     * Unknown or missing text gives the music stream, the stored default.
     */
    public static StreamType fromValue(String text)
    {
        for (StreamType type : values())
            if (type.toString().equals(text)) return type;
        return STREAM_TYPE_MUSIC;
    }

    /**
     * The percentage type plays on the music stream at a volume the app sets.
     */
    public static int toAudioStream(StreamType type)
    {
        return type == STREAM_TYPE_PERCENTAGE ? AudioManager.STREAM_MUSIC : type.value;
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }
}
