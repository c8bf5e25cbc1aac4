/*
 * Base for table adapters: each call gets the shared LevelDatabase helper, runs one SQLite
 * operation while holding a lock common to every adapter instance, and returns the raw result.
 */
package com.drabedex.abs.ii.lib.workout.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public abstract class DbAdapter
{
    Context context;
    private final String tag = "ProtectedDbAdapter";
    private static String SYNC_LOCK = "sync";

    public DbAdapter(Context context)
    {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert; the helper is closed right
     * after, so the next call reopens the database.
     */
    public final synchronized long insert(String tableName, ContentValues contentValues)
    {
        synchronized (SYNC_LOCK)
        {
            long rowId = LevelDatabase.getInstance(context).getWritableDatabase().insert(tableName, null, contentValues);
            LevelDatabase.getInstance(context).close();

            return rowId;
        }
    }

    public final int update(String table, ContentValues values, String whereClause, String[] whereArgs)
    {
        synchronized (SYNC_LOCK) {
            int count = LevelDatabase.getInstance(context).getWritableDatabase().update(table, values, whereClause, whereArgs);
            LevelDatabase.getInstance(context).close();
            return count;
        }
    }

    /**
     * Runs a DISTINCT query with no grouping, ordering or limit and leaves the helper open; the
     * caller owns the returned Cursor and has to close it.
     */
    public final Cursor query(String table, String[] columns, String selection, String[] selectionArgs)
    {
        synchronized (SYNC_LOCK) {
            return LevelDatabase.getInstance(context).getReadableDatabase().query(
                    true, table, columns, selection, selectionArgs, null, null,  null, null);
        }
    }
}
