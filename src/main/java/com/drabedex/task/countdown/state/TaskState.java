package com.drabedex.task.countdown.state;

import android.content.Context;

/**
 * Contains data about the task.
 */
public final class TaskState {

    /**
     * Returns true if countdown task is currently running.
     */
    public static boolean isRunning(Context context) {
        // Both flags default to true, so a task with no stored state counts as not running.
        return !context.getSharedPreferences("task_state", Context.MODE_PRIVATE).getBoolean("isPaused", true)
                && !context.getSharedPreferences("task_state", Context.MODE_PRIVATE).getBoolean("isStopped", true);
    }
}
