/*
 * Feeds keypad presses into a chain of picker inputs, keeping the active input in selection and
 * redrawing its picker after every key. The order of the inputs list decides where next moves, and
 * moving past the last input clears the selection.
 */
package com.drabedex.ui.picker.keyboard;

import com.drabedex.ui.picker.PickerInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Types keypad digits into the picker inputs registered with one KeyboardView. Digits fill the
 * active input from its cursor; back steps the cursor back, and next (or a filled input) commits
 * the input and moves on to the next registered one.
 */
public final class DigitKeyListener implements KeyPressListener
{
    public List<PickerInput> inputs    = new ArrayList<PickerInput>();
    public Selection         selection = new Selection();
    public KeyboardView      view;

    public DigitKeyListener(KeyboardView view)
    {
        this.view = view;
    }

    @Override
    public void onKeyPressed(KeyPress key)
    {
        PickerInput input = selection.input;
        // Keys pressed while no input is active are dropped.
        if (input == null)
            return;

        String digit = key.getDigit();
        if (digit != null)
        {
            // Overwrites the character under the cursor, then advances the cursor. For example,
            // text "___" with cursor 0 and key 4 gives "4__" and cursor 1; once hasRoom reports
            // false, next moves on to the following input.
            input.text.replace(input.cursor, input.cursor + 1, digit);
            input.cursor++;
            if (!input.hasRoom())
                next();
        }
        else if (key.keyId == KeyPress.KEY_BACK)
        {
            // Back moves the cursor first and then blanks that position, so "45_" with cursor 2
            // becomes "4__" with cursor 1. At cursor 0 it blanks the first character without
            // moving.
            if (input.cursor > 0)
                input.cursor--;
            input.text.replace(input.cursor, input.cursor + 1, "_");
        }
        else if (key.keyId == KeyPress.KEY_NEXT)
            next();
        input.picker.invalidate();
    }

    /** Commits the active input and activates the next registered one, if any. */
    private void next()
    {
        selection.input.setActive(false);
        int index = selection.index + 1;
        if (index < inputs.size())
        {
            selection.index = index;
            inputs.get(index).cursor = 0;
            selection.activate(inputs.get(index));
        }
        else
        {
            selection.input = null;
            selection.index = -1;
        }
    }

    /** The input that receives the keys, and its position in inputs. */
    public static final class Selection
    {
        public PickerInput input;
        public int         index = -1;

        public void activate(PickerInput input)
        {
            this.input = input;
            input.setActive(true);
        }
    }
}
