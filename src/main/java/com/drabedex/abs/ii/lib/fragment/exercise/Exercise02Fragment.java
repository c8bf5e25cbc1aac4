/*
 * Exercise page with four description lines; the second and third items, indices 1 and 2, each get
 * one image.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import com.drabedex.abs.ii.lib.ResourceIds;

public final class Exercise02Fragment extends ExerciseBaseFragment {
    @Override
    protected final int getTitleResId() {
        return ResourceIds.StringIds.vxjrubwu02Nuji;
    }

    @Override
    protected final int[] getDescriptionResIds() {
        return new int[]{
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq2_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq2_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq2_3,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq2_4
        };
    }

    @Override
    protected final void configureItems() {
        // Indices must stay below four, the length of the description array, or getExercise
        // throws.
        getExercise(1).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_2h;
        getExercise(2).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_2i;
    }
}
