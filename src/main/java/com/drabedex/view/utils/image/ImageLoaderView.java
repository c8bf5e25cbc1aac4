/*
 * FrameLayout that shows an image resource decoded off the main thread, with a progress bar while
 * decoding. It is the ImageTarget for its loader: the loader asks it for its size, then hands back
 * the bitmap, which it passes to the inner ImageView. The loader comes from the Context when that
 * Context is an ImageLoaderProvider that returns one.
 */
package com.drabedex.view.utils.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.drabedex.view.ResourceIds;
import com.drabedex.view.utils.ViewUtils;

public class ImageLoaderView extends FrameLayout implements ImageTarget {
    /**
     * Indexed by the android:scaleType attribute value, which follows this order; for example 6
     * selects CENTER_CROP.
     */
    private static final ImageView.ScaleType[] scaleTypes = new ImageView.ScaleType[]{
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE,
    };


    private ContextImageLoader imageLoader;
    private ImageView                imageView;
    private ProgressBar              progressBar;

    public ImageLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.image_loader_view, this);
        imageView = (ImageView) findViewById(ResourceIds.ViewIds.imageView);
        progressBar = (ProgressBar) findViewById(ResourceIds.ViewIds.progresBar);


        if (context instanceof ImageLoaderProvider)
            imageLoader = ((ImageLoaderProvider) context).getImageLoader();
        else
            imageLoader = null;

        // Covers both a Context that is not a provider and a provider that returns null; only this
        // fallback loader gets its memory cache switched on here.
        if (imageLoader == null) {
            imageLoader = ImageLoader.with(context);
			imageLoader.memoryCacheEnabled = true;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.ImageLoaderView);
        int scaleTypeIndex = a.getInt(ResourceIds.StyleableIds.ImageLoaderView_android_scaleType, -1);
        a.recycle();
        // -1 means the attribute is absent, so the ImageView keeps the scale type from the
        // inflated layout.
        if (scaleTypeIndex >= 0) {
            imageView.setScaleType(scaleTypes[scaleTypeIndex]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passes the inner ImageView to ViewUtils.recycle each time this view leaves the window.
        ViewUtils.recycle(imageView);
    }

    private int imageResId;

    public void setImageResource(int resId) {
        // Repeated calls with the current id do nothing, and because the field starts at 0, a
        // first call with 0 does nothing either.
        if (imageResId != resId) {

            imageResId = resId;

			// Clears the old image at once so it isn't shown while the new one loads.
			imageView.setImageDrawable(null);
			
            // The builder calls onLoadStart before queueing a decode, and the request calls
            // onLoadEnd after setting the bitmap. So the bar is visible only while decoding.
            imageLoader.load(resId).loadInto(this, new ImageRequest.ImageRequestCallback() {
                @Override
                public void onLoadStart() {
                    progressBar.setVisibility(VISIBLE);
                }

                @Override
                public void onLoadEnd() {
                    progressBar.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void setOnDetermineSizeListener(final ImageTarget.OnSizeDeterminedListener listener) {
        // A zero dimension means layout has not run yet, so the size is read on the next pre-draw
        // pass instead.
        final int width = getWidth();
        final int height = getHeight();
        if (width == 0 || height == 0) {
            getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            int viewWidth = getWidth();
                            int viewHeight = getHeight();
                            // Removing itself makes the listener fire only once; returning false
                            // cancels the current draw pass.
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            listener.onSizeDetermined(viewWidth, viewHeight);
                            return false;
                        }
                    }
            );
        } else
            listener.onSizeDetermined(width, height);
    }
}
