/*
 * Serves a fixed Integer array to a picker, one NumberPickerElement per position, with lookup by
 * equality.
 */
package com.drabedex.ui.picker.number;

import com.drabedex.ui.picker.PickerAdapter;
import com.drabedex.ui.picker.PickerElement;
import com.drabedex.ui.picker.PickerView;

public final class NumberArrayAdapter extends PickerAdapter<Integer> {
    /**
     * Holds the caller's array itself, not a copy; CustomNumberPickerInput reads it directly
     * through package access.
     */
    Integer[] values;

    @Override
    public final PickerElement createElement(int index, PickerView picker) {
        Integer value = this.values[index];
        return new NumberPickerElement(picker, index, value.intValue());
    }

    public NumberArrayAdapter(Integer[] values) {
        this.values = values;
    }

    @Override
    public final int getCount() {
        return this.values.length;
    }

    @Override
    public final int indexOf(Integer value) {
        // Linear scan using equals, so duplicates resolve to the first index and an absent or null
        // value gives -1; elements must be non-null.
        int index = 0;

        while(true) {
            if(index < this.values.length) {
                if(!this.values[index].equals(value)) {
                    ++index;
                    continue;
                }
                break;
            }

            index = -1;
            break;
        }

        return index;
    }
}
