/*
 * Drives an exercise page whose picture alternates between two poses on successive beats. It
 * reuses the cue offsets from computeCues. On each tick inside the exercise window it finds the
 * offset into the current beat. The first cue plays the beat sound and shows one of two pictures
 * chosen by toggleCount parity, and the second cue shows a resting picture.
 */
package com.drabedex.abs.ii.lib.stage;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.service.AbsSoundService;

public final class AlternatingFragment extends ExerciseFragment
{
    /**
     * Counts the first cues seen so far; even values pick one picture and odd values the other, so
     * 0, 1, 2 alternate.
     */
    int toggleCount = 0;

    @Override
    protected final void onReady()
    {
        super.onReady();
        computeCues();
    }

    @Override
    public final void onTimeChanged(long time)
    {
        super.onTimeChanged(time);
        if(isWithinExercise(time))
        {
            cycleOffset = ((time - startTime) % beatLength);
            if (cycleOffset == firstCue)
            {
                if(soundEnabled)
                {
                    AbsSoundService.playSongFromResource(R.raw.sejp, getActivity());
                }
                if (toggleCount % 2 == 0)
                {
                    setImage(R.drawable.rbx2_xburrzmb_7h);
                }
                else
                {
                    setImage(R.drawable.rbx2_xburrzmb_7i);
                }
                toggleCount++;
            }
            else if(cycleOffset == secondCue)
            {
                setImage(R.drawable.rbx2_xburrzmb_3h);
            }
        }
    }

    @Override
    public final void onReset()
    {
        super.onReset();
        // Rewinding starts the alternation over from the even picture.
        toggleCount = 0;
    }

    @Override
    public final void onFinish()
    {
    }
}
