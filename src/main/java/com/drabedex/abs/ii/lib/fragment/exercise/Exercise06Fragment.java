/*
 * Exercise page with four description lines; the first item gets a main image and the second item
 * gets only a second image.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import com.drabedex.abs.ii.lib.ResourceIds;

public final class Exercise06Fragment extends ExerciseBaseFragment {
    @Override
    protected final int getTitleResId() {
        return ResourceIds.StringIds.vxjrubwu06Nuji;
    }

    @Override
    protected final int[] getDescriptionResIds() {
        return new int[]{
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq6_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq6_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq6_3,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq6_4
        };
    }

    @Override
    protected final void configureItems() {
        getExercise(0).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_6h;
        // With imageRes left at -1, the adapter hides the main image and shows only the second one
        // for this item.
        getExercise(1).secondImageRes = ResourceIds.Drawables.rbx2_xburrzmb_6i;
    }
}
