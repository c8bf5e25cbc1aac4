/*
 * Finds the fragment an activity currently shows: the one in ResourceIds.id.fragmentContainer or,
 * when that slot is empty, the one at android.R.id.content, and returns null when neither holds
 * one.
 */
package com.drabedex.abs.ii.lib.application.update;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.ResourceIds;

public final class FragmentLookup {
    public static Fragment findContentFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(ResourceIds.id.fragmentContainer);
        if (fragment == null) {
            fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        return fragment;
    }
}
