/*
 * Base for the picker's scroll animations, run as delayed messages on one Handler built with the
 * no-argument constructor, so they run on the Looper of the thread that created the animator.
 * Message 10 triggers a settle step, 20 a fling frame whose arguments travel in its Bundle, and 30
 * a scrollToIndex step with the index in arg1. Each is posted 16 ms ahead, and the subclass
 * re-posts to keep an animation going.
 */
package com.drabedex.ui.picker;

import android.os.Handler;
import android.os.Message;

public abstract class ScrollAnimator
{
    protected Handler           handler = new MessageHandler();
    protected PickerView<?> picker;

    public ScrollAnimator(PickerView<?> picker)
    {
        this.picker = picker;
    }

	public final void scheduleStep()
    {
		// Dropping any pending step first keeps at most one settle step queued.
		handler.removeMessages(10);
        handler.sendEmptyMessageDelayed(10, 16);
	}

	final void cancelScroll()
    {
        // Both cancel methods clear steps and fling frames but leave a queued message 30.
        handler.removeMessages(20);
        handler.removeMessages(10);
	}

    public final Handler getHandler()
    {
        return handler;
    }

    public final PickerView<?> getPicker()
    {
        return picker;
    }

    public final void postScrollToIndex(int index)
    {
        handler.removeMessages(30);
        Message msg = Message.obtain();
        msg.what = 30;
        msg.arg1 = index;
        handler.sendMessageDelayed(msg, 16);
    }

    final void cancelAllMessages()
    {
        handler.removeMessages(10);
        handler.removeMessages(20);
    }

    protected abstract void fling(final float velocityX, final float velocityY, final long startTime, final long lastTime);
    protected abstract void scrollToIndex(int index);
    protected abstract void scrollStep();

    private final class MessageHandler extends Handler
    {
        private MessageHandler()
        {
        }

        @Override
        public final void handleMessage(Message msg)
        {
            if (msg.what == 30)
            {
                int index = msg.arg1;
                scrollToIndex(index);
            }
            else if (msg.what == 10)
            {
                scrollStep();
            }
            else if (msg.what == 20)
            {
                float velocityX = msg.getData().getFloat("ARG_VELOCITY_X");
                float velocityY = msg.getData().getFloat("ARG_VELOCITY_Y");
                long startTime  = msg.getData().getLong("startTime");
                long lastTime   = msg.getData().getLong("lastTime");
                fling(velocityX, velocityY, startTime, lastTime);
            }
        }
    }
}
