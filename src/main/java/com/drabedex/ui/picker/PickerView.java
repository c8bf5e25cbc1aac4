/*
 * A scrolling picker view that shows a window of adapter elements around the selected index, fades
 * them by their distance from the centre, and lets a drag, fling, tap or double tap change the
 * selection. updateLayout sizes the cells from the foreground padding and itemsVisible and stores
 * the window in visibleElements, which draw then reads together with the view's scroll offset.
 * Touch handling runs inline in onTouchEvent but keeps its state in the TouchController fields. A
 * double tap hands the selected cell to a PickerInput and its keyboard, which is found in the
 * parent hierarchy on attach; the next down commits the typed value back through setSelectedValue.
 */
package com.drabedex.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.drabedex.ui.picker.keyboard.DigitKeyListener;
import com.drabedex.ui.picker.keyboard.KeyboardView;

public class PickerView<T> extends android.view.View
{
    public enum    Orientation                  { HORIZONTAL, VERTICAL }
    /**
     * Read once when the class loads and used both as the double-tap window and as the delay of
     * handler message 4.
     */
    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    private static String[] tags = new String[5];
    private PickerStyle     style;
    private OnPickerChangedListener listener;
    private PickerAdapter<T> adapter;
    private TouchController         touchController;
    /**
     * Chosen in the constructor from the orientation; onTouchEvent casts it to HorizontalScroller
     * or VerticalScroller by isHorizontal, so the two must agree.
     */
    ScrollAnimator           scroller;
    boolean                  scrollBarsEnabled = false;
    private float    elementHeight;
    private float    elementWidth;
    private RectF    bounds = new RectF();

    private PickerElement<T>   selectedElement;
    /**
     * Empty until the first updateLayout with a non-zero size, so draw shows no elements before
     * layout.
     */
    private PickerElement<T>[] visibleElements  = new PickerElement[0];
    /**
     * Starts at -1 so that the first notification always counts as a change.
     */
    private int                notifiedIndex    = -1;
    private int                selectedIndex    = 0;
    private KeyboardView         keyboard;
    PickerInput<T> input;

    /**
     * Creates PickerView from XML attributes.
     */
    public PickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The style must exist first, because isHorizontal below reads its orientation.
        this.style = new PickerStyle(context, attrs);

        if(isHorizontal())
            scroller = new HorizontalScroller(this);
        else
            scroller = new VerticalScroller(this);

