/*
 * Base class for one drawable picker item: subclasses supply its value, measured size and drawing,
 * while PickerView places it through setBounds during layout and flags it through setSelected when
 * the selection moves.
 */
package com.drabedex.ui.picker;

import android.graphics.Canvas;

public abstract class PickerElement<T>
{
    public float width, height;
    public float   left, top, right, bottom;

    public int         index;
    protected boolean  selected = false;
    protected PickerView<T> picker;

    public PickerElement(PickerView<T> picker, int index)
    {
        this.index = index;
        this.picker = picker;
    }

    abstract public T   getValue();
    abstract public int measureHeight();
    abstract public int measureWidth();
    abstract public void draw(Canvas canvas);

    public void setBounds(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Width and height are derived from the edges, e.g. left 10 and right 70 give width 60;
        // the fields are public, so setting an edge directly leaves them stale.
        this.width = this.right - this.left;
        this.height = this.bottom - this.top;
    }

    public final void setSelected(boolean selected){this.selected = selected;}
}
