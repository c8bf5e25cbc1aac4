/*
 * Base for exercise pages. onCreateView inflates a list whose header holds the title and a note,
 * builds one ExerciseItem per description string id numbered from 1., then calls configureItems so
 * subclasses can set images, labels and the note before the adapter is attached. Subclasses supply
 * the title id, the description ids and configureItems. getExercise and setNote depend on state
 * created in onCreateView, so they work only from configureItems onward. ExerciseAdapter reads the
 * items array directly and renders each item into a reused or new ExerciseItemView.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.abs.ii.control.ExerciseItemView;
import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public abstract class ExerciseBaseFragment extends Fragment {
    /**
     * Valid only once onCreateView has built items, and only for 0 <= index < number of description
     * ids. Before that, items is null.
     */
    public final ExerciseItem getExercise(int index){
        // An out-of-range index throws a RuntimeException that includes the bad index, for example
        // 7 on a seven-item page.
        if(index<0 || index>=items.length)
            throw new RuntimeException("getExerciseDescription(int index) > incorrect index = " + index);

        return items[index];
    }

    private TextView noteView;

    public final void setNote(String note){
        // Requires onCreateView to have found noteView; setting a note also makes the view
        // visible, and nothing here hides it again.
        noteView.setText(note);
        noteView.setVisibility(View.VISIBLE);
    }

    protected abstract int getTitleResId();
    protected abstract int[] getDescriptionResIds();

    private ExerciseItem[] items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup exerciseView = (ViewGroup) inflater.inflate(ResourceIds.Layouts.rbx_xkewmten_imlicnswwiicgzjqmdu, container, false);
        listView = (ListView)exerciseView.findViewById(ResourceIds.Ids.vxjrubwuDtjwomeazos_dbwj);
        // Inflated with a null parent because the ListView takes it as a header, not as a child of
        // the container.
        View headerView = inflater.inflate(ResourceIds.Layouts.rbx_xkewmten_imlicnswwiicgzjqmdu_hjavxv, null);
        listView.addHeaderView(headerView);

        titleView = (TextView)headerView.findViewById(ResourceIds.Ids.vxjrubwuDtjwomeazos_lqxNabv);
        titleView.setText(LocalizedStrings.getString(getTitleResId(), getActivity()));
        TypefaceUtils.setTypefaceSafe(titleView, RobotoRegular.getTypeface(getActivity()));

        noteView = (TextView)headerView.findViewById(ResourceIds.Ids.vxjrubwuDtjwomeazos_lqxAdsznfschcIsfg);
        TypefaceUtils.setTypefaceSafe(noteView, RobotoRegular.getTypeface(getActivity()));

        int[] stringIds = getDescriptionResIds();
        items = new ExerciseItem[stringIds.length];
        // Labels are one-based: description index 0 gets "1." and index 6 gets "7."; an empty id
        // array yields an empty list.
        for(int i = 0; i< stringIds.length; ++i)
            items[i] = new ExerciseItem(Integer.toString(i+1)+".", LocalizedStrings.getString(stringIds[i], getActivity()));
        // Must run after the items exist and before the adapter is set, so subclass changes appear
        // on the first draw.
        configureItems();

        listView.setAdapter(new ExerciseAdapter());
        return exerciseView;
    }

    protected abstract void configureItems();

    /** Adapter listy wyświetlającej informacje o ćwiczeniu. */
    private final class ExerciseAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return items.length;
        }

        @Override
        public final Object getItem(int index) {
            return items[index];
        }

        @Override
        public final long getItemId(int index) {
            // The position serves as the item id.
            return index;
        }

        @Override
        public final View getView(int index, View convertView, ViewGroup parent) {
            ExerciseItem item = items[index];

            ExerciseItemView view;
            // A recycled view is reused only if it is an ExerciseItemView; otherwise a new one is
            // created for the activity.
            if (convertView != null & convertView instanceof ExerciseItemView) {
                view = (ExerciseItemView) convertView;
            } else {
                view = new ExerciseItemView(getActivity());
            }

            // Both images are reset to hidden first, so a recycled row shows no image left from
            // the item it displayed before.
            view.exerciseImage.setVisibility(View.GONE);
            view.exerciseSecondImage.setVisibility(View.GONE);
            view.setDescription(item.description);
            view.setOrder(item.order);
            // -1 marks no image; any other value is passed on as a drawable resource id.
            if (item.imageRes != -1)
                view.setExerciseImage(item.imageRes);

            if (item.secondImageRes != -1)
                view.setExerciseSecondImage(item.secondImageRes);

            return view;
        }
    }

    /**
     * Plain holder with package-private fields, so subclasses in this package set them directly
     * through getExercise.
     */
    public final class ExerciseItem {
        public ExerciseItem(String order, String description) {
            this.order = order;
            this.description = description;
        }

        String description;
        String order;
        int imageRes = -1;
        int secondImageRes = -1;
    }

    private ListView listView;
    private TextView titleView;
}
