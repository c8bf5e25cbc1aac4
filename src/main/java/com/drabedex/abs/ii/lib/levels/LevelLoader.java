/*
 * Loads one row from the "levels" table by its levelindex and turns it into a LevelRecord. A
 * missing row closes the cursor and throws LevelNotFoundException; if several rows match, only the
 * first is used.
 */
package com.drabedex.abs.ii.lib.levels;

import android.content.Context;
import android.database.Cursor;

import com.drabedex.abs.ii.lib.data.model.level.LevelRecord;
import com.drabedex.abs.ii.lib.workout.database.levels.LevelColumns;
import com.drabedex.abs.ii.lib.workout.database.levels.LevelDbAdapter;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;

public final class LevelLoader {
	public static LevelRecord loadLevel(LevelId levelId, Context context) throws LevelNotFoundException {
		LevelRecord level = null;
		LevelDbAdapter levelDbAdapter = new LevelDbAdapter(context);
		
		Cursor cursor = levelDbAdapter.query("levels", LevelColumns.COLUMNS, "levelindex = ?", new String[]{Integer.toString(levelId.index)});
        // moveToFirst is false for an empty result, and nulling the cursor routes that case to the
        // throw below.
        if(!cursor.moveToFirst())
        {
            cursor.close();
            cursor = null;
        }

		if (cursor == null) {
			throw new LevelNotFoundException();
		}
		if(cursor.moveToFirst()) {
			level = new LevelRecord(cursor);
		}
		cursor.close();

		if (level == null) {
			throw new LevelNotFoundException();
		}
		return level;		
	}
}
