/*
 * Holds one row of the level usage table as plain mutable fields, built either from a LevelId for
 * a new row or from a query cursor already positioned on a stored row.
 */
package com.drabedex.abs.ii.lib.data.model.level;

import android.database.Cursor;

import com.drabedex.abs.ii.lib.workout.levels.LevelId;

/**
 * One row of table "levels": the level, when it was first and last worked out, and how often.
 */
public final class LevelRecord
{
    public long id;
    public int levelIndex;
    public long createdAt;
    public long lastUsedAt;
    public int useCount;

    /**
     * Only levelIndex is set here; id, createdAt, lastUsedAt and useCount keep Java's default of 0
     * until the caller assigns them.
     */
    public LevelRecord(LevelId levelId)
    {
        levelIndex = levelId.index;
    }

    /**
     * Reads the cursor's current row, its columns in LevelColumns.COLUMNS order.
     */
    public LevelRecord(Cursor cursor)
    {
        // Columns are read by position, not by name, so a query whose projection lists them in
        // another order fills the wrong fields.
        id = cursor.getLong(0);
        levelIndex = cursor.getInt(1);
        createdAt = cursor.getLong(2);
        lastUsedAt = cursor.getLong(3);
        useCount = cursor.getInt(4);
    }
}
