/*
 * Times the end-of-workout step purely from the cached "ak" value, rounded up to 250 ms, e.g. 1900
 * gives 2000 and 0 gives 0. Its priority is END_OF_WORKOUT (4).
 */
package com.drabedex.abs.ii.lib.steps;

import android.content.Context;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.lib.tts.SpeechCache;

public final class FinishStep extends Step {

	@Override
	public final long getTimeLeft(Context context) {
		return roundUpTo250(SpeechCache.getInstance(context).getValue("ak"));
	}
	
	@Override
	public final int getPriority() {
		return StepType.END_OF_WORKOUT.value;
	}

	@Override
	public final String getLabel(Context context) {
		return LocalizedStrings.getString(StringIds.EniOxWshkdln, context);
	}

}
