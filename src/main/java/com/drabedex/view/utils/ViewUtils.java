/*
 * Static helpers for views: converting density-independent pixels, releasing an ImageView's
 * drawable and naming a view for display.
 */
package com.drabedex.view.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class ViewUtils {
    public static int dpToPx(float dp, Context context) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 gives 24 px, and 10 dp at 0.75 gives
        // 7.5, which rounds to 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Lets go of the image an ImageView shows. The bitmap itself is not recycled, because the
     * image loader's cache may still hand it out.
     */
    public static void recycle(View view) {
        // Views that are not ImageViews are left as they are.
        if (view instanceof ImageView) ((ImageView)view).setImageDrawable(null);
    }

    /**
     * The view's id name when it has one, else its id number.
     */
    public static String getViewLabel(View view) {
        try {
            // A view without an id (-1) or with an id missing from the resources makes this throw,
            // and the catch returns the number, for example "-1".
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
