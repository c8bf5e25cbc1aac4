/*
 * Column names of the levels table, in the order LevelDatabase creates them.
 */
package com.drabedex.abs.ii.lib.workout.database.levels;

public final class LevelColumns
{
    public static final String[] COLUMNS =
    {
        "_id",
        "levelindex",

        "started",
        "lastworkoutdate",
        "timescompleted",
    };
}
