/*
 * Supplies the sizing math for decoding and resizing bitmaps: it picks a decode sample size,
 * applies a resize mode and a rotation through a Matrix, turns EXIF orientation codes into
 * degrees, and formats byte counts for size messages. The degrees from getExifRotation are meant
 * to be passed to setSampleSize and scaleBitmap, which swap width and height whenever the rotation
 * is 90 or 270. scaleBitmap recycles its input whenever it produces a new bitmap.
 */
package com.drabedex.view.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class BitmapUtils {
    private static NumberFormat formatter;
    
    static {
        formatter = DecimalFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
    }
    
    /**
     * Divides by 1024 twice and always prints two decimals in the default locale, so 1572864 bytes
     * gives "1.50MB".
     */
    public static String formatMegabytes(int bytes) {
        return formatter.format(((double) bytes) / 1024.0d / 1024.0d) + "MB";
    }
    
    /**
     * The sample size is the floor of the smaller ratio between source and requested size, with
     * the source sides swapped for 90 or 270 degrees; for example 4000x3000 into 1000x1000 with no
     * rotation gives ratios 4.0 and 3.0, so 3. When only one side is too large the floor can be 0,
     * which BitmapFactory treats like 1.
     */
    static void setSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options destination, int rotation) {
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            float scale;
            if (!(rotation == 90 || rotation == 270)) {
                scale = ((float) width) / ((float) reqWidth);
            } else {
                scale = ((float) height) / ((float) reqWidth);
            }
            float heightScale = ((float) height) / ((float) reqHeight);
            if (rotation == 90 || rotation == 270) {
                heightScale = ((float) width) / ((float) reqHeight);
            }
            sampleSize = (int) Math.floor((double) (heightScale < scale ? heightScale : scale));
        }
        destination.inSampleSize = sampleSize;
        // Clearing this lets the next decode with the same options return pixels instead of only
        // reading bounds.
        destination.inJustDecodeBounds = false;
    }
    
    /**
     * NON returns the input untouched; every other mode builds a matrix, adds the rotation, and
     * creates a filtered bitmap. Once a new bitmap is made, the input is recycled, so callers must
     * use only the returned one.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight, int rotation, ImageRequestBuilder.ResizeMode resizeMode) {
        if (!resizeMode.equals(ImageRequestBuilder.ResizeMode.NON)) {
            float scaleBy;
            int top = 0;
            int left = 0;
            int b_width = bitmap.getWidth();
            int b_height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            if (resizeMode.equals(ImageRequestBuilder.ResizeMode.CENTER_CROP)) {
                float scale1 = ((float) reqWidth) / ((float) b_width);
                scaleBy = ((float) reqHeight) / ((float) b_height);
                // The larger factor is kept so the crop fills both sides, and the other side is
                // cropped around its centre; for example 200x100 into 100x100 gives 0.5 and 1.0,
                // so cropWidth is 100, left is 50 and the scale is 1.0.
                if (scale1 > scaleBy) {
                    int cropHeight = (int) Math.ceil((double) (((float) b_height) * (scaleBy / scale1)));
                    top = (b_height - cropHeight) / 2;
                    b_height = cropHeight;
                } else {
                    int cropWidth = (int) Math.ceil((double) (((float) b_width) * (scale1 / scaleBy)));
                    left = (b_width - cropWidth) / 2;
                    scale1 = scaleBy;
                    b_width = cropWidth;
                }
                matrix.preScale(scale1, scale1);
            } else if (resizeMode.equals(ImageRequestBuilder.ResizeMode.CENTER_LOWER_RATIO)) {
                // Uses the smaller factor so the whole image fits inside the requested box without
                // cropping.
                scaleBy = ((float) reqWidth) / ((float) b_width);
                float heightScale = ((float) reqHeight) / ((float) b_height);
                if (!(scaleBy < heightScale)) {
                    scaleBy = heightScale;
                }
                matrix.preScale(scaleBy, scaleBy);
            } else if (resizeMode.equals(ImageRequestBuilder.ResizeMode.CENTER_TO_WIDTH)) {
                // Picks the factor that makes the width after rotation equal reqWidth, ignoring
                // reqHeight.
                if (rotation == 90 || rotation == 270) {
                    scaleBy = ((float) reqWidth) / ((float) b_height);
                } else {
                    scaleBy = ((float) reqWidth) / ((float) b_width);
                }
                matrix.preScale(scaleBy, scaleBy);
            } else if (!(reqWidth == 0 || reqHeight == 0 || (reqWidth == b_width && reqHeight == b_height))) {
                float xScale;
                float yScale;
                if (rotation == 90 || rotation == 270) {
                    xScale = ((float) reqWidth) / ((float) b_height);
                } else {
                    xScale = ((float) reqWidth) / ((float) b_width);
                }
                if (rotation == 90 || rotation == 270) {
                    yScale = ((float) reqHeight) / ((float) b_width);
                } else {
                    yScale = ((float) reqHeight) / ((float) b_height);
                }
                float scale = Math.max(xScale, yScale);
                if (scale < 1.0f) {
                    matrix.preScale(scale, scale);
                }
            }
            // preRotate concatenates before the scale, so points are rotated first and then
            // scaled.
            if (rotation != 0) {
                matrix.preRotate((float) rotation);
            }
            // left, top, b_width and b_height describe the crop region in the source's own pixels;
            // the matrix is applied to that region only.
            Bitmap scaled = Bitmap.createBitmap(bitmap, left, top, b_width, b_height, matrix, true);
            // createBitmap can hand back the source instance itself, and recycling it then would
            // destroy the returned image.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        return bitmap;
    }
    
    /**
     * Maps EXIF orientation 6, 3 and 8 to 90, 180 and 270 degrees; a null exif, a missing tag
     * (read as 1) and any other value, including mirrored ones, give 0.
     */
    public static int getExifRotation(ExifInterface exif) {
        int rotate = 0;
        if (exif != null) {
            int orientation = exif.getAttributeInt("Orientation", 1);
            if (orientation == 6) {
                rotate = 90;
            } else if (orientation == 3) {
                rotate = 180;
            } else if (orientation == 8) {
                rotate = 270;
            }
        }
        return rotate;
    }
}
