/*
 * Exercise page with six description lines, labelled 1. to 6. by the base class; images go on the
 * second and third items.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import com.drabedex.abs.ii.lib.ResourceIds;

public final class Exercise03Fragment extends ExerciseBaseFragment {
    @Override
    protected final int getTitleResId() {
        return ResourceIds.StringIds.vxjrubwu03Nuji;
    }

    @Override
    protected final int[] getDescriptionResIds() {
        return new int[]{
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq3_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq3_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq3_3,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq3_4,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq3_5,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq3_6
        };
    }

    @Override
    protected final void configureItems() {
        // Index 1 is the item labelled 2. by default, since the base class numbers items from one.
        getExercise(1).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_3h;
        getExercise(2).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_3i;
    }
}
