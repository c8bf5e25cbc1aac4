package com.drabedex.task.countdown.info;

import android.content.Context;

/**
 * Time left is in milliseconds, unlike CountdownCallbacks.onTick, which takes seconds.
 */
public interface CountdownInfo {
    /**
     * Returns milliseconds left to end.
     */
    long getTimeLeft(Context context);

    /**
     * Priority. The higher the value, the more important the countdown is.
     */
    int getPriority();

    /**
     * Returns label for NEXT value of countdown.
     * eg. "Now: <something>\nNext: <something>.
     * Each application decides what that would be.
     */
    String getLabel(Context context);
}
