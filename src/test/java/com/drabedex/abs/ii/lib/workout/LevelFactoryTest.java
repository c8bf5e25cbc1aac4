package com.drabedex.abs.ii.lib.workout;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.task.countdown.info.CountdownInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelFactoryTest
{
    private static long[] steps(BaseLevel level, Context context)
    {
        long[] out = new long[level.items.size() * 2 + 1];
        int i = 0;
        for (CountdownInfo item : level.items)
        {
            out[i++] = item.getPriority();
            out[i++] = item.getTimeLeft(context);
        }
        out[i] = level.totalDuration;
        return out;
    }

    @Test
    public void buildsPreparationBreakAndFinishStepsFromDefaults()
    {
        Context context = RuntimeEnvironment.getApplication();
        BaseLevel level = LevelFactory.buildLevel(LevelId.LEVEL_1, context);
        // type, ms: workout preparation 3, exercise preparation 2, exercise 0, break 1, finish 4
        assertArrayEquals(new long[]{3, 5000, 2, 3000, 0, 37500, 1, 15000, 2, 3000, 0, 30000,
                2, 3000, 0, 50000, 2, 3000, 0, 10000, 4, 0, 159500}, steps(level, context));
    }

    @Test
    public void followsStoredSettings()
    {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("g", 0).putBoolean("j", true).putBoolean("k", true)
                .putString("c", "1000").putInt("r", 4).commit();
        BaseLevel level = LevelFactory.buildLevel(LevelId.LEVEL_1, context);
        assertArrayEquals(new long[]{0, 37500, 1, 15000, 0, 30000, 2, 4000, 0, 25000,
                2, 3000, 0, 10000, 4, 0, 124500}, steps(level, context));
    }
}
