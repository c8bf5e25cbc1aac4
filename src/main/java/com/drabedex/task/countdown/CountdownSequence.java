/*
 * Holds an ordered list of countdown items and derives their durations. calculateDurations asks
 * each item for its time left, storing per-item values in durations and their sum in
 * totalDuration, so it must be rerun after the items change. add appends an item with a 1-based
 * position counter. getItem turns an out-of-range index into a CountdownException.
 */
package com.drabedex.task.countdown;

import android.content.Context;

import com.drabedex.task.countdown.info.AbstractCountdownInfo;
import com.drabedex.task.countdown.info.CountdownInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class CountdownSequence
{
	long[] durations;

	private Context   context;
	private List<Integer> positions;
	private boolean   started = false;
	public List<CountdownInfo> items;
	public long      totalDuration;

	public CountdownSequence(Context context) {
		this.context = context;
		items        = new ArrayList<CountdownInfo>();
		positions    = new ArrayList<Integer>();
	}

	public final CountdownInfo getItem(int position) throws CountdownException {
		try {
			return items.get(position);
		}
		catch(IndexOutOfBoundsException e) {
			throw new CountdownException();
		}
	}

	public String getLabel(Context context) {
		return "";
	}

	public final void calculateDurations(Context context) {

		this.totalDuration = 0;
		// Reallocated on each call; an empty list gives a zero-length array and a total of 0.
		durations = new long[items.size()];

		for (int i = 0; i<items.size();i++) {
			durations[i] = this.items.get(i).getTimeLeft(context);
			totalDuration += durations[i];
		}
	}

	public final int getCount() {
		return this.items.size();
	}

	public final void add(AbstractCountdownInfo item) {
        items.add(item);

        // Three adds leave positions as 1, 2, 3.
        if(positions.size()==0)
            positions.add(1);
        else
            positions.add(positions.get(positions.size()-1)+1);
    }

	public final void start() {
		if(!started) {
            started = true;
        }
	}
}
