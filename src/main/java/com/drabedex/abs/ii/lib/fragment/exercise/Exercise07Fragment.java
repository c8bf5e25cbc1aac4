/*
 * Exercise page with seven description lines and images on the second, third and fifth items. The
 * second item reuses the image id set on the third page's second item.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import com.drabedex.abs.ii.lib.ResourceIds;

public final class Exercise07Fragment extends ExerciseBaseFragment {
    @Override
    protected final int getTitleResId() {
        return ResourceIds.StringIds.vxjrubwu07Nuji;
    }

    @Override
    protected final int[] getDescriptionResIds() {
        return new int[]{
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq7_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq7_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq7_3,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq7_4,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq7_5,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq7_6,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq7_7
        };
    }

    @Override
    protected final void configureItems() {
        // Items 0, 3, 5 and 6 keep imageRes -1, so the adapter shows no image for them.
        getExercise(1).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_3h;
        getExercise(2).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_7i;
        getExercise(4).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_7h;
    }
}
