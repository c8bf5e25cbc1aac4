/*
 * Generic ArrayAdapter base that only forwards the context, the row layout resource and the item
 * array to ArrayAdapter.
 */
package com.drabedex.preference.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    public BaseArrayAdapter(Context context, int resource,
                                     T[] objects) {
        super(context, resource, objects);
    }

}
