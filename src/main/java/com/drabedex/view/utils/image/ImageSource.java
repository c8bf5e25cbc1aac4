/*
 * Identifies an image by drawable resource id or by file and decodes it with the given
 * BitmapFactory options. Its identity is a lazily cached name, either the file name or the full
 * resource name from Resources. That name feeds hashCode, equals and the disk cache file names.
 */
package com.drabedex.view.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public final class ImageSource {
    public ImageSource(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    private Context context;
    private int resId;
    private File file;
    private String name;

    public final ExifInterface getExif() {
        // Null for resource sources and when the file can't be read as EXIF.
        ExifInterface exif = null;
        if (file != null) {
            try {
                exif = new ExifInterface(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return exif;
    }

    @Override
    public final int hashCode() {
        return resolveName().hashCode();
    }

    @Override
    public final String toString() {
        return resolveName();
    }

    private String resolveName() {
        if (name == null) {
            if (file != null)
                name = file.getName();
            else
                name = context.getResources().getResourceName(resId);
        }

        return name;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when the names are equal, consistent with hashCode.
        if (!(o instanceof ImageSource)) return false;
        ImageSource imageSource = (ImageSource) o;
        return resolveName().equals(imageSource.resolveName());
    }

    public final Bitmap decode(BitmapFactory.Options options) {
        Bitmap result = null;
        // A file, when present, takes precedence over the resource id; with inJustDecodeBounds
        // set, the result is null and only the bounds in options are filled.
        if (file != null)
            result = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        else
            result = BitmapFactory.decodeResource(context.getResources(), resId, options);

        return result;
    }
}
