/*
 * Immutable once built: both fields are final and set only by the constructor.
 */
package com.drabedex.utils.audio.validation;

/**
 * Whether an audio file plays, and its duration in milliseconds.
 */
public final class FileCheckResult
{
    public final boolean valid;
    public final int time;

    public FileCheckResult(boolean valid, int time)
    {
        this.valid = valid;
        this.time = time;
    }
}
