/*
 * Base for each level's countdown sequence; subclasses add their steps and name their LevelId,
 * which supplies the label.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.task.countdown.CountdownSequence;

public abstract class BaseLevel extends CountdownSequence
{
    public BaseLevel(Context context)
    {
        super(context);
    }

    @Override
    public final String getLabel(Context context)
    {
        return getLevel().getLabel(context);
    }

    protected abstract LevelId getLevel();
}
