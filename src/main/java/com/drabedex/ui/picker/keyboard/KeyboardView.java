/*
 * A numeric keypad view that inflates one of two keyboard layouts at construction and wires all
 * twelve keys (ten digits, back and next) to one click listener. That listener forwards each click
 * as a KeyPress to whichever KeyPressListener is registered. The constructor itself registers a
 * new DigitKeyListener, so a later setKeyListener call replaces it. The styling setters look keys
 * and dividers up by id, so they expect the inflated layout to contain every id they touch.
 */
package com.drabedex.ui.picker.keyboard;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.device.ScreenSize;
import com.drabedex.view.ResourceIds;

public class KeyboardView extends FrameLayout
{
    /**
     * Null leaves key clicks with no effect.
     */
    private KeyPressListener listener;
    public DigitKeyListener  keyInput;
    /**
     * One listener serves every key; the clicked view's id is what tells the keys apart.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public final void onClick(View view)
        {
            if (listener != null)
            {
                // A new KeyPress is made per click; it carries only the view id, and getDigit maps
                // that id to text later.
                listener.onKeyPressed(new KeyPress(view.getId()));
            }
        }
    };

    public KeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        new ScreenSize();

        ViewGroup thisView;
        // Medium screens get the small layout; otherwise the choice depends on measured size and
        // density.
        if (!ScreenSize.isMediumScreen(context))
        {
            int density = 0;
            int width   = 0;
            int height  = 0;

            // Size is measured only on this path, in pixels of the default display.
            WindowManager wm      = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Density times 160 is the screen dpi, so a density of 1.5 gives 240.
            density = (int) (context.getResources().getDisplayMetrics().density * 160.0f);

            // Display.getSize exists from API 13; older releases fall back to getWidth and
            // getHeight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
            {
                Point size = new Point();
                display.getSize(size);
                width = size.x;
                height = size.y;
            }
            else
            {
                width = display.getWidth();  // deprecated
                height = display.getHeight();  // deprecated
            }

            // Small means at most 480 px wide, under 800 px tall and at most 240 dpi: 480 by 760
            // at 240 dpi qualifies, but 480 by 800 does not.
            boolean isSmallScreen = width <= 480 && height < 800 && density <= 240;

            if (isSmallScreen)
            {
                // With attachToRoot true, inflate returns the root, so thisView is this
                // FrameLayout with the layout's views added as children.
                thisView = (ViewGroup) LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.cx_picker_keyboard_small, this, true);
            }
            else
            {
                // Screens that are not small get the full keyboard layout.
                thisView = (ViewGroup) LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.cx_picker_keyboard, this, true);
            }
        }
        else
        {
            thisView = (ViewGroup) LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.cx_picker_keyboard_small, this, true);
        }

        // Both layouts must contain all twelve key ids; a missing one makes findViewById return
        // null and the call throw.
        thisView.findViewById(ResourceIds.ViewIds.key_0).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_1).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_2).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_3).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_4).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_5).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_6).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_7).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_8).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_9).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_back).setOnClickListener(clickListener);
        thisView.findViewById(ResourceIds.ViewIds.key_next).setOnClickListener(clickListener);

        // Registered as the default receiver; keyInput still refers to it after setKeyListener
        // installs another.
        keyInput = new DigitKeyListener(this);
        setKeyListener(keyInput);
    }

    /**
     * Applies the typeface to all twelve keys, casting each key view to TextView.
     */
    public void setTypeface(Typeface typeface)
    {
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_0), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_1), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_2), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_3), typeface);

        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_4), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_5), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_6), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_7), typeface);

        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_8), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_9), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_back), typeface);
        TypefaceUtils.setTypefaceSafe((TextView) findViewById(ResourceIds.ViewIds.key_next), typeface);
    }

    /**
     * Casts each key to TextView directly, so a key that is missing or not a TextView throws here.
     */
    public void setTextColor(int color)
    {
        ((TextView) findViewById(ResourceIds.ViewIds.key_0)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_1)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_2)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_3)).setTextColor(color);

        ((TextView) findViewById(ResourceIds.ViewIds.key_4)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_5)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_6)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_7)).setTextColor(color);

        ((TextView) findViewById(ResourceIds.ViewIds.key_8)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_9)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_back)).setTextColor(color);
        ((TextView) findViewById(ResourceIds.ViewIds.key_next)).setTextColor(color);
    }

    /**
     * Sets the same background resource on eleven divider views, and each of those ids must exist
     * in the inflated layout.
     */
    public void setKeyboardDivider(int res)
    {
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider0a).setBackgroundResource(res);
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider0b).setBackgroundResource(res);

        findViewById(ResourceIds.ViewIds.drabedexPicker_divider1).setBackgroundResource(res);
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider1a).setBackgroundResource(res);
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider1b).setBackgroundResource(res);

        findViewById(ResourceIds.ViewIds.drabedexPicker_divider2).setBackgroundResource(res);
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider2a).setBackgroundResource(res);
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider2b).setBackgroundResource(res);

        findViewById(ResourceIds.ViewIds.drabedexPicker_divider3).setBackgroundResource(res);
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider3a).setBackgroundResource(res);
        findViewById(ResourceIds.ViewIds.drabedexPicker_divider3b).setBackgroundResource(res);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    /**
     * Replaces the current receiver, including the default DigitKeyListener; null stops
     * forwarding.
     */
    public void setKeyListener(KeyPressListener listener)
    {
        this.listener = listener;
    }
}
