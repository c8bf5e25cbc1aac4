/*
 * Base for the workout's timer pages: it receives countdown ticks and the selected workout level,
 * and holds ticks back until the level is known. The parent WorkoutFragment either already has the
 * workout, so onSelected runs at once, or this page adds itself to the parent's listeners.
 * onSelected stores the level and calls onReady for subclass setup. It then replays any queued
 * tick through onTimeChanged, which subclasses override.
 */
package com.drabedex.abs.ii.lib.stage;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.drabedex.abs.ii.lib.screens.SelectionCallback;
import com.drabedex.abs.ii.lib.screens.WorkoutFragment;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.task.countdown.view.CountdownCallbacks;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseTimerFragment extends Fragment implements SelectionCallback, CountdownCallbacks
{
    /**
     * Ticks that arrived before onSelected; they are replayed and removed there.
     */
    private HashSet<PendingTask> pendingTasks = new HashSet<>();
    private BaseLevel            readyState;

    public BaseTimerFragment()
    {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the parent to be a WorkoutFragment; a page with no parent fragment
        // takes neither path.
        WorkoutFragment parent = (WorkoutFragment) getParentFragment();
        if(parent != null)
        {
            if(parent.workout != null)
            {
                onSelected(parent.workout);
            }
            else
            {
                parent.listeners.add(this);
            }
        }
    }

    @Override
    public final void onTick(final long time)
    {
        if(readyState != null)
        {
            onTimeChanged(time);
        }
        else
        {
            // Every task made here is the same anonymous class with key 1, so HashSet.add keeps
            // only the first queued tick and ignores later ones until the set is drained.
            pendingTasks.add(new PendingTask()
            {
                @Override
                public void run()
                {
                    onTimeChanged(time);
                }
            });
        }
    }

    public void onTimeChanged(long time)
    {
    }

    @Override
    public final void onSelected(BaseLevel workout)
    {
        readyState = workout;
        onReady();
        if(!pendingTasks.isEmpty())
        {
            // Iterates over a copy so that removing from pendingTasks inside the loop does not
            // disturb the iteration.
            for(PendingTask task : new ArrayList<>(pendingTasks))
            {
                task.run();
                pendingTasks.remove(task);
            }
        }
    }

    protected void onReady()
    {
    }

    /**
     * Called by the countdown when this page's stage starts running.
     */
    public void onTimerStart()
    {
    }

    /**
     * Called by the countdown when the workout is stopped and rewound.
     */
    public void onReset()
    {
    }

    protected boolean isActive()
    {
        // Activity.isDestroyed exists only from API 17, so older devices check the remaining
        // conditions without it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving() && getParentFragment() != null;
        }
        else
        {
            return getActivity() != null && !getActivity().isFinishing() && !isRemoving() && getParentFragment() != null;
        }
    }

    public class PendingTask implements Runnable
    {
        /**
         * Every instance has the same value, so equality rests only on the class check below.
         */
        int key = 1;
        @Override
        public void run()
        {

        }

        // Tasks of the same class compare equal, so at most one of each kind is queued
        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }

            if(o == null || getClass() != o.getClass())
            {
                return false;
            }

            PendingTask that = (PendingTask) o;

            return key == that.key;

        }

        @Override
        public int hashCode()
        {
            return key;
        }
    }
}
