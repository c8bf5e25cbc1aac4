/*
 * Adapts an ImageView to ImageTarget while holding it only through a soft reference, so a pending
 * load does not keep the view alive. Its hash is the view's hash, which lets the loader key
 * per-view records by it. A size request is answered at once if the view is laid out, or else on
 * its next pre-draw.
 */
package com.drabedex.view.utils.image;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.drabedex.view.utils.ViewUtils;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements ImageTarget {
    /**
     * Captured once so the hash stays stable even after the view is collected.
     */
    private final int hash;
    private SoftReference<ImageView> viewRef;
    private final String description;
    
    public ImageViewTarget(ImageView view) {
        viewRef = new SoftReference<>(view);
        hash = view.hashCode();
        description = view.getClass().getSimpleName() + "[" + ViewUtils.getViewLabel(view) + "]";
    }
    
    @Override
    public final String toString() {
        return description;
    }
    
    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        // Does nothing once the view has been collected.
        if (viewRef.get() != null) {
            viewRef.get().setImageBitmap(bitmap);
        }
    }
    
    @Override
    public final void setOnDetermineSizeListener(final OnSizeDeterminedListener listener) {
        if (viewRef.get() != null) {
            ImageView imageView = viewRef.get();
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            if (width == 0 || height == 0) {
                // Size is not known yet, wait until the view is about to be drawn
                imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public final boolean onPreDraw() {
                        int width = imageView.getWidth();
                        int height = imageView.getHeight();
                        // Removing the listener first makes it fire only once.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        listener.onSizeDetermined(width, height);
                        // Returning false cancels this drawing pass, so the view is not drawn
                        // before the image request has started.
                        return false;
                    }
                });
            } else {
                listener.onSizeDetermined(width, height);
            }
        }
    }
    
    @Override
    public final int hashCode() {
        return hash;
    }
}
