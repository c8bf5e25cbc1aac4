/*
 * Anything that can report its drawn size and accept a decoded bitmap, as image requests need.
 */
package com.drabedex.view.utils.image;

import android.graphics.Bitmap;

public interface ImageTarget {
    public interface OnSizeDeterminedListener {
        void onSizeDetermined(int width, int height);
    }

    public void setOnDetermineSizeListener(OnSizeDeterminedListener listener);

    public void setImageBitmap(Bitmap bitmap);
}
