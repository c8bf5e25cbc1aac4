/*
 * Shows the stages of one workout level as a numbered list. Subclasses choose the level through
 * getLevel. onCreateView inflates the layout and attaches a StageAdapter, which builds the level
 * through LevelFactory when it is constructed and then loads each stage on demand into a
 * WorkoutStageView.
 */
package com.drabedex.abs.ii.lib.levels2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.drabedex.abs.ii.control.WorkoutStageView;
import com.drabedex.abs.ii.lib.ResourceIds.LayoutIds;
import com.drabedex.abs.ii.lib.ResourceIds.ViewIds;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.task.countdown.CountdownException;
import com.drabedex.task.countdown.info.CountdownInfo;

public abstract class LevelListFragment extends Fragment
{
	 private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup group = (ViewGroup) inflater.inflate(LayoutIds.rbx_xkewmten_ptcvl, container, false);

		listView = (ListView) group.findViewById(ViewIds.vxjrubwuDtjwomeazos_dbwj);
        // Constructing the adapter runs its field initializers, so getLevel and getActivity are
        // called at this point.
        listView.setAdapter(new StageAdapter());

		return group;
	}

	private final class StageAdapter extends BaseAdapter
    {
        private final BaseLevel list = LevelFactory.createLevel(getLevel(), getActivity());
        /**
         * The count is read once, so the list length stays fixed for the life of this adapter.
         */
        private final int count = list.getCount();

        @Override
        public final int getCount()
        {
            return count;
        }

        @Override
        public final Object getItem(int position)
        {
            // Loads the stage again on every call; the result is null if loading fails.
            return loadStage(position);
        }

        // Returns null when the stage cannot be loaded.
        private CountdownInfo loadStage(int position)
        {
            CountdownInfo stage = null;
            try {
                stage = list.getItem(position);
            } catch (CountdownException e) {
                e.printStackTrace();
            }
            return stage;
        }

        @Override
        public final long getItemId(int position)
        {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
	    {
		    CountdownInfo stage = loadStage(position);

            WorkoutStageView item;
		    // Reuses the recycled view only when it is a WorkoutStageView. In every other case,
		    // including when it is null, a new view is created.
		    if (convertView != null & convertView instanceof WorkoutStageView)
                item = (WorkoutStageView) convertView;
            else
	            item = new WorkoutStageView(getActivity());

            // Numbering is 1-based: position 0 is shown as 1.
            item.setOrder(position + 1);
            // stage may be null here when loading it failed.
            item.setWorkoutStage(stage);

	        return item;
        }
    }

	public abstract LevelId getLevel();
}
