/*
 * Builds a runnable level: createLevel picks the subclass for a LevelId, and buildLevel edits that
 * level's step list in place, inserting an ExercisePreparationStep before qualifying exercise
 * steps, prepending a WorkoutPreparationStep and appending a FinishStep. Since steps change after
 * the subclass constructor ran, durations are recomputed last.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.settings2.ExerciseSettings;
import com.drabedex.abs.ii.lib.steps.ExercisePreparationStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;
import com.drabedex.abs.ii.lib.steps.FinishStep;
import com.drabedex.abs.ii.lib.steps.StepType;
import com.drabedex.abs.ii.lib.steps.WorkoutPreparationStep;
import com.drabedex.task.countdown.info.CountdownInfo;

import java.util.List;

public final class LevelFactory
{
    public static BaseLevel createLevel(LevelId levelId, Context context)
    {
        switch (levelId)
        {
            case LEVEL_1:
                return new Level1(context);

            case LEVEL_2:
                return new Level2(context);

            case LEVEL_3:
                return new Level3(context);

            case LEVEL_4:
                return new Level4(context);

            case LEVEL_5:
                return new Level5(context);

            case LEVEL_6:
                return new Level6(context);

            case LEVEL_7:
                return new Level7(context);

            case LEVEL_8:
                return new Level8(context);

            case LEVEL_9:
                return new Level9(context);

            default:
                // Reached only by LEVEL_A, the one constant not listed; a null levelId throws
                // NullPointerException at the switch.
                return new LevelA(context);
        }
    }

    public static BaseLevel buildLevel(LevelId levelId, Context context)
    {
        BaseLevel level = createLevel(levelId, context);

        // Przygotowanie do treningu.
        int duration = ExerciseSettings.getSetCount(context);

        List<CountdownInfo> items = level.items;

        // items.size() is read on each pass, so inserted steps are counted; with keep screen on,
        // index 0 is still the level's own first step and gets no preparation step.
        for (int index = 0; index < items.size(); index++)
        {
            //skip exercise preparation step for first step when keep screen on
           if(index == 0 && ExerciseSettings.isKeepScreenOn(context))
               continue;
            if(items.get(index).getPriority() == StepType.EXERCISE.value)
            {
                // Ostrzeganie przed ćwiczeniem tylko wtedy, gdy podana ilość powtórzeń ostrzegania > 0
                ExerciseStep step = (ExerciseStep) items.get(index);
                int warningReps = ExerciseSettings.getExerciseReps(step.exerciseNumber, context);
                boolean warnBeforeExercise = warningReps > 0;

                if(warnBeforeExercise)
                {
                    if(ExerciseSettings.isCountdownVoiceOn(context))
                    {
                        boolean afterBreak = false;

                        // Jeśli nie tuż po przerwie, możemy ostrzegać
                        if(index != 0 && items.get(index - 1).getPriority() == StepType.BREAK.value)
                            afterBreak = true;

                        // A preparation step is dropped only when countdown voice is on and the
                        // previous step is a break; e.g. in Level1 the second exercise step
                        // follows BreakStep(15) and gets none.
                        warnBeforeExercise = !afterBreak;
                    }
                }

                if(warnBeforeExercise)
                {
                    items.add(index, new ExercisePreparationStep(
                            warningReps, step.exerciseNumber));
                    // Skips the exercise that the insert shifted right; with the loop's increment
                    // the next check lands on the following original step instead of the same
                    // exercise again.
                    index++;
                }
            }
        }

        // Jeśli przygotowanie do treningu jest różne od 0
        if(duration != 0)
            items.add(0, new WorkoutPreparationStep(duration));

        items.add(new FinishStep());

        // Recomputes after the insertions above, which the constructor's calculateDurations did
        // not see.
        level.calculateDurations(context);


        return level;
    }
}
