/*
 * Drives the picker's horizontal offset from messages on the ScrollAnimator handler. scrollStep
 * pulls a leftover offset 5 pixels toward zero per 16 ms tick and calls notifyPositionChanged once
 * it reads zero. fling moves the content at a cosine-decaying speed, re-posting itself each frame
 * and handing over to scrollStep when the motion fades. scrollToIndex nudges the offset and
 * re-posts itself until the selected index matches. All three write through applyScroll, which
 * turns a full element width of offset into a one-item selection move.
 */
package com.drabedex.ui.picker;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

public final class HorizontalScroller extends ScrollAnimator
{
    public HorizontalScroller(PickerView<?> picker)
    {
        super(picker);
    }

    @Override
    protected final void scrollStep()
    {
        int scrollX = getPicker().getScrollX();
        int step    = 5;

        if (scrollX > 0)
        {
            // The clamp stops an overshoot past zero: at scrollX 3 the step gives -2, which is
            // applied as 0.
            scrollX -= step;
            applyScroll(scrollX < 0 ? 0 : scrollX);
        }
        else if (scrollX < 0)
        {
            scrollX += step;
            applyScroll(scrollX > 0 ? 0 : scrollX);
        }

        // Read back from the picker because applyScroll may have moved the selection and reset the
        // offset.
        if (Math.abs(getPicker().getScrollX()) != 0)
        {
            scheduleStep();
        }
        else
        {
            getPicker().notifyPositionChanged();
        }
    }

    @Override
    protected final void fling(float velocityX, float velocityY, long startTime, long lastTime)
    {
        long now = SystemClock.uptimeMillis();
        // Fling length in ms is half the absolute start speed, so velocityX 2000 gives 1000 ms.
        float duration = Math.abs(0.5F * velocityX);
        long  elapsed = now - startTime;
        if (elapsed > 0.0F && elapsed < duration)
        {
            // The cosine falls from 1 to 0 over the duration, so speed eases from half of
            // velocityX to zero; at 500 of 1000 ms with velocityX 2000 it is about 707.
            float velocity = (float)(Math.cos(elapsed / duration * 1.570796F) * 0.5D * (double)velocityX);
            float offset = (float)((double)((float)(now - lastTime) / 1000.0F) * (double)velocity);
            boolean fling = Math.abs(offset) > 3.0F && (velocity > 0.0F && velocityX > 0.0F || velocity < 0.0F && velocityX < 0.0F);

            if (fling)
            {
                applyScroll((int)(this.picker.getScrollX() - offset));
                lastTime = SystemClock.uptimeMillis();
                Message msg = handler.obtainMessage(20);
                Bundle data = msg.getData();
                data.putFloat("ARG_VELOCITY_X", velocityX);
                data.putFloat("ARG_VELOCITY_Y", velocityY);
                data.putLong("startTime", startTime);
                data.putLong("lastTime", lastTime);

                handler.sendMessageDelayed(msg, 16);
            }
            else
            {
                scheduleStep();
            }
        }
        else
        {
            scheduleStep();
        }
    }

    @Override
    protected final void scrollToIndex(int index)
    {
        int selectedIndex   = this.picker.getSelectedIndex();

        if (index == selectedIndex)
            scheduleStep();
        else
        {
            int scrollX  = this.picker.getScrollX();
            int itemCount    = this.picker.getAdapter().getCount();
            int indexDif       = index - selectedIndex;
            int absIndexDif    = Math.abs(indexDif);

            // With 10 items and selected 2, index 8 (gap 6, over half) subtracts and index 5 (gap
            // 3) adds; a gap of exactly half adds.
            if (indexDif < 0 && absIndexDif < (double)itemCount * 0.5D || indexDif > 0 && absIndexDif > (double)itemCount * 0.5D)
            {
                applyScroll((int)(scrollX - this.picker.getElementHeight() * 0.2D));
            }
            else
            {
                applyScroll((int)(scrollX + this.picker.getElementHeight() * 0.2D));
            }

            // Repeats until applyScroll's selection moves bring the selection to index.
            postScrollToIndex(index);
        }
    }

    final boolean applyScroll(int newPos)
    {
        float itemW = this.picker.getElementWidth();
        if (newPos >= itemW)
        {
            this.picker.getTouchController().scrollState.offsetX = 0;
            this.picker.moveSelection(1);
            newPos = 0;
        }
        else if (newPos <= -itemW)
        {
            this.picker.getTouchController().scrollState.offsetX = 0;
            this.picker.moveSelection(-1);
            newPos = 0;
        }

        this.picker.scrollBarsEnabled = true;
        this.picker.scrollTo(newPos, 0);
        this.picker.scrollBarsEnabled = false;
        this.picker.postInvalidate();
        return true;
    }
}
