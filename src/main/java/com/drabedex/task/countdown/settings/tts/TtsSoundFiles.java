/*
 * Maps a fixed list of file names to full paths under a directory, and deletes those files; a
 * subclass decides between internal and external storage.
 */
package com.drabedex.task.countdown.settings.tts;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.io.File;

public abstract class TtsSoundFiles {
    String[] fileNames;

    public TtsSoundFiles(String[] fileNames) {
        this.fileNames = fileNames;
    }

    protected abstract boolean useExternalStorage(Context context);

    /**
     * Joins with a slash, so dir /data/x and names [a, b] give /data/x/a and /data/x/b, one path
     * per name in the same order.
     */
    public final String[] pathsIn(String dir) {
        String baseDir = dir + "/";
        String[] paths = new String[fileNames.length];

        for (int i = 0; i < paths.length; i++) {
            paths[i] = baseDir + fileNames[i];
        }

        return paths;
    }

    public final String getDirectory(Context context) {
        return useExternalStorage(context) ? getExternalDir(context) : getInternalDir(context);
    }

    /**
     * From API 18 this is a private directory named soundfiles; older releases use a separate
     * soundfiles_v2 directory opened world-writeable, so the two API ranges use different paths.
     */
    public static String getInternalDir(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return context.getDir("soundfiles", Context.MODE_PRIVATE).getAbsolutePath();
        }
        return context.getDir("soundfiles" + "_v2", Context.MODE_WORLD_WRITEABLE).getAbsolutePath();
    }

    /**
     * Uses the first external files directory and creates it if needed. Any exception, including a
     * null or missing first entry, falls back to the internal directory.
     */
    public static String getExternalDir(Context context) {
        try {
            File externalsDirs = ContextCompat.getExternalFilesDirs(context, null)[0];
            externalsDirs.mkdirs();
            return externalsDirs.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return getInternalDir(context);
        }
    }

    /**
     * Deletion results are ignored, so missing files are skipped silently.
     */
    public final void deleteFiles(String baseDir) {
        String[] filePaths = pathsIn(baseDir);

        for (int i = 0; i < filePaths.length; i++) {
            File file = new File(filePaths[i]);

            file.delete();
        }
    }
}
