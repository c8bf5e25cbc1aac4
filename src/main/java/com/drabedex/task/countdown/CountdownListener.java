package com.drabedex.task.countdown;

/**
 * Called on each countdown tick; no time value is passed.
 */
public interface CountdownListener
{
    void onTick();
}
