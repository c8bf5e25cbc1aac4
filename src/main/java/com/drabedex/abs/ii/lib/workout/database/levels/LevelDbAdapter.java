/*
 * Table adapter for the levels table, built on DbAdapter's locked insert, update and query calls.
 */
package com.drabedex.abs.ii.lib.workout.database.levels;

import android.content.ContentValues;
import android.content.Context;

import com.drabedex.abs.ii.lib.workout.database.DbAdapter;
import com.drabedex.abs.ii.lib.data.model.level.LevelRecord;

public final class LevelDbAdapter extends DbAdapter
{
    public LevelDbAdapter(Context context)
    {
        super(context);
    }

    /**
     * Fills the four NOT NULL columns from a LevelRecord and leaves out _id, so an insert lets
     * SQLite assign it.
     */
    public static ContentValues toContentValues(LevelRecord record)
    {
        ContentValues contentValues = new ContentValues();

        contentValues.put("levelindex", record.levelIndex);
        contentValues.put("started", record.createdAt);
        contentValues.put("lastworkoutdate", record.lastUsedAt);
        contentValues.put("timescompleted", record.useCount);

        return contentValues;
    }
}
