package com.drabedex.abs.ii.lib.workout.database.levels;

import android.content.ContentValues;
import android.content.Context;

import com.drabedex.abs.ii.lib.workout.database.DbAdapter;
import com.drabedex.abs.ii.lib.workout.levels.progress.LevelProgress;

public final class LevelDbAdapter extends DbAdapter
{
    public LevelDbAdapter(Context context)
    {
        super(context);
    }

    /**
     * Leaves out _id so that autoincrement assigns it on insert. The keys must match the column
     * names created in LevelDatabase.
     */
    public static ContentValues toContentValues(LevelProgress object)
    {
        ContentValues contentValues = new ContentValues();

        contentValues.put("levelindex", object.levelIndex);
        contentValues.put("started", object.started);
        contentValues.put("lastworkoutdate", object.lastWorkoutDate);
        contentValues.put("timescompleted", object.timesCompleted);

        return contentValues;
    }
}
