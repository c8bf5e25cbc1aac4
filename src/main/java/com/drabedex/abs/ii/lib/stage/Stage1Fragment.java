/*
 * Runs the first exercise's beat cues on top of ExerciseFragment. onReady computes the cue offsets
 * after the base setup. On each tick inside the exercise window, the first cue plays the beat
 * sound when enabled and shows one picture, and the second cue shows the other.
 */
package com.drabedex.abs.ii.lib.stage;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.service.AbsSoundService;

public final class Stage1Fragment extends ExerciseFragment
{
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
            // Example: startTime 0, beatLength 2000 and time 4500 give offset 500, the firstCue
            // for that beat length.
            cycleOffset = ((time - startTime) % beatLength);
            if (cycleOffset == firstCue)
            {
                if(soundEnabled)
                {
                    AbsSoundService.playSongFromResource(R.raw.sejp, getActivity());
                }
                setImage(R.drawable.rbx2_xburrzmb_1h);
            }
            else if(cycleOffset == secondCue)
            {
                setImage(R.drawable.rbx2_xburrzmb_1i);
            }
        }
    }

    @Override
    public final void onFinish()
    {
    }
}
