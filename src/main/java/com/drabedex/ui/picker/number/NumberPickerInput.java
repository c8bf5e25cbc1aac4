/*
 * Parses typed text as an Integer for a NumberPicker and sizes the input field from the range's
 * upper bound.
 */
package com.drabedex.ui.picker.number;

import com.drabedex.ui.picker.PickerInput;
import com.drabedex.ui.picker.PickerView;

public final class NumberPickerInput extends PickerInput {
    @Override
    public final Object parse(String text) {
        return Integer.valueOf(text);
    }

    @Override
    public final PickerView getPicker() {
        return (NumberPicker)super.getPicker();
    }

    @Override
    public final int getMaxLength() {
        // Only maxValue is measured: the default 99 allows 2 characters.
        return Integer.toString(((NumberPicker)super.getPicker()).getAdapter().maxValue).length();
    }
}
