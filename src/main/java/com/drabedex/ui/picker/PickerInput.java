package com.drabedex.ui.picker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.drabedex.ui.picker.keyboard.DigitKeyListener;

/**
 * Read user input :)
 * <p>
 *     This overridable class is used for input from the keyboard for PickerView.
 *     You have to override 2 methods {@link #getMaxLength()} and {@link #parse(String)}.
 * </p>
 */
public abstract class PickerInput<T>
{
    /** Keyboard, associated with this input field.*/
    public DigitKeyListener keyboard;
    /** Cursor position.*/
    public int          cursor = 0;
    /** Input text.*/
    public StringBuffer text   = new StringBuffer();
    /** Return max text length of InputField. Override this method.*/
    public abstract int getMaxLength();
    /**
     * Transforms a string of characters to a digit. Override this method
     * @param value text string
     * @return T value of the text
     */
    public abstract T   parse(String value);

    /**
     * Set by setPickerInput and replaced on each activation with a left-aligned copy of the picker
     * text paint.
     */
    Paint               paint;
    public PickerView<T> picker;

    public final boolean isVisible()
    {
        return picker.getVisibility() == View.VISIBLE;
    }

    /**
     * Get the assigned picker view.
     * @return picker view
     */
    public PickerView<T> getPicker()
    {
        return picker;
    }

    /**
     * Baseline y centres the text box vertically. For example, height 60, ascent -20 and descent 5
     * give y = 37.5.
     */
    public final void draw(Canvas canvas, float width, float height)
    {
        paint.setAlpha(255);
        int ascent  = (int) paint.ascent();
        int descent = (int) paint.descent();

        float textWidth = paint.measureText(text.toString());
        int   length = text.length();
        float y = ((height - ascent - descent) * 0.5f);
        float x = (width * 0.5f) - textWidth * 0.5f;

        // Loops over the max length rather than the text, so the cursor also shows after the last
        // character.
        for(int i = 0; i < getMaxLength(); i ++)
        {
            if(i == cursor)
                canvas.drawLine(x, y + ascent, x, y + descent, paint);

            if(i < length)
            {
                String character = text.substring(i, i + 1);
                canvas.drawText(character, x, y, paint);
                x += (paint.measureText(character) + 2);
            }
        }
    }

    public final T parseValue()
    {
        String str = text.toString();
        // Placeholder underscores are stripped. With nothing typed, the current picker value is
        // kept and parse is never called with an empty string.
        str = str.replace("_", "");
        if(TextUtils.isEmpty(str))
        {
            return picker.getValue();
        }
        else
            return parse(str);
    }

    /** Returns true while the cursor is before the end of the text. */
    public final boolean hasRoom()
    {
        return cursor < getMaxLength();
    }

    /** Creates a placeholder for the input text.
     * @return text placeholder
     */
    private StringBuffer createPlaceholder()
    {
        int       textLimit = getMaxLength();
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < textLimit; i ++)
            sb.append("_");
        return sb;
    }

    /**
     * Enables the input mode or leaves it and commits the value.
     * @param active true to start the input mode, false to commit the input
     */
    public final void setActive(boolean active)
    {
        if(active)
        {
            paint = new Paint(picker.getStyle().textPaint);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStrokeWidth(2);

            // The cursor is clamped into 0..maxLength-1, then the text is reset to maxLength
            // underscores; for example, a max of 3 gives "___".
            if(cursor >= getMaxLength())
                cursor = getMaxLength() - 1;
            else if(cursor < 0)
                cursor = 0;

            PickerView.prepare();
            text = createPlaceholder();
        }
        else
        {
            // Leaving input mode commits the typed value.
            commit();
        }
        picker.invalidate();
    }

    public void commit()
    {
        // The parsed value is mapped back to an index through adapter.indexOf.
        picker.setSelectedValue(parseValue());
        picker.invalidate();
    }
}
