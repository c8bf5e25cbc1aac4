/*
 * Concrete ImageLoader that only forwards its Context to the superclass constructor.
 */
package com.drabedex.view.utils.image;

import android.content.Context;

public final class ContextImageLoader extends ImageLoader {
    public ContextImageLoader(Context context) {
        super(context);
    }
}
