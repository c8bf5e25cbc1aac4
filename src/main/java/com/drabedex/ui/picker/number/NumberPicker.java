/*
 * Picker over a contiguous integer range, 1 to 99 from RangeNumberAdapter's defaults, whose typed
 * input is limited by the maximum's digit count.
 */
package com.drabedex.ui.picker.number;

import android.content.Context;
import android.util.AttributeSet;

import com.drabedex.ui.picker.PickerView;

public class NumberPicker extends PickerView<Integer> {
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setAdapter(new RangeNumberAdapter());
        this.setPickerInput(new NumberPickerInput());
    }

    @Override
    public RangeNumberAdapter getAdapter() {
        return (RangeNumberAdapter)super.getAdapter();
    }

    /**
     * Both setters write the adapter's bound directly and call refresh only on a real change;
     * nothing checks min against max, so min 100 with max 99 yields a count of 0.
     */
    public void setMax(int max) {
        RangeNumberAdapter adapter = this.getAdapter();
        if(adapter.maxValue != max) {
            adapter.maxValue = max;
            adapter.refresh();
        }

    }

    public void setMin(int min) {
        RangeNumberAdapter adapter = this.getAdapter();
        if(adapter.minValue != min) {
            adapter.minValue = min;
            adapter.refresh();
        }

    }
}
