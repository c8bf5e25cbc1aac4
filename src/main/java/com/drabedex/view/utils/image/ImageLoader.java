/*
 * Holds the state shared by image loading: a main-thread handler, a single worker thread, memory
 * and disk caches, and a record of the last request sent to each target. with() wraps the
 * application context in a ContextImageLoader, and load(resId) starts an ImageRequestBuilder.
 * Targets and requests are tracked only while cacheEnabled is set, so isChanged and storeRequest
 * do nothing otherwise.
 */
package com.drabedex.view.utils.image;

import android.content.Context;
import android.os.Handler;

import com.drabedex.view.R;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so post runs work on
     * that thread.
     */
    private Handler handler = new Handler();
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Context context;
    public MemoryCache memoryCache;
    DiskImageCache diskCache;
    public boolean memoryCacheEnabled = false;
    boolean diskCacheEnabled = false;
    /**
     * Keyed by the target's hashCode, so targets with equal hashes share a slot; values are soft,
     * so the collector may drop them.
     */
    Map<Integer, SoftReference<ImageRequest>> softCache = Collections.synchronizedMap(new HashMap<>());
    public boolean cacheEnabled = false;
    int noImageResId = R.drawable.ic_imageloader_no_image;
    GcScheduler gcScheduler = new GcScheduler();
    
    public static ContextImageLoader with(Context context) {
        return new ContextImageLoader(context.getApplicationContext());
    }
    
    /**
     * Field initializers run first, so gcScheduler exists before MemoryCache reads it along with
     * context.
     */
    public ImageLoader(Context ctx) {
        context = ctx;
        diskCache = new DiskImageCache(ctx);
        memoryCache = new MemoryCache(this);
    }
    
    /**
     * Returns true only if a stored request for this target is still reachable and differs; no
     * record, a collected one, or a disabled cache all give false.
     */
    final synchronized boolean isChanged(ImageTarget target, ImageRequest request) {
        boolean changed = false;
        if (cacheEnabled) {
            ImageRequest existed = getRequest(target);
            if (existed != null && !request.equals(existed)) {
                changed = true;
            }
        }
        return changed;
    }
    
    final synchronized void storeRequest(ImageTarget target, ImageRequest request) {
        if (cacheEnabled) {
            // Replaces any earlier request stored under the same target hash.
            softCache.put(target.hashCode(), new SoftReference<>(request));
        }
    }
    
    private synchronized ImageRequest getRequest(ImageTarget target) {
        SoftReference<ImageRequest> reference = softCache.get(target.hashCode());
        return reference != null ? reference.get() : null;
    }
    
    final void post(Runnable runnable) {
        handler.post(runnable);
    }
    
    public final ImageRequestBuilder load(int resId) {
        ImageSource imgSrc = new ImageSource(context, resId);
        return new ImageRequestBuilder(context, this, imgSrc);
    }
}
