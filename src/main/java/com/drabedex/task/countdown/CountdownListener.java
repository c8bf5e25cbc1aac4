package com.drabedex.task.countdown;

/**
 * Asks the countdown to pause.
 */
public interface CountdownListener
{
    void pause();
}
