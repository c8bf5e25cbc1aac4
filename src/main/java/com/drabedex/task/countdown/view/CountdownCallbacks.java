package com.drabedex.task.countdown.view;

/**
 * Events for each countdown.
 */
public interface CountdownCallbacks {

    /**
     * Called every second.
     */
    void onTick(long timeLeftInSeconds);

    /**
     * Called when countdown is started (only if some time is left).
     */
    void onTimerStart();

    /**
     * Called when the countdown is stopped and rewound.
     */
    void onReset();

    /**
     * Called when countdown finished without user intervention
     */
    void onFinish();
}
