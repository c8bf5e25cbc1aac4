/*
 * Draws one integer as text inside a picker cell, measuring itself with the picker style's text
 * paint and recomputing its text origin whenever bounds are set.
 */
package com.drabedex.ui.picker.number;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.drabedex.ui.picker.PickerElement;
import com.drabedex.ui.picker.PickerView;

public final class NumberPickerElement extends PickerElement {
    private final int ascent;
    private final int descent;
    /**
     * The style's own Paint object, so any change to it reaches every element sharing it.
     */
    private Paint paint;
    private int value;
    private String text;
    private float textX;
    private float textY;

    @Override
    public final Object getValue() {
        return value;
    }

    public NumberPickerElement(PickerView<Integer> picker, int index, int value) {
        super(picker, index);
        this.paint = picker.getStyle().textPaint;
        this.value = value;
        this.text = Integer.toString(this.value);
        // Ascent and descent are read once here, while measureHeight reads the paint's text size
        // each time it is called.
        this.ascent = (int)this.paint.ascent();
        this.descent = (int)this.paint.descent();
    }

    @Override
    public final int measureHeight() {
        return (int)this.paint.getTextSize();
    }

    @Override
    public final int measureWidth() {
        return (int)this.paint.measureText(this.text);
    }

    @Override
    public final void setBounds(float left, float top, float right, float bottom) {
        // textX and textY come from the inherited width and height after this call and add no left
        // or top, so they are offsets within the element's own box.
        super.setBounds(left, top, right, bottom);
        // Center the text vertically on its baseline and horizontally
        this.textY = (this.height - this.ascent - this.descent) * 0.5F;
        this.textX = this.width * 0.5F;
    }

    @Override
    public final void draw(Canvas canvas) {
        // drawText places the string relative to x by the paint's alignment, so the midpoint
        // centers it only when that alignment is centered.
        canvas.drawText(this.text, this.textX, this.textY, this.paint);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NumberPickerElement{mIndex=");
        builder.append(this.index);
        builder.append(", mValue=");
        builder.append(this.text);
        builder.append(", mLeft=");
        builder.append(this.left);
        builder.append(", mTop=");
        builder.append(this.top);
        builder.append(", mRight=");
        builder.append(this.right);
        builder.append(", mBottom=");
        builder.append(this.bottom);
        builder.append('}');
        return builder.toString();
    }
}
