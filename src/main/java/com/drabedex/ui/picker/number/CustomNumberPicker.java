/*
 * Builds a picker over the fixed values 0, 250, 500 and 750, pairing an array adapter for display
 * with an input handler that resolves typed text against those values.
 */
package com.drabedex.ui.picker.number;

import android.content.Context;
import android.util.AttributeSet;

import com.drabedex.ui.picker.PickerView;

public class CustomNumberPicker extends PickerView<Integer> {
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setAdapter(new NumberArrayAdapter(new Integer[]{0, 250, 500, 750}));
        this.setPickerInput(new CustomNumberPickerInput());
    }

    @Override
    public NumberArrayAdapter getAdapter() {
        // The cast holds only while a NumberArrayAdapter is the adapter that was set.
        return (NumberArrayAdapter)super.getAdapter();
    }
}
