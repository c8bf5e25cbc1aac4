/*
 * Stores decoded bitmaps as files under an image_cache directory and reads them back by a name
 * built from source, size and compression preset. On construction a background thread compares a
 * stored version file with the app's versionCode and wipes the directory when they differ. Readers
 * and writers, ImageRequest included, synchronize on the shared lock, so the version check and
 * file access do not overlap.
 */
package com.drabedex.view.utils.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drabedex.utils.system.android.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiskImageCache {
    /**
     * Used both when writing files and in file names, so changing it makes earlier files miss
     * rather than be read under another format.
     */
    public CompressionPreset preset = CompressionPreset.NORMAL;

    public DiskImageCache(Context context) {
        this.context = context;

        new Thread(new Runnable() {

            @Override
            public void run() {
                synchronized (lock) {
                    File dir = getCacheDir();
                    CacheInfo info = CacheInfo.load(dir);

                    // A missing or unreadable info file is treated as a fresh cache: the info is
                    // written, but existing image files are kept.
                    if (info == null) {
                        new CacheInfo(context).save(dir);
                    } else if (!info.matchesVersion(context)) {
                        // clearCache deletes every file in the directory, the info file included,
                        // so the info is written again right after.
                        clearCache();
                        new CacheInfo(context).save(dir);
                    }
                }
            }
        }).start();
    }

    /**
     * NORMAL writes JPEG at quality 85; HIGH writes PNG, for which Bitmap.compress ignores the
     * quality value.
     */
    public enum CompressionPreset {
        NORMAL(Bitmap.CompressFormat.JPEG, 85),
        HIGH(Bitmap.CompressFormat.PNG, 100);

        CompressionPreset(Bitmap.CompressFormat format, int quality) {
            this.format = format;
            this.quality = quality;
        }

        Bitmap.CompressFormat format;
        int quality;
    }

    private File cacheDir;
	Object lock = new Object();
    private Context context;

    final File getCacheDir() {
        if (cacheDir == null) {
            File externalCacheDir = context.getExternalCacheDir();
            File dir = externalCacheDir;
            // External storage is used only when it exists and is writable; otherwise the
            // app-private cache directory is used.
            if (externalCacheDir == null || !externalCacheDir.exists() || !externalCacheDir.canWrite()) {
                dir = context.getCacheDir();
            }

            dir = new File(dir, "image_cache");
            if (!dir.exists())
                dir.mkdirs();
            // Computed once and memoized; clearCache reads this field directly, so getCacheDir
            // must have run first, as it does in the version check.
            cacheDir = dir;
        }

        return cacheDir;
    }

    final synchronized void clearCache() {
        try {
            for (String name : cacheDir.list()) {
                new File(cacheDir, name).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class CacheInfo {
        public CacheInfo(Context context) {
            try {
                // When the package lookup fails, -1 is stored as the version.
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = -1;
            }
        }

        int versionCode;

        private CacheInfo(JSONObject json) throws JSONException {
            versionCode = json.getInt("VersionCode");
        }

        public static CacheInfo load(File dir) {
            try {
                File infoFile = new File(dir, "info");
                if (infoFile.exists()) {
                    String jsonString = FileUtils.readFile(infoFile);
                    return new CacheInfo(new JSONObject(jsonString));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public final void save(File dir) {
            try {
                File infoFile = new File(dir, "info");
                JSONObject json = new JSONObject();
                json.put("VersionCode", versionCode);
                FileUtils.writeFile(json.toString(), infoFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns false when the package lookup fails, which makes the constructor's check clear
         * the cache.
         */
        public final boolean matchesVersion(Context context) {
            try {
                return versionCode == context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    public final Bitmap getBitmap(ImageRequest request) {
        synchronized (lock) {
            Bitmap result = null;

            File storedBitmapFile = null;
            String fileName = buildFileName(
                    request.source,
                    request.width,
                    request.height);

            // A missing file, or one BitmapFactory can't decode, yields null.
            File cacheFile = new File(getCacheDir(), fileName);
            if (cacheFile.exists())
                storedBitmapFile = cacheFile;

            if (storedBitmapFile != null)
                result = BitmapFactory.decodeFile(storedBitmapFile.getAbsolutePath());

            return result;
        }
    }

    final String buildFileName(ImageSource source, int width, int height) {
        // Example: a source hashing to 12345, requested at 200x100 with the NORMAL preset, maps to
        // "image-12345-200x100-0"; an unresized request carries "-1x-1".
        return "image-" + source.hashCode() + "-" + width + "x" + height + "-" + preset.ordinal();
    }
}