        touchController = new TouchController(context, this);
    }

    @Override
    protected boolean awakenScrollBars()
    {
        // Returns the flag without calling the framework implementation.
        return scrollBarsEnabled;
    }

    public PickerAdapter<T> getAdapter()
    {
        return adapter;
    }

    /**
     * The adapter must not be null. The back link lets adapter.refresh() re-lay out and redraw
     * this view; no layout happens here.
     */
    public void setAdapter(PickerAdapter<T> adapter)
    {
        this.adapter = adapter;
        adapter.picker = this;
    }

    /**
     * Java's % keeps the sign of the dividend, so negative results are shifted up by count, e.g.
     * with count 5, -1 gives 4 and 7 gives 2. An empty adapter makes the modulo throw
     * ArithmeticException.
     */
    private int wrapIndex(int index)
    {
        int count = adapter.getCount();
        index = index % count;
        return (index >= 0) ? index : index + count;
    }

    public float getElementHeight() {return elementHeight;}
    public float getElementWidth() {return elementWidth;}

    private int getHorizontalDrawablePadding()
    {
        return style.padding.left + style.padding.right;
    }

    public PickerInput<T> getPickerInput()
    {
        return input;
    }

    /**
     * Copies the style's text paint with left alignment and a 2 px stroke, the same setup
     * PickerInput.setActive uses, so input.draw works before input is first activated.
     */
    public void setPickerInput(PickerInput<T> pickerInput)
    {
        input = pickerInput;
        input.picker = this;
        input.paint = new Paint(getStyle().textPaint);
        input.paint.setTextAlign(Paint.Align.LEFT);
        input.paint.setStrokeWidth(2);
    }

    public ScrollAnimator getScroller()
    {
        return scroller;
    }

    /**
     * The adapter builds this through createElement on each call, so it may be a different object
     * from the one laid out and drawn.
     */
    public PickerElement<T> getSelected()
    {
        return adapter.getElement(selectedIndex);
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public PickerStyle getStyle()
    {
        return style;
    }

    /**
     * A vertical picker needs itemsVisible times the tallest item plus its vertical padding, e.g.
     * 5 × (40 + 16) = 280; a horizontal one needs only the height of element 0. The foreground
     * padding is added and the drawable's own minimum wins if it is larger.
     */
    @Override
    protected int getSuggestedMinimumHeight()
    {
        int minFromBackground = style.foreground.getMinimumHeight();

        int minFromItems = 0;

        if(adapter != null)
        {
            if(!isHorizontal())
            {
                int c = adapter.getCount();
                int max = 0;
                for(int i = 0; i < c; i ++)
                {
                    int h = adapter.getElement(i).measureHeight() + style.itemVerticalPadding;
                    max = Math.max(max, h);
                }
                minFromItems = style.itemsVisible * max;
            }
            else
            {
                PickerElement item = adapter.getElement(0);
                minFromItems = item.measureHeight();
            }
        }

        minFromItems += getVerticalDrawablePadding();
        return Math.max(minFromBackground, minFromItems);
    }

    /**
     * Mirrors getSuggestedMinimumHeight: a horizontal picker takes itemsVisible times the widest
     * item plus its padding, and a vertical one only the width of element 0.
     */
    @Override
    protected int getSuggestedMinimumWidth()
    {
        int minFromBackground = style.foreground.getMinimumWidth();

        int minFromItems = 0;

        if(adapter != null)
        {
            if(isHorizontal())
            {
                int c = adapter.getCount();
                int max = 0;
                for(int i = 0; i < c; i ++)
                {
                    int w = adapter.getElement(i).measureWidth() + style.itemHorizontalPadding;
                    max = Math.max(max, w);
                }
                minFromItems = style.itemsVisible * max;
            }
            else
            {
                PickerElement item = adapter.getElement(0);
                minFromItems = item.measureWidth();
            }
        }

        minFromItems += getHorizontalDrawablePadding();
        return Math.max(minFromBackground, minFromItems);
    }

    public TouchController getTouchController()
    {
        return touchController;
    }

    public T getValue()
    {
        return adapter.getElement(selectedIndex).getValue();
    }

    private int getVerticalDrawablePadding()
    {
        return style.padding.top + style.padding.bottom;
    }

    /**
     * Builds itemsVisible + 2 elements centred on the selected index, one spare at each end for
     * scrolling. With 5 visible, 10 items and selection 0, the indexes are 7, 8, 9, 0, 1, 2, 3.
     * When the adapter has fewer items than the window, indexes repeat, e.g. 3 items give 0, 1, 2,
     * 0, 1, 2, 0.
     */
    public PickerElement<T>[] getVisibleElements()
    {
        int minus = (int) (0.5f * (style.itemsVisible + 2));
        int plus  = (int) (0.5f * (style.itemsVisible + 2));

        int c = selectedIndex;
        int k = 0;
        PickerElement[] _visibleElements = new PickerElement[style.itemsVisible + 2];
        for(int j = (c - minus); j <= (c + plus); j ++)
        {
            int index = wrapIndex(j);
            _visibleElements[k] = adapter.getElement(index);
            k ++;
        }
        return _visibleElements;
    }

    public final boolean isHorizontal()
    {
        return style.orientation == Orientation.HORIZONTAL;
    }

    /**
     * Logs every call, but updates notifiedIndex only when a listener is set and the index differs
     * from the last one recorded.
     */
    final void notifyPositionChanged()
    {
        Log.i("Picker", "callPositionChangedListener : " + selectedIndex);
        if(listener != null)
        {
            if(notifiedIndex != selectedIndex)
            {
                notifiedIndex = selectedIndex;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        // Drops pending scroller messages so that no animation step runs after the window loses
        // focus.
        scroller.cancelAllMessages();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        // Drops pending scroller messages when the window is shown or hidden.
        scroller.cancelAllMessages();
    }

    /**
     * Returns early with no adapter or before the view has a size. Otherwise each element gets one
     * cell of the padded area divided by itemsVisible, starting one cell before the padded edge
     * for the spare element. Example: vertical, height 300, padding 10 top and bottom gives cells
     * of 280 / 5 = 56 starting at y = -46, so the fourth element, the selected one, spans 122 to
     * 178 with its centre at 150, the middle of the view.
     */
    public final void updateLayout()
    {
        int width = getWidth(), height = getHeight();
        if(adapter == null || width == 0 || height == 0)
            return;

        PickerElement<T> selectedItem = null;
        PickerElement<T>[] _visibleElements = getVisibleElements();

        float iWidth = width - getHorizontalDrawablePadding();
        float iHeight = height - getVerticalDrawablePadding();

        float x = style.padding.left;
        float y = style.padding.top;

        bounds = new RectF(x, y,
                width  - style.padding.right,
                height - style.padding.bottom);

        if(isHorizontal())
        {
            iWidth /= style.itemsVisible;
            x -= 1 * iWidth;
        }
        else
        {
            iHeight /= style.itemsVisible;
            y -= 1 * iHeight;
        }

        for(PickerElement<T> item : _visibleElements)
        {
            item.setBounds(x, y, x + iWidth, y + iHeight);
            if(isHorizontal())
                x += iWidth;
            else
                y += iHeight;

            // When indexes repeat in the window, the last element with the selected index is kept.
            if(item.index == selectedIndex)
                selectedItem = item;
        }

        selectedElement = selectedItem;
        visibleElements = _visibleElements;
        elementHeight = iHeight;
        elementWidth = iWidth;
    }

    /**
     * True only while the keyboard's current selection points at this picker's input.
     */
    private boolean isKeyboardShowing()
    {
        if(input != null && input.keyboard != null)
        {
            if(input.keyboard.selection.input == input)
                return true;
        }
        return false;
    }

    /**
     * dir is added to the index and wrapped, e.g. with 5 items, index 4 plus 1 gives 0. With a
     * single item the new index equals the old one and nothing changes.
     */
    public final void    moveSelection(int dir)
    {
        int newIndex = wrapIndex(selectedIndex + dir);

        if(newIndex != selectedIndex)
        {
            adapter.getElement(selectedIndex).setSelected(false);
            adapter.getElement(newIndex)     .setSelected(true);
            selectedIndex = newIndex;
            updateLayout();
        }
    }

    /**
     * Only a visible picker with an input looks for its keyboard. It calls findViewById with the
     * style's keyboard id on each ancestor in turn, up to the first parent that is not a
     * ViewGroup. The found view must be a KeyboardView, or the cast throws.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if(input != null && getVisibility() == View.VISIBLE)
        {
            int keyboardResId = style.keyboardResId;
            ViewParent parent = getParent();
            boolean hasParentGroup = parent != null && parent instanceof ViewGroup;
            View view;
            // Search the keyboard view in the parent hierarchy
            while(true)
            {
                if(!hasParentGroup || !(parent instanceof ViewGroup))
                {
                    view = null;
                    break;
                }
                view = ((ViewGroup) parent).findViewById(keyboardResId);
                if(view != null)
                    break;
                parent = parent.getParent();
            }
            this.keyboard = (KeyboardView) view;
            if(this.keyboard != null)
            {
                KeyboardView keyboardView = this.keyboard;
                PickerInput<T> pickerInput = input;
                pickerInput.keyboard = keyboardView.keyInput;
                // The contains check keeps repeated attaches from registering the same input
                // twice.
                if(!pickerInput.keyboard.inputs.contains(pickerInput))
                    pickerInput.keyboard.inputs.add(pickerInput);
                PickerStyle inputStyle = pickerInput.getPicker().getStyle();
                // The keyboard takes its text colour, divider and typeface from this picker's
                // style.
                keyboardView.setTextColor(inputStyle.textPaint.getColor());
                keyboardView.setKeyboardDivider(inputStyle.keyboardDividerResId);
                keyboardView.setTypeface(inputStyle.typeface);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The measure specs are ignored; the view always asks for its suggested minimum size.
        this.setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // The foreground covers the whole view. This is also where updateLayout first sees a
        // non-zero size.
        style.foreground.setBounds(0, 0, getWidth(), getHeight());
        updateLayout();
    }

    @Override
    public boolean onCheckIsTextEditor()
    {
        return true;
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The background and foreground are translated by the scroll offset, so they stay fixed
        // while the content scrolls.
        super.draw(canvas);
        if (style.background != null)
        {
            final int scrollX = getScrollX();
            final int scrollY = getScrollY();
            if ((scrollX | scrollY) == 0)
            {
                style.background.draw(canvas);
            }
            else
            {
                canvas.translate(scrollX, scrollY);
                style.background.draw(canvas);
                canvas.translate(-scrollX, -scrollY);
            }
        }

        int scrollX = getScrollX();
        int scrollY = getScrollY();

        canvas.save();
        PickerElement<T>[] _visibleElements;
        float scrollOffset, centerY;
        if(isHorizontal())
        {
            // The clip is the padded area moved by the scroll offset and shrunk by the divider
            // width at both ends along the axis.
            canvas.clipRect(bounds.left  + scrollX + style.dividerSize,
                    bounds.top      + scrollY,
                    bounds.right + scrollX - style.dividerSize,
                    bounds.bottom + scrollY);

            _visibleElements = visibleElements;

            boolean keyboardVisible = isKeyboardShowing();
            float center = getWidth() * 0.5f;
            float scroll = getScrollX();

            for(PickerElement<T> visibleItem: _visibleElements)
            {
                canvas.translate(visibleItem.left, visibleItem.top);

                // Distance from the view's centre to the element's centre on screen; subtracting
                // the scroll gives the on-screen position.
                float distance = Math.abs(center - (visibleItem.left + visibleItem.width * 0.5f - scroll));

                if (distance < 10)
                {
                    style.textPaint.setAlpha(255);
                }
                else
                {
                    // Alpha falls linearly from 255 at the centre and is clamped to 80..255.
                    // Within 10 px of the centre it is full. The alpha is set on the shared style
                    // textPaint just before each element draws.
                    int i = (int) (255 - (distance / center) * 255);

                    if (i > 255)
                        i = 255;
                    else if (i < 80)
                        i = 80;

                    style.textPaint.setAlpha(i);
                }

                // While the keyboard is editing this picker, the selected cell shows the typed
                // input instead of the element.
                if (keyboardVisible)
                {
                    if (visibleItem == selectedElement)
                        input.draw(canvas, visibleItem.width, visibleItem.height);
                    else
                        visibleItem.draw(canvas);
                }
                else
                    visibleItem.draw(canvas);

                // A divider is drawn along each element's leading edge, in the element's
                // translated coordinates.
                canvas.drawLine(0, 0, 0, visibleItem.height, style.dividerPaint);
                canvas.translate(-visibleItem.left, -visibleItem.top);
            }
        }
        else
        {
            canvas.clipRect(bounds.left + scrollX,
                    bounds.top + scrollY + style.dividerSize,
                    bounds.right + scrollX,
                    bounds.bottom + scrollY - style.dividerSize);

            boolean keyboardVisible = isKeyboardShowing();
            _visibleElements = visibleElements;
            scrollOffset = getScrollY();
            centerY = getHeight() * 0.5f;

            for(PickerElement<T> visibleElement: _visibleElements)
            {
                canvas.translate(visibleElement.left, visibleElement.top);

                // Example: height 300 gives centre 150; an element spanning 178 to 234 with no
                // scroll is 56 away, so the alpha is 255 - (56 / 150) × 255, which truncates to
                // 159. The element spanning -46 to 10 is 168 away and clamps to 80.
                float distance = Math.abs(centerY - (visibleElement.top + visibleElement.height * 0.5f - scrollOffset));

                if(distance < 10)
                    style.textPaint.setAlpha(255);
                else
                {
                    int i = (int) (255 - (distance / centerY) * 255);

                    if (i > 255)
                        i = 255;
                    else if (i < 80)
                        i = 80;

                    style.textPaint.setAlpha(i);
                }

                if(keyboardVisible)
                {
                    if(visibleElement == selectedElement)
                        input.draw(canvas, visibleElement.width, visibleElement.height);
                    else
                        visibleElement.draw(canvas);
                }
                else
                    visibleElement.draw(canvas);

                canvas.drawLine(0, 0, visibleElement.width, 0, style.dividerPaint);
                canvas.translate(-visibleElement.left, -visibleElement.top);
            }
        }
        canvas.restore();

        // The foreground is drawn last, over the elements and dividers.
        if (style.foreground != null)
        {
            final int scrollX1 = getScrollX();
            final int scrollY1 = getScrollY();
            if ((scrollX1 | scrollY1) == 0)
            {
                style.foreground.draw(canvas);
            }
            else
            {
                canvas.translate(scrollX1, scrollY1);
                style.foreground.draw(canvas);
                canvas.translate(-scrollX1, -scrollY1);
            }
        }
    }

    /**
     * Always uses the touch area recorded at the down event: area 0 drags, flings and detects
     * double taps, while areas 1 and 2 step the selection by -1 and +1 when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        TouchController controller = this.touchController;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // A down while the keyboard is editing this picker clears the keyboard selection and
            // commits the typed value before anything else.
            if(controller.picker.isKeyboardShowing())
            {
                PickerInput pickerInput = controller.picker.input;
                if(pickerInput.keyboard != null)
                {
                    DigitKeyListener keyListener = pickerInput.keyboard;
                    keyListener.selection.input = null;
                    keyListener.selection.index = -1;
                    pickerInput.commit();
                }
            }
            controller.touchArea = controller.hitZone(x, y);
            if(controller.touchArea == 0)
            {
                // Message 4 is posted with the double-tap delay at each ordinary down, so if it is
                // still pending, the previous down was less than doubleTapTimeout ago. It is
                // removed either way.
                boolean hasMessages = controller.handler.hasMessages(4);
                if(hasMessages)
                    controller.handler.removeMessages(4);

                if(controller.downEvent != null && controller.previousUpEvent != null && hasMessages)
                {
                    MotionEvent downEvent = controller.downEvent;
                    MotionEvent previousUpEvent = controller.previousUpEvent;
                    boolean doubleTap;
                    // The double-tap timing runs from the previous up to this down, and the
                    // distance from the previous down, which downEvent still holds.
                    if(event.getEventTime() - previousUpEvent.getEventTime() <= PickerView.doubleTapTimeout)
                    {
                        int deltaX = (int) downEvent.getX() - (int) event.getX();
                        int deltaY = (int) downEvent.getY() - (int) event.getY();
                        // Squared distances avoid a square root, e.g. a touchSlopSquare of 64
                        // accepts a second tap within 8 px of the first.
                        doubleTap = deltaY * deltaY + deltaX * deltaX < controller.touchSlopSquare;
                    }
                    else
                        doubleTap = false;

                    // A double tap resets the scroll, puts the cursor at the start, shows the
                    // keyboard view and activates this input in it, but only if onAttachedToWindow
                    // registered it.
                    if(doubleTap)
                    {
                        // Double tap opens the keyboard for this picker
                        controller.isDoubleTapping = true;
                        PickerView picker = controller.picker;
                        picker.scrollTo(0, 0);
                        PickerInput pickerInput = picker.input;
                        pickerInput.cursor = 0;
                        if(pickerInput.keyboard != null)
                        {
                            pickerInput.keyboard.view.setVisibility(View.VISIBLE);
                            DigitKeyListener keyListener = pickerInput.keyboard;
                            int indexOf = keyListener.inputs.indexOf(pickerInput);
                            if(indexOf >= 0)
                            {
                                DigitKeyListener.Selection selection = keyListener.selection;
                                PickerInput selectedInput = keyListener.inputs.get(indexOf);
                                selection.index = indexOf;
                                selection.activate(selectedInput);
                            }
                        }
                    }
                    else
                    {
                        controller.isDoubleTapping = false;
                        controller.handler.sendEmptyMessageDelayed(4, PickerView.doubleTapTimeout);
                    }
                }
                else
                {
                    controller.isDoubleTapping = false;
                    controller.handler.sendEmptyMessageDelayed(4, PickerView.doubleTapTimeout);
                }
                // The event is copied with obtain because the framework may reuse the one passed
                // in; the copy is the reference for the next double-tap check.
                controller.downEvent = MotionEvent.obtain(event);
                controller.lastX = x;
                controller.lastY = y;
                // The drag offsets and velocity tracker are reset and any running scroll animation
                // is stopped, so the finger takes over from a clean state.
                controller.scrollState.offsetX = 0;
                controller.scrollState.offsetY = 0;
                if(controller.velocityTracker == null)
                    controller.velocityTracker = VelocityTracker.obtain();
                else
                    controller.velocityTracker.clear();
                controller.velocityTracker.addMovement(event);
                controller.picker.scroller.cancelScroll();
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_UP)
        {
            if(controller.touchArea == 0)
            {
                controller.lastX = 0;
                controller.lastY = 0;
                if(!controller.isDoubleTapping)
                {
                    // Speeds are in pixels per second. A speed over 10 along the picker's axis starts
                    // a fling; otherwise the scroller snaps.
                    controller.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = controller.velocityTracker.getXVelocity();
                    float yVelocity = controller.velocityTracker.getYVelocity();
                    if(Math.abs(controller.picker.isHorizontal() ? xVelocity : yVelocity) > 10)
                    {
                        ScrollAnimator animator = controller.picker.scroller;
                        // Pending message 10 is removed before the fling is posted. Each velocity
                        // is clamped to ±3000 px/s, e.g. -4500 becomes -3000, and the fling
                        // message 20 starts after 16 ms.
                        animator.getHandler().removeMessages(10);
                        Message message = Message.obtain();
                        message.what = 20;
                        Bundle data = message.getData();
                        data.putFloat("ARG_VELOCITY_Y",
                                yVelocity > 0 ? Math.min(yVelocity, 3000) : Math.max(yVelocity, -3000));
                        data.putFloat("ARG_VELOCITY_X",
                                xVelocity > 0 ? Math.min(xVelocity, 3000) : Math.max(xVelocity, -3000));
                        data.putLong("startTime", SystemClock.uptimeMillis());
                        data.putLong("lastTime", SystemClock.uptimeMillis());
                        animator.getHandler().sendMessageDelayed(message, 16);
                    }
                    else
                        controller.picker.scroller.scheduleStep();
                }
                // Saved even after a double tap, because the next down measures its timing from
                // this up.
                controller.previousUpEvent = MotionEvent.obtain(event);
            }
            else
            {
                controller.hitZone(x, y);
                // Zone 1 moves toward the previous element and zone 2 toward the next, both
                // through scrollElements.
                if(controller.touchArea == 1)
                    controller.picker.scrollElements(-1);
                else if(controller.touchArea == 2)
                    controller.picker.scrollElements(1);
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE)
        {
            if(controller.touchArea == 0)
            {
                if(!controller.isDoubleTapping)
                {
                    controller.velocityTracker.addMovement(event);
                    // The offset is the total drag since the down. applyScroll gets it negated because
                    // a positive view scroll moves content the opposite way.
                    controller.scrollState.offsetX += x - controller.lastX;
                    // Example: a down at y 100, then moves to 130 and 120, gives an offsetY of 30
                    // and then 20, so applyScroll receives -20.
                    controller.scrollState.offsetY += y - controller.lastY;
                    if(controller.picker.isHorizontal())
                        ((HorizontalScroller) controller.picker.scroller).applyScroll(-controller.scrollState.offsetX);
                    else
                        ((VerticalScroller) controller.picker.scroller).applyScroll(-controller.scrollState.offsetY);
                }
                // The last position is updated even during a double tap, so a later drag does not
                // jump by the distance moved in between.
                controller.lastY = y;
                controller.lastX = x;
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            if(controller.velocityTracker != null)
            {
                // The tracker is released here; the next down obtains a fresh one.
                controller.velocityTracker.recycle();
                controller.velocityTracker = null;
            }
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {}

    public static void prepare() {}

    public void setPickerChangedListener(OnPickerChangedListener listener)
    {
        this.listener = listener;
    }

    void setForegroundDrawableResId(int foregroundDrawableResId)
    {
        style.setForeground(foregroundDrawableResId);
    }

    public void setSelectedIndex(int selectedIndex)
    {
        // The scroll is reset first so that the new layout positions match the screen. The index
        // is stored as given, without wrapping, so it should be in 0..count-1.
        scrollTo(0, 0);
        this.selectedIndex = selectedIndex;
        updateLayout();
    }

    public void setSelectedValue(T value)
    {
        // Uses the adapter's indexOf; PickerInput.commit reaches the selection through this
        // method.
        setSelectedIndex(adapter.indexOf(value));
    }

    public interface OnPickerChangedListener {}

    private void scrollElements(int direction)
    {
        // The neighbouring index is wrapped, e.g. selection 0 with direction -1 and 5 items gives
        // 4, and the scroller is asked to move there.
        int offsetIndex = wrapIndex(getSelectedIndex() + direction);
        scroller.postScrollToIndex(offsetIndex);
    }
}
