/*
 * Caches decoded bitmaps in an LRU keyed by the request's hashCode and sized in bytes, with room
 * for one eighth of the app's memory class. Every removal clears the entry's bitmap reference, and
 * trims can ask the loader's shared GcScheduler for a collection. Each public method locks both
 * this object and the LRU, so access from the loader's worker and main threads is serialized.
 */
package com.drabedex.view.utils.image;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import java.util.Map;

public final class MemoryCache {
    private ImageLoader loader;
    private LruCache<Integer, CacheEntry> bitmaps;
    GcScheduler gcScheduler;
    private ActivityManager activityManager;
    
    public MemoryCache(final ImageLoader loader) {
        this.loader = loader;
        gcScheduler = loader.gcScheduler;
        activityManager = (ActivityManager) loader.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Use an eighth of the application's memory class for bitmaps
        int cacheSize = activityManager.getMemoryClass() * 1048576 / 8;
        new StringBuilder("MemoryCache - create (size = ").append(BitmapUtils.formatMegabytes(cacheSize)).append(")");
        bitmaps = new LruCache<Integer, CacheEntry>(cacheSize) {
            private int trimCount = 0;
            
            @Override
            protected final void entryRemoved(boolean evicted, Integer key, CacheEntry oldValue, CacheEntry newValue) {
                if (oldValue != null) {
                    oldValue.bitmap = null;
                }
            }
            
            @Override
            protected final int sizeOf(Integer key, CacheEntry value) {
                return value.byteSize;
            }
            
            @Override
            public final void trimToSize(int maxSize) {
                int oldSize = size();
                super.trimToSize(maxSize);
                int differ = oldSize - size();
                if (differ > 0) {
                    new StringBuilder("MemoryCache - trim size from ").append(BitmapUtils.formatMegabytes(oldSize)).append(" to ").append(BitmapUtils.formatMegabytes(size()));
                }
                if (Runtime.getRuntime().freeMemory() < differ || trimCount > 5) {
                    gcScheduler.scheduleGc();
                    trimCount = 0;
                }
                trimCount = trimCount + 1;
            }
        };
    }
    
    /**
     * Does nothing on an empty cache; otherwise it nulls every bitmap, evicts all entries and asks
     * for one GC.
     */
    public final synchronized void clear() {
        synchronized (this.bitmaps) {
            Map<Integer, CacheEntry> snapshot = this.bitmaps.snapshot();
            if (!snapshot.isEmpty()) {
                for (CacheEntry entry : snapshot.values()) {
                    entry.bitmap = null;
                }
                this.bitmaps.evictAll();
                this.gcScheduler.scheduleGc();
            }
        }
    }
    
    /**
     * Returns null on a miss or when the entry's bitmap was already cleared; a
     * NullPointerException during lookup is logged and treated as a miss.
     */
    public final synchronized Bitmap get(ImageRequest request) {
        Bitmap bitmap;
        int key = request.hashCode();
        try {
            synchronized (this.bitmaps) {
                CacheEntry entry = this.bitmaps.get(key);
                bitmap = entry == null ? null : entry.bitmap;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
    
    public final synchronized void put(ImageRequest request, Bitmap bitmap) {
        synchronized (this.bitmaps) {
            int key = request.hashCode();
            CacheEntry entry = new CacheEntry(bitmap);
            // An existing entry with the same key is replaced, and entryRemoved clears the old
            // one.
            this.bitmaps.put(key, entry);
            new StringBuilder("MemoryCache - add bitmap ").append(request.source.toString()).append(" Width=").append(bitmap.getWidth()).append(" Height=").append(bitmap.getHeight()).append(" (size=")
                    .append(BitmapUtils.formatMegabytes(entry.byteSize)).append(" | cache size=").append(BitmapUtils.formatMegabytes(this.bitmaps.size())).append(")");
        }
    }
    
    /**
     * byteSize is measured once in the constructor and keeps its value after the bitmap is
     * cleared.
     */
    private final class CacheEntry {
        Bitmap bitmap;
        int byteSize;

        @SuppressLint("NewApi")
        public CacheEntry(Bitmap bitmap) {
            this.bitmap = bitmap;
            // From KitKat on, the allocation size is used, which can be larger than the pixel data
            // when a bitmap reuses a bigger buffer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                this.byteSize = bitmap.getRowBytes() * bitmap.getHeight();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                this.byteSize = bitmap.getByteCount();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.byteSize = bitmap.getAllocationByteCount();
            }
        }
    }
}
