/*
 * Holds the picker's touch-tracking state and classifies where a touch lands relative to the
 * padded item area. The scrollers reset scrollState's offsets whenever they move the selection by
 * one item.
 */
package com.drabedex.ui.picker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

final class TouchController
{
    Handler           handler       = new Handler();
    boolean           isDragging;
    boolean           isDoubleTapping;
    MotionEvent       downEvent;
    MotionEvent       previousUpEvent;
    int               lastX, lastY;
    int               activePointerId;
    int               touchArea;
    ScrollState       scrollState;
    VelocityTracker   velocityTracker;
    PickerView        picker;
    int               touchSlopSquare;
    private final int horizontalMargin;
    private final int verticalMargin;
    private final Rect padding;

    public TouchController(Context context, PickerView picker)
    {
        scrollState         = new ScrollState();
        this.picker         = picker;

        int touchSlop       = ViewConfiguration.get(context).getScaledDoubleTapSlop();
        // Squared so distances can be compared against it without a square root; the value comes
        // from the double-tap slop.
        touchSlopSquare     = touchSlop * touchSlop;

        padding             = picker.getStyle().padding;
        horizontalMargin    = picker.getStyle().itemHorizontalPadding;
        verticalMargin      = picker.getStyle().itemVerticalPadding;
    }

    // 1 = before the first border, 2 = past the last border, 0 = inside
    final int hitZone(int touchX, int touchY)
    {
        // Only the axis the picker scrolls on is checked, and a point exactly on either border
        // counts as inside (0).
        int hit = 0;

        if (picker.isHorizontal())
        {
            // With padding.left 10 and a 6 px item margin the border is 16, so touchX 12 gives 1.
            int border = padding.left + horizontalMargin;

            if (touchX < border)
                hit = 1;
            else if (touchX > picker.getWidth() - padding.right - horizontalMargin)
                hit = 2;

        }
        else
        {
            int border = padding.top + verticalMargin;

            if (touchY < border)
                hit = 1;
            else if (touchY > picker.getHeight() - padding.bottom - verticalMargin)
                hit = 2;
        }
        return hit;
    }


    /**
     * Per-axis offsets; HorizontalScroller clears offsetX and VerticalScroller clears offsetY when
     * a full item scrolls past.
     */
    public final class ScrollState
    {
        int offsetX;
        int offsetY;
    }
}
