/*
 * Array adapter that shows each item as a text row with a radio button, which is checked only on
 * the row at checkedPosition.
 */
package com.drabedex.preference.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabedex.preference.PreferenceResources;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public final class SingleChoiceAdapter<T> extends BaseArrayAdapter<T> {

    /**
     * Nothing in this adapter changes it; rows show a new value only when they are bound again.
     */
    public int checkedPosition;

    public SingleChoiceAdapter(Context context, int layoutResourceId,  T[] objects) {
        super(context, layoutResourceId, objects);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SingleChoiceViewHolder holder;
        if (convertView == null) {
            // getView always inflates this fixed single-choice layout; the layoutResourceId given
            // to the constructor only reaches ArrayAdapter.
            convertView = LayoutInflater.from(getContext()).inflate(PreferenceResources.Layouts.preference_simple_list_item_single_choice_material, parent, false);
            holder = new SingleChoiceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SingleChoiceViewHolder) convertView.getTag();
        }
        // The checked state is reset on every bind, since a recycled row may still be checked from
        // another position.
        holder.radioButton.setChecked(position == checkedPosition);

        T object = getItem(position);
        // CharSequence items are set directly so that styled text keeps its spans; any other item
        // is shown through toString.
        if (object instanceof CharSequence)
            holder.textView.setText((CharSequence) object);
        else
            holder.textView.setText(object.toString());
        TypefaceUtils.setTypefaceSafe(holder.textView,
                RobotoRegular.getTypeface(
                        getContext()));

        return convertView;
    }

    public final class SingleChoiceViewHolder {
        public RadioButton radioButton;
        public TextView    textView;

        public SingleChoiceViewHolder(View view) {
            textView = (TextView) view.findViewById(android.R.id.text1);
            radioButton = (RadioButton) view.findViewById(android.R.id.checkbox);
        }
    }
}
