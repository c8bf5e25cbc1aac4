package com.drabedex.abs.ii.lib.steps;

import com.drabedex.task.countdown.info.AbstractCountdownInfo;

public abstract class Step extends AbstractCountdownInfo {
	/**
	 * Rounds up to the next multiple of 250, e.g. 1001 becomes 1250 and 1000 stays.
	 */
	public static long roundUpTo250(long duration)
	{
		if(duration % 250 != 0)
			return duration + (250 - duration % 250);
		return duration; 
	}
}
