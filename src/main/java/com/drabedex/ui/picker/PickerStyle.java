/*
 * Holds the picker's look: it reads the Picker styleable attributes over built-in defaults, loads
 * a nine-patch foreground whose padding insets the item area, and builds the text and divider
 * paints. The constructor reads the attributes before choosing the foreground and building the
 * paints, so both use the XML values. PickerView reads these package fields directly while
 * measuring, laying out and drawing, and copies textPaint for keyboard input.
 */
package com.drabedex.ui.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.drabedex.utils.system.android.fonts.RobotoLight;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.view.R;

/**
 * Picker style.
 * You can set various style options for your picker in this class.
 */
public final class PickerStyle
{
    /**
     * Built at the end of the constructor from dividerColor and dividerSize, so changing those
     * fields later does not affect it.
     */
    Paint                    dividerPaint;
    float                    dividerSize       = 1;
    int                      dividerColor      = 0x19000000;
    private Context          context;
    /**
     * Filled from the foreground nine-patch's padding in setForeground; PickerView subtracts it
     * from its size to get the item area.
     */
    Rect                     padding;
    public Paint                    textPaint;
    int                      textColor = Color.BLACK;
    int                      itemHorizontalPadding;
    int                      itemVerticalPadding;
    public Typeface              typeface = Typeface.DEFAULT;
    public int               keyboardDividerResId = R.drawable.list_divider_material_light;
    float                    textSize          = 20;
    NinePatchDrawable        background;
    NinePatchDrawable        foreground;
    int                      foregroundResId;
    /**
     * Number of cells that share the item area along the picker's axis; layout and drawing add one
     * extra element at each end.
     */
    int itemsVisible = 5;
    /**
     * Stays null when the XML gives no orientation, which the constructor and
     * PickerView.isHorizontal treat as vertical.
     */
    PickerView.Orientation   orientation;

    int verticalForegroundResId   = R.drawable.picker_vertical_foreground;
    int horizontalForegroundResId = R.drawable.picker_horizontal_foreground;
    int keyboardResId;

    public PickerStyle(Context context,  AttributeSet attrs)
    {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Defaults are given in dp and converted to whole pixels for this display, e.g. 8 dp
        // becomes 16 px at density 2.
        this.itemHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        this.itemVerticalPadding   = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        this.textSize              = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);

        // The typed array must be recycled after reading, so all attributes are read here in one
        // pass.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Picker);
        readAttributes(typedArray);
        typedArray.recycle();

        // Only an explicit HORIZONTAL picks the horizontal foreground; null or VERTICAL picks the
        // vertical one.
        if(orientation == PickerView.Orientation.HORIZONTAL)
            setForeground(horizontalForegroundResId);
        else
            setForeground(verticalForegroundResId);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        try
        {
            // If setting the typeface throws, the stack trace is printed and the default typeface
            // is used instead.
            textPaint.setTypeface(typeface);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            textPaint.setTypeface(Typeface.DEFAULT);
        }

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerSize);
    }

    /**
     * Copies only the attributes present in the XML into the fields, so absent ones keep their
     * defaults.
     */
    private void readAttributes(TypedArray a)
    {
        // getIndexCount counts only the attributes that were actually set, so the default
        // arguments below apply only if a value cannot be read.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i)
        {
            int attr = a.getIndex(i);
            if (attr == R.styleable.Picker_cxPickerKeyboard)
                keyboardResId = a.getResourceId(attr, 0);
            else if(attr == R.styleable.Picker_cxPickerItemsVisible)
                itemsVisible = a.getInt(attr, 3);
            else if(attr == R.styleable.Picker_cxPickerOrientation)
                orientation = PickerView.Orientation.values()[a.getInt(attr, 0)];
            else if(attr == R.styleable.Picker_cxPickerTextColor)
                textColor = a.getColor(attr, textColor);
            else if(attr == R.styleable.Picker_cxPickerDividerColor)
                dividerColor = a.getColor(attr, dividerColor);
            else if(attr == R.styleable.Picker_cxPickerVerticalForeground)
                verticalForegroundResId = a.getResourceId(attr, 0);
            else if(attr == R.styleable.Picker_cxPickerHorizontalForeground)
                horizontalForegroundResId = a.getResourceId(attr, 0);
            else if(attr == R.styleable.Picker_cxPickerTextSize)
                textSize = a.getDimension(attr, 20);
            else if(attr == R.styleable.Picker_cxPickerDividerSize)
                dividerSize = (int) a.getDimension(attr, 1);
            else if(attr == R.styleable.Picker_cxPickerKeyboardDivider)
                keyboardDividerResId = a.getResourceId(attr, 1);
            else if(attr == R.styleable.Picker_cxPickerItemHorizontalPadding)
                itemHorizontalPadding = (int) a.getDimension(attr, 1);
            else if(attr == R.styleable.Picker_cxPickerItemVerticalPadding)
                itemVerticalPadding = (int) a.getDimension(attr, 1);
            else if(attr == R.styleable.Picker_cxPickerTextTypeface)
            {
                // 0 selects the default typeface, 1 the regular face and 2 the light face. Any
                // other value keeps the previous typeface.
                int type = a.getInt(attr, 0);
                if(type == 0)
                    typeface = Typeface.DEFAULT;
                else if(type == 1)
                    typeface = RobotoRegular.getTypeface(context);
                else if(type == 2)
                    typeface = RobotoLight.getTypeface(context);
            }
        }
    }

    /**
     * Reloads the drawable and its padding only when the id differs from the one last loaded. The
     * resource must be a nine-patch, or the cast throws ClassCastException.
     */
    public final void setForeground(int resourceID)
    {
        if (foregroundResId != resourceID)
        {
            foregroundResId = resourceID;
            foreground = (NinePatchDrawable) context.getResources().getDrawable(resourceID);
            padding = new Rect();
            foreground.getPadding(padding);
        }
    }
}
