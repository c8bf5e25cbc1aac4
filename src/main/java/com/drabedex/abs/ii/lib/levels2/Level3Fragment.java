/*
 * Level list screen whose stages come from LevelId.LEVEL_3 through getLevel.
 */
package com.drabedex.abs.ii.lib.levels2;

import com.drabedex.abs.ii.lib.workout.levels.LevelId;

public final class Level3Fragment extends LevelListFragment
{
	@Override
	public final LevelId getLevel()
	{
		return LevelId.LEVEL_3;
	}
}
