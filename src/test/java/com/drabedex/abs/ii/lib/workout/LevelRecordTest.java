package com.drabedex.abs.ii.lib.workout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.drabedex.abs.ii.lib.data.model.level.LevelRecord;
import com.drabedex.abs.ii.lib.levels.LevelLoader;
import com.drabedex.abs.ii.lib.levels.LevelNotFoundException;
import com.drabedex.abs.ii.lib.workout.database.levels.LevelDbAdapter;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelRecordTest
{
    @Test(expected = LevelNotFoundException.class)
    public void recordIsSavedUpdatedAndLoadedFromTableLevels() throws LevelNotFoundException
    {
        Context context = RuntimeEnvironment.getApplication();
        LevelRecord record = new LevelRecord(LevelId.LEVEL_3);
        record.createdAt = 1000L;
        record.lastUsedAt = 2000L;
        record.useCount = 1;
        LevelDbAdapter adapter = new LevelDbAdapter(context);
        adapter.insert2("levels", LevelDbAdapter.toContentValues(record));

        LevelRecord loaded = LevelLoader.loadLevel(LevelId.LEVEL_3, context);
        loaded.lastUsedAt = 3000L;
        loaded.useCount++;
        adapter.update2("levels", LevelDbAdapter.toContentValues(loaded), "_id = ? ", new String[]{Long.toString(loaded.id)});

        loaded = LevelLoader.loadLevel(LevelId.LEVEL_3, context);
        assertEquals(3, loaded.levelIndex);
        assertEquals(1000L, loaded.createdAt);
        assertEquals(3000L, loaded.lastUsedAt);
        assertEquals(2, loaded.useCount);
        LevelLoader.loadLevel(LevelId.LEVEL_4, context);
    }
}
