/*
 * One load of an ImageSource at a given size, run on the loader's executor. run tries the memory
 * cache, then the disk cache, then decodes the source, writes the result to the enabled caches and
 * posts it to the target on the main thread through the loader. Equality depends only on source,
 * width and height, so requests for the same image and size share cache entries. Errors that are
 * not Exceptions clear the caches and trigger one retry; ordinary exceptions fall back to the
 * loader's placeholder image.
 */
package com.drabedex.view.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ImageRequest implements Runnable {
    public ImageRequest(ImageRequestBuilder builder, ImageSource source, int requestWidth, int requestHeight) {
        this.builder = builder;
        this.imageLoader = builder.imageLoader;
        this.context = imageLoader.context;
        this.target = builder.target;
        this.callback = builder.callback;
        this.width = requestWidth;
        this.height = requestHeight;
        this.source = source;
    }

    ImageSource source;
    int width;
    int height;
    ImageRequestBuilder builder;
    private final ImageLoader imageLoader;
    private final Context context;
    final ImageTarget target;
    final ImageRequest.ImageRequestCallback callback;

    public interface ImageRequestCallback {
        void onLoadStart();

        void onLoadEnd();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageRequest that = (ImageRequest) o;

        // Target, callback and builder settings are left out, so two requests for the same source
        // and size are equal even for different views.
        if (height != that.height) return false;
        if (width != that.width) return false;
        if (!source.equals(that.source)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: width 200, height 100 and source hash 7 give
        // (200*31+100)*31+7 = 195307.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + source.hashCode();
        return result;
    }

    private Bitmap decode(ImageSource source, int reqWidth, int reqHeight, ImageRequestBuilder.ResizeMode resizeMode) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = builder.config;

        Bitmap bitmap = null;
        // NON decodes at full size in one pass; any other mode decodes twice, the first time only
        // for bounds.
        if (!resizeMode.equals(ImageRequestBuilder.ResizeMode.NON)) {
            // This pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            source.decode(options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            // Rotation comes from EXIF data, which ImageSource reads only for file sources, and is
            // passed to both sampling and scaling.
            int rotation = BitmapUtils.getExifRotation(source.getExif());

            BitmapUtils.setSampleSize(reqWidth, reqHeight, imageWidth, imageHeight, options, rotation);
            Bitmap newBitmap = source.decode(options);
            bitmap = BitmapUtils.scaleBitmap(newBitmap, reqWidth, reqHeight, rotation, resizeMode);

            // Each resized decode asks the shared GcScheduler for a debounced collection.
            imageLoader.gcScheduler.scheduleGc();
        } else
            bitmap = source.decode(options);

        return bitmap;
    }

    @Override
    public final void run() {
        try {
            // Work goes ahead only when isSuperseded returns false. The same check guards
            // delivery on the main thread.
            if (!isSuperseded()) {
                DiskImageCache diskCache = builder.imageLoader.diskCache;
                MemoryCache memoryCache = builder.imageLoader.memoryCache;
                // Checked again here because another request may have cached the bitmap after
                // startRequest missed.
                Bitmap bitmap = builder.getFromMemoryCache(this);
                if (bitmap != null) {
                    onBitmapReady(bitmap);
                } else {
                    // The disk cache is read and written only while diskCacheEnabled is set.
                    if (builder.imageLoader.diskCacheEnabled)
                        bitmap = diskCache.getBitmap(this);

                    if (bitmap == null) {
                        bitmap = decode(source, width, height, builder.resizeMode);
                        if (builder.imageLoader.diskCacheEnabled) {
                            synchronized (diskCache.lock) {
                                String fileName = diskCache.buildFileName(source, width, height);
                                // The write happens under the cache lock that getBitmap also
                                // holds, so getBitmap can't read a file while it is being written
                                // here.
                                OutputStream out = new FileOutputStream(new File(diskCache.getCacheDir(), fileName));
                                try {
                                    bitmap.compress(diskCache.preset.format, diskCache.preset.quality, out);
                                    out.flush();
                                } finally {
                                    out.close();
                                }
                            }
                        }
                    }

                    // The memory cache is used only when memoryCacheEnabled is set, matching
                    // getFromMemoryCache.
                    if (builder.imageLoader.memoryCacheEnabled)
                        memoryCache.put(this, bitmap);

                    if (bitmap != null) {
                        onBitmapReady(bitmap);
                    } else
                        throw new NullPointerException("Can't create bitmap");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        } catch (Throwable e) {
            // This branch catches Errors such as OutOfMemoryError: both caches are emptied and a
            // collection is requested before the retry.
            imageLoader.softCache.clear();
            if (imageLoader.memoryCache != null)
                imageLoader.memoryCache.clear();
            System.gc();

            // The flag belongs to this request instance, so this request submits at most one
            // RetryTask.
            if (!fallbackTried) {
                fallbackTried = true;

                imageLoader.executor.execute(
                        new RetryTask(
                                imageLoader,
                                this
                        ));
            }
        }
    }

    private boolean fallbackTried = false;

    final boolean isSuperseded() {
        // Delegates to the loader, which compares this request with the one last stored for the
        // target.
        return imageLoader.isChanged(target, this);
    }

    final void onError(final Exception e) {
        try {
            int noImageResId = imageLoader.noImageResId;
            // 0 means no placeholder is configured, so nothing is shown.
            if (noImageResId != 0) {
                // The placeholder is decoded on the calling thread at the request size with CENTER
                // resizing, then set on the main thread.
                final Bitmap bitmap = decode(
                        new ImageSource(context, noImageResId),
                        width,
                        height,
                        ImageRequestBuilder.ResizeMode.CENTER
                );

                imageLoader.post(new Runnable() {

                    @Override
                    public void run() {
                        if (bitmap != null)
                            builder.target.setImageBitmap(bitmap);
                    }
                });
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The check is repeated at delivery time, because another request can be stored for the target
     * while this one waits. onLoadEnd fires after the bitmap is set, and only when a callback
     * was given.
     */
    final void onBitmapReady(final Bitmap bitmap) {
        try {
            // Only the posting is inside this try; failures while setting the bitmap later on the
            // main thread are not caught here.
            builder.imageLoader.post(new Runnable() {

                @Override
                public void run() {
                    if (!isSuperseded()) {
                        if (bitmap != null)
                            builder.target.setImageBitmap(bitmap);

                        if (callback != null)
                            callback.onLoadEnd();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

}
