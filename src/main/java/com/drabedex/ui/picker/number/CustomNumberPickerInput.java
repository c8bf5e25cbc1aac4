/*
 * Turns typed digits into a selection on a CustomNumberPicker: parse reads an Integer,
 * getMaxLength sizes input to the longest listed value, and commit selects an exact match or else
 * the first value whose digits begin with the entry.
 */
package com.drabedex.ui.picker.number;

import com.drabedex.ui.picker.PickerInput;
import com.drabedex.ui.picker.PickerView;

public final class CustomNumberPickerInput extends PickerInput {
    @Override
    public final Object parse(String text) {
        return Integer.valueOf(text);
    }

    @Override
    public final PickerView getPicker() {
        return (CustomNumberPicker)super.getPicker();
    }

    /**
     * Length of the longest decimal string among the values, minus sign included; for 0, 250, 500,
     * 750 this is 3, and an empty array gives 0.
     */
    @Override
    public final int getMaxLength() {
        NumberArrayAdapter adapter = ((CustomNumberPicker)super.getPicker()).getAdapter();
        int maxLength = 0;
        Integer[] values = adapter.values;
        int count = values.length;

        for(int i = 0; i < count; ++i) {
            Integer value = values[i];
            int length = Integer.toString(value.intValue()).length();
            if(length > maxLength) {
                maxLength = length;
            }
        }

        return maxLength;
    }

    @Override
    public final void commit() {
        NumberArrayAdapter adapter = ((CustomNumberPicker)super.getPicker()).getAdapter();
        CustomNumberPicker picker = (CustomNumberPicker)super.getPicker();
        Integer entered = (Integer)this.parseValue();
        int foundIndex = adapter.indexOf(entered);
        int i;
        // The exact match is tried first, so an entry equal to some value wins even when an
        // earlier value merely starts with the same digits.
        if(foundIndex == -1) {
            // No exact match: select the first value starting with the entered digits
            Integer[] values = adapter.values;
            int count = values.length;

            for(i = 0; i < count; ++i) {
                Integer value = values[i];
                // Compares decimal strings: entering 5 picks 500 at index 2, 25 picks 250, and 9
                // matches nothing.
                if(Integer.toString(value.intValue()).startsWith(Integer.toString(entered.intValue()))) {
                    foundIndex = i;
                    break;
                }
            }
        }

        // With no match the selection stays as it was; invalidate requests a redraw for the new
        // index.
        if(foundIndex != -1) {
            picker.setSelectedIndex(foundIndex);
            picker.invalidate();
        }

    }
}
