/*
 * Runs the fourth exercise's beat cues on top of ExerciseFragment. onReady computes the cue
 * offsets after the base setup. Inside the exercise window, the first cue only plays the beat
 * sound when enabled, and the second cue sets the picture that onReady showed at the start.
 */
package com.drabedex.abs.ii.lib.stage;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.service.AbsSoundService;

public final class Stage4Fragment extends ExerciseFragment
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
            // Example: beatLength 1000 puts the cues at offsets 250 and 750.
            cycleOffset = ((time - startTime) % beatLength);
            if (cycleOffset == firstCue)
            {
                if(soundEnabled)
                {
                    AbsSoundService.playSongFromResource(R.raw.sejp, getActivity());
                }
            }
            else if(cycleOffset == secondCue)
            {
                setImage(R.drawable.rbx2_xburrzmb_4_1);
            }
        }
    }

    @Override
    public final void onFinish()
    {
    }
}
