/*
 * Times a break step in milliseconds from its seconds field and, when breaks are announced, from
 * the cached "ab" value; its priority is StepType.BREAK (1).
 */
package com.drabedex.abs.ii.lib.steps;

import android.content.Context;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.lib.tts.SpeechCache;

public final class BreakStep extends Step {
	public int seconds;
	
	public BreakStep(int seconds) {
        this.seconds = seconds;
    }

	@Override
	public final long getTimeLeft(Context context) {
		// With isBreakAnnounced, the break is the longer of seconds*1000 and the rounded "ab"
		// value. Otherwise it is exactly seconds*1000.
		return PrefsDefaults.isBreakAnnounced(context) ?
				(getBreakSetting(context) > seconds * 1000L ? getBreakSetting(context) : seconds * 1000L) : seconds * 1000L;
	}
	/**
	 * Reads "ab" from SpeechCache and rounds it up to a multiple of 250, e.g. 1100 becomes 1250;
	 * with seconds = 1, getTimeLeft then returns 1250 instead of 1000.
	 */
	public static long getBreakSetting(Context context)
	{
		return roundUpTo250(SpeechCache.getInstance(context).getValue("ab"));
	}
	
	@Override
	public final int getPriority() {
		return StepType.BREAK.value;
	}
	
	@Override
	public final String getLabel(Context context)
	{
		return LocalizedStrings.getString(StringIds.nowkgnxBrtre, context);
	}
}
