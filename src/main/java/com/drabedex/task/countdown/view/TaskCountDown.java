/*
 * Custom view that draws a circular progress indicator from three resources, with two lines of
 * centered text below its middle. The three resources are a background circle, a progress circle
 * clipped to a pie slice, and a rotated dot bitmap. setProgress stores position and maximum,
 * rebuilds both texts as formatted seconds unless custom text is on, and requests a redraw.
 * Drawables are released on detach and loaded again on reattach. The view sizes itself to the
 * background's intrinsic size.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.utils.time.DurationFormatter;

/**
 * Displays current time left from whatever the selected task is.
 */
public class TaskCountDown extends View {

    public TaskCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, CountdownResources.styleable.TaskCountDown);

        int color = a.getColor(CountdownResources.styleable.TaskCountDown_textColor, Color.BLACK);
        dotPaint.setColor(color);

        // Kept so that a view attached again can reload what onDetachedFromWindow released.
        backgroundId = a.getResourceId(CountdownResources.styleable.TaskCountDown_circleBackground, 0);
        progressId = a.getResourceId(CountdownResources.styleable.TaskCountDown_circleProgress, 0);
        dotId = a.getResourceId(CountdownResources.styleable.TaskCountDown_circleDot, 0);
        loadCircle();

        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fallbacks of 44 and 26 are used as raw pixels when the attributes are absent, since
        // getDimension returns the default unchanged.
        bigTextPaint.setTextSize(a.getDimension(CountdownResources.styleable.TaskCountDown_bigTextHeight, 44));
        bigTextPaint.setColor(color);
        bigTextPaint.setTextAlign(Paint.Align.CENTER);
        try {
            bigTextPaint.setTypeface(com.drabedex.utils.system.android.fonts.RobotoRegular.getTypeface(context));
        } catch (Exception ex) {
        }

        // Copying bigTextPaint shares its color, alignment and antialiasing, so only the text size
        // differs.
        smallTextPaint = new Paint(bigTextPaint);
        smallTextPaint.setTextSize(a.getDimension(CountdownResources.styleable.TaskCountDown_smallTextHeight, 26));
        // The TypedArray is recycled only after the last attribute has been read from it.
        a.recycle();
        try {
            smallTextPaint.setTypeface(com.drabedex.utils.system.android.fonts.RobotoRegular.getTypeface(context));
        } catch (Exception ex) {
        }

        // ready gates drawing of the circle and is set only after the constructor has loaded the
        // drawables.
        ready = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            try {
                // Drawing in software keeps canvas.clipPath with a non-rectangular path working,
                // which hardware acceleration does not support before API 18.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    private Drawable backgroundDrawable;
    private Drawable progressDrawable;
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint smallTextPaint;
    private Paint bigTextPaint;
    private boolean ready;

    private Bitmap dotBitmap;
    private int backgroundId;
    private int progressId;
    private int dotId;
    private int maxPosition;
    private int position;
    /**
     * rotations multiplies the swept angle, so at the default of 1 the range from 0 to maxPosition
     * maps to exactly one turn.
     */
    private int rotations = 1;


    /**
     * Sets progress of the circle.
     *
     * @param position    Current value.
     * @param maxPosition Max value.
     */
    public final void setProgress(int position, int maxPosition) {
        this.position = position;
        this.maxPosition = maxPosition;

        // With custom text on, a progress update moves only the arc and the dot, and the caller
        // owns both strings.
        if (!useCustomText) {
            // position and maxPosition are treated as seconds when formatted.
            bigText = DurationFormatter.formatSeconds(this.position);
            smallText = DurationFormatter.formatSeconds(this.maxPosition);
        }
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    private boolean useCustomText = false;
    private String smallText = "";
    private String bigText = "";

    /**
     * This text is displayed in the center of the circle.
     */
    public void setBigText(String bigText) {
        // No invalidate here, so the new text shows on the next redraw, such as the one
        // setProgress triggers.
        this.bigText = bigText;
    }

    /**
     * This text is displayed below the bigText.
     */
    public void setSmallText(String smallText) {
        this.smallText = smallText;
    }

    /**
     * If set to true then big/smallText will not be generated automatically and
     * you must call setBigText and setSmallText methods manually.
     */
    public void setUseCustomText(boolean useCustomText) {
        this.useCustomText = useCustomText;
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (ready) {
            backgroundDrawable.draw(canvas);

            canvas.save();
            // When position equals maxPosition the progress circle is drawn unclipped, so a
            // finished countdown shows a full ring.
            if (position != maxPosition) {
                // The clip is a pie slice: a line from the center up to 12 o'clock, then clockwise
                // along the oval by 360 * position / maxPosition * rotations degrees. For example,
                // position 15 of 60 sweeps 90 degrees and exposes the top-right quarter.
                Path ph = new Path();
                // Coordinates use the progress drawable's own size, matching the bounds loadCircle
                // gives it, not the view's size.
                ph.moveTo((float) progressDrawable.getMinimumWidth() / 2, (float) progressDrawable.getMinimumHeight() / 2);
                ph.lineTo((float) progressDrawable.getMinimumWidth() / 2, 0);
                RectF oval = new RectF(0, 0, progressDrawable.getMinimumWidth(), progressDrawable.getMinimumHeight());
                ph.arcTo(oval, -90, (float) 360 * position / (float) maxPosition * rotations);
                canvas.clipPath(ph);
            }
            progressDrawable.draw(canvas);
            canvas.restore();

            Matrix m = new Matrix();
            // The dot bitmap is drawn at the canvas origin, rotated about its own center by the
            // same angle as the arc, so 15 of 60 turns it 90 degrees clockwise.
            m.postRotate((float) 360 * position / (float) maxPosition * rotations, (float) dotBitmap.getWidth() / 2, (float) dotBitmap.getHeight() / 2);
            canvas.drawBitmap(dotBitmap, m, dotPaint);
        }

        // Text is skipped in the layout editor. The big text baseline sits one descent below the
        // vertical middle, and the small baseline sits one small text size lower. For example,
        // height 200, descent 10 and size 26 give baselines at 110 and 136.
        if (!isInEditMode()) {
            float bigLine = getHeight() * 0.5f + bigTextPaint.getFontMetrics().descent;

            canvas.drawText(bigText, getWidth() * 0.5f, bigLine, bigTextPaint);

            canvas.drawText(smallText, getWidth() * 0.5f, bigLine + smallTextPaint.getTextSize(), smallTextPaint);
        }
    }

    /**
     * Relies on backgroundDrawable being loaded, as it is from construction or attach until
     * detach.
     */
    protected int getSuggestedMinimumHeight() {
        return backgroundDrawable.getIntrinsicHeight();
    }

    protected int getSuggestedMinimumWidth() {
        return backgroundDrawable.getIntrinsicWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, and the view always takes exactly the
        // background's intrinsic size.
        setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: the circle is loaded anew, as the constructor loads it.
        if (backgroundDrawable == null)
            loadCircle();
    }

    private void loadCircle() {
        // Each drawable is bounded at the origin at its intrinsic size, so both circles share the
        // top-left corner at their natural size.
        backgroundDrawable = ContextCompat.getDrawable(getContext(), backgroundId);
        progressDrawable = ContextCompat.getDrawable(getContext(), progressId);
        dotBitmap = BitmapFactory.decodeResource(getResources(), dotId);

        backgroundDrawable.setBounds(0, 0, backgroundDrawable.getIntrinsicWidth(), backgroundDrawable.getIntrinsicHeight());
        progressDrawable.setBounds(0, 0, progressDrawable.getIntrinsicWidth(), progressDrawable.getIntrinsicHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling the bitmap and clearing the drawable callbacks lets them be released while the
        // view is off-window. onAttachedToWindow reloads them through its null check.
        if (dotBitmap != null)
            dotBitmap.recycle();
        dotBitmap = null;
        if (backgroundDrawable != null)
            backgroundDrawable.setCallback(null);
        backgroundDrawable = null;
        if (progressDrawable != null)
            progressDrawable.setCallback(null);
        progressDrawable = null;
    }

    /**
     * Formats both values as seconds joined by a slash, whatever custom text is shown.
     */
    public String getTime() {
        return DurationFormatter.formatSeconds(position) + "/" + DurationFormatter.formatSeconds(maxPosition);
    }
}
