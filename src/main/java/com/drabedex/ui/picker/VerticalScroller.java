/*
 * Vertical twin of the horizontal scroller: the same three message-driven animations act on
 * scrollY and the element height. scrollStep pulls a leftover offset 5 pixels toward zero every 16
 * ms and reports the position when it reaches zero. fling advances at a speed decaying along a
 * quarter cosine until its time runs out or a frame would move 3 px or less. scrollToIndex nudges
 * by a fifth of an element height per tick until the selection matches. applyScroll, synchronized
 * on this instance, is where the offset is written and a full row becomes a selection move.
 */
package com.drabedex.ui.picker;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

public final class VerticalScroller extends ScrollAnimator
{
    public VerticalScroller(PickerView<?> picker)
    {
        super(picker);
    }

    @Override
    protected final void scrollStep()
    {
        int scrollY = picker.getScrollY();
        int step = 5;

        if (scrollY > 0)
        {
            scrollY -= step;
            applyScroll(scrollY < 0? 0: scrollY);
        } else if (scrollY < 0)
        {
            scrollY += step;
            // At scrollY -2 the step gives 3, which is applied as 0 so the offset never crosses
            // zero.
            applyScroll(scrollY > 0? 0: scrollY);
        }

        if (Math.abs(picker.getScrollY()) != 0)
        {
            scheduleStep();
        } else
        {
            picker.notifyPositionChanged();
        }
    }

    @Override
    protected final void fling(float velocityX, float velocityY, long startTime, long lastTime)
    {
        long now = SystemClock.uptimeMillis();
        float duration = Math.abs(0.5F * velocityY);
        // elapsed must be positive, so a frame in the same millisecond as startTime settles
        // instead of flinging.
        long  elapsed = now - startTime;
        if (elapsed > 0.0F && elapsed < duration)
        {
            float velocity = (float)(Math.cos(elapsed / duration * 1.570796F) * 0.5D * (double)velocityY);
            // Offset is seconds since the last frame times speed: 16 ms at 700 px/s moves about 11
            // px.
            float offset = (float)((double)((float)(now - lastTime) / 1000.0F) * (double)velocity);
            boolean fling = Math.abs(offset) > 3.0F && (velocity > 0.0F && velocityY > 0.0F || velocity < 0.0F && velocityY < 0.0F);

            if (fling)
            {
                applyScroll((int)(this.picker.getScrollY() - offset));
                // Taken after the move, so the next frame's delta is measured from this one.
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
        int currentIndex = this.picker.getSelectedIndex();
        if (index == currentIndex)
        {
            this.scheduleStep();
        } else
        {
            int scrollY  = this.picker.getScrollY();
            int itemCount = this.picker.getAdapter().getCount();
            int indexDif = index - currentIndex;
            int absIndexDif = Math.abs(indexDif);

            // A backward gap under half the items, or a forward gap over half, lowers scrollY;
            // with 12 items and selected 1, index 9 (gap 8) lowers it.
            if (indexDif < 0 && absIndexDif < (double)itemCount * 0.5D || indexDif > 0 && absIndexDif > (double)itemCount * 0.5D)
            {
                applyScroll((int)(scrollY - this.picker.getElementHeight() * 0.2D));
            }
            else
            {
                applyScroll((int)(scrollY + this.picker.getElementHeight() * 0.2D));
            }

            postScrollToIndex(index);
        }
    }

    final synchronized boolean applyScroll(int newPos)
    {
        float itemH = this.picker.getElementHeight();
        // With a 60 px row, newPos 63 moves the selection forward one item and shows it at offset
        // 0; the 3 px remainder is dropped.
        if (newPos >= itemH)
        {
            this.picker.getTouchController().scrollState.offsetY = 0;
            this.picker.moveSelection(1);
            newPos = 0;
        }
        else if (newPos <= -itemH)
        {
            this.picker.getTouchController().scrollState.offsetY = 0;
            this.picker.moveSelection(-1);
            newPos = 0;
        }

        this.picker.scrollBarsEnabled = true;
        this.picker.scrollTo(0, newPos);
        this.picker.scrollBarsEnabled = false;
        this.picker.postInvalidate();
        return true;
    }
}
