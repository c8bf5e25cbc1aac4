/*
 * Exercise page with seven localized description lines under its title; configureItems adds one
 * image each to the third and fourth items, indices 2 and 3.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import com.drabedex.abs.ii.lib.ResourceIds;

public final class Exercise01Fragment extends ExerciseBaseFragment {
    @Override
    protected final int getTitleResId() {
        return ResourceIds.StringIds.vxjrubwu01Nuji;
    }

    @Override
    protected final int[] getDescriptionResIds() {
        return new int[]{
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq1_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq1_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq1_3,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq1_4,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq1_5,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq1_6,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq1_7
        };
    }

    @Override
    protected final void configureItems() {
        // Runs after the base class has built all seven items, so indices 0 to 6 are valid here.
        getExercise(2).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_1i;
        getExercise(3).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_1h;
    }
}
