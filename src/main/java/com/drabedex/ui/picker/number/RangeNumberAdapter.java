/*
 * Exposes the integers minValue to maxValue inclusive as picker positions, position i holding
 * minValue + i, and builds a NumberPickerElement for each.
 */
package com.drabedex.ui.picker.number;

import com.drabedex.ui.picker.PickerAdapter;
import com.drabedex.ui.picker.PickerElement;
import com.drabedex.ui.picker.PickerView;

public final class RangeNumberAdapter extends PickerAdapter {
    public int maxValue = 99;
    int minValue = 1;

    /**
     * Clamps out-of-range values instead of failing: with 1..99, 0 maps to 0, 150 to 98 and 42 to
     * 41.
     */
    @Override
    public final int indexOf(Object object) {
        Integer value = (Integer)object;
        if(value.intValue() < this.minValue) {
            value = Integer.valueOf(this.minValue);
        } else if(value.intValue() > this.maxValue) {
            value = Integer.valueOf(this.maxValue);
        }

        return value.intValue() - this.minValue;
    }

    @Override
    public final PickerElement createElement(int index, PickerView picker) {
        int value = index + this.minValue;
        // Valid indices are 0 to getCount() - 1; anything else, such as index 120 with size 99,
        // throws IndexOutOfBoundsException.
        if(value >= this.minValue && value <= this.maxValue) {
            return new NumberPickerElement(picker, index, value);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("size ");
            message.append(this.getCount());
            message.append(", index ");
            message.append(index);
            throw new IndexOutOfBoundsException(message.toString());
        }
    }

    @Override
    public final int getCount() {
        // Inclusive count: 99 - 1 + 1 = 99 for the defaults.
        return this.maxValue - this.minValue + 1;
    }
}
