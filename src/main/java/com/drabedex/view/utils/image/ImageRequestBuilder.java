/*
 * Collects the options for one image load and starts it. loadInto records the target and callback
 * and waits for the target's size when resizing is requested. startRequest then registers the
 * request with the loader and either serves a memory-cache hit directly or queues the request on
 * the executor. Defaults are a full-size decode, ARGB_8888 and blanking the target while loading.
 */
package com.drabedex.view.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageRequestBuilder {
    public ImageRequestBuilder(Context context, ImageLoader imageLoader, ImageSource source) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.source = source;
    }

    public enum ResizeMode {
        NON, CENTER, CENTER_CROP, CENTER_LOWER_RATIO, CENTER_TO_WIDTH
    }

    ResizeMode resizeMode = ResizeMode.NON;
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    boolean clearOnLoad = true;
    ImageTarget target;
    ImageLoader imageLoader;
    Context context;
    ImageSource source;
    ImageRequest.ImageRequestCallback callback;

    public final void into(ImageView imageView) {
        loadInto(new ImageViewTarget(imageView), null);
    }

    public final void loadInto(ImageTarget target, ImageRequest.ImageRequestCallback callback) {
        this.target = target;
        this.callback = callback;

        // With NON the size is unused and -1 is passed for both dimensions; otherwise the request
        // starts once the target reports its size, which may be later.
        if (!resizeMode.equals(ResizeMode.NON))
            target.setOnDetermineSizeListener(new RequestSizeListener(target));
        else
            startRequest(-1, -1);
    }

    /**
     * Checks memoryCacheEnabled before touching memoryCache, so a disabled cache always misses.
     */
    final Bitmap getFromMemoryCache(ImageRequest request) {
        return imageLoader.memoryCacheEnabled ? imageLoader.memoryCache.get(request) : null;
    }

    private final class RequestSizeListener implements ImageTarget.OnSizeDeterminedListener {

        public RequestSizeListener(ImageTarget target) {
            this.target = target;
        }

        private final ImageTarget target;

        @Override
        public void onSizeDetermined(int width, int height) {
            startRequest(width, height);
        }
    }

    final void startRequest(int width, int height) {
        ImageRequest request = new ImageRequest(
                this,
                this.source,
                width,
                height);

        // Only width is checked: a target measured 0 wide goes straight to the placeholder path
        // instead of being queued, while the -1 from NON passes.
        if (width == 0) {
            request.onError(new RuntimeException("Incorrect view size [width=" + width + ", height=" + height + "]"));
        } else {
            // Registered before any result is delivered, so older requests for the same target
            // become superseded.
            imageLoader.storeRequest(target, request);

            Bitmap bitmap = getFromMemoryCache(request);
            if (bitmap != null) {
                // debug message, built but not logged
                new StringBuilder("Get bitmap ").append(request.source.toString()).append(" from MemoryCache (request = ")
                        .append(request.hashCode()).append(")");
                // A hit is still posted through onBitmapReady, so it arrives on the main thread
                // and passes the superseded check there.
                request.onBitmapReady(bitmap);
            } else {
                // onLoadStart runs only on a cache miss, before the decode is queued.
                if (callback != null)
                    callback.onLoadStart();
                // Blanks the target so a previous image isn't shown while this one decodes.
                if (clearOnLoad)
                    request.target.setImageBitmap(null);

                // debug message, built but not logged
                new StringBuilder("Get bitmap ").append(request.source.toString()).append(" from Source (request = ")
                        .append(request.hashCode()).append(")");

                imageLoader.executor.execute(request);
            }
        }

    }
}
