/*
 * Checks that an audio file exists and can be prepared by a caller-supplied MediaPlayer. It
 * returns a validity flag with the file's duration, and a missing file, a failed prepare or a zero
 * duration each give an invalid result.
 */
package com.drabedex.utils.audio;

import android.media.MediaPlayer;
import android.util.Log;

import com.drabedex.utils.audio.validation.FileCheckResult;

import java.io.File;
import java.io.IOException;

public final class AudioFileValidator
{
    private String logTag;
    private File   file;

    public AudioFileValidator()
    {
        logTag = "AudiofileValidator";
    }

    /**
     * The player is reset and is left prepared on success, so the caller owns it and must release
     * it. prepare() blocks the calling thread.
     */
    public final FileCheckResult validate(String path, MediaPlayer player)
    {
        boolean isValid  = false;
        file = new File(path);
        FileCheckResult result;

        if (!file.exists())
        {
            file = null;
            result = new FileCheckResult(false, 0);
        }
        else
        {
            boolean prepared = false;
            int duration;
            try
            {
                player.reset();
                player.setDataSource(path);
                player.prepare();
                prepared = true;
                duration = player.getDuration();
            }
            catch (IllegalArgumentException e)
            {
                duration = 0;
            }
            catch (SecurityException ex)
            {
                duration = 0;
            }
            catch (IllegalStateException exc)
            {
                duration = 0;
            }
            catch (IOException e)
            {
                duration = 0;
            }

            // A file that prepares but reports 0 ms is logged and stays invalid. Any other outcome
            // takes the prepared flag, so a prepared 180000 ms file is valid.
            if (prepared && duration == 0)
            {
                Log.w(logTag, "File prepared: '" + path + "' but is empty !!!");
            }
            else
            {
                isValid = prepared;
            }

            file = null;
            result = new FileCheckResult(isValid, duration);
        }
        return result;
    }
}
