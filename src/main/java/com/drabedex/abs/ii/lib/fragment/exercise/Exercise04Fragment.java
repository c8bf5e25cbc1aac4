/*
 * Exercise page with seven items built from five description strings. The first two strings each
 * appear twice, giving paired items that configureItems relabels 1a./1b. and 2a./2b. and gives
 * their images; the last three items become 3. to 5. It also shows a localized note above the
 * list.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

public final class Exercise04Fragment extends ExerciseBaseFragment {
    @Override
    protected final int getTitleResId() {
        return ResourceIds.StringIds.vxjrubwu04Nuji;
    }

    @Override
    protected final int[] getDescriptionResIds() {
        return new int[]{
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_3,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_4,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_5
        };
    }

    @Override
    protected final void configureItems() {
        // setNote needs the header view found in onCreateView, so it works only from
        // configureItems onward.
        setNote(LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_0, getActivity()));

        getExercise(0).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_8h;
        getExercise(0).order = "1a.";
        getExercise(1).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_8i;
        getExercise(1).secondImageRes = ResourceIds.Drawables.rbx2_xburrzmb_8i_wwofz;
        getExercise(1).order = "1b.";

        getExercise(2).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_4_1;
        getExercise(2).secondImageRes = ResourceIds.Drawables.rbx2_xburrzmb_4_1_brggk;
        getExercise(2).order = "2a.";
        getExercise(3).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_4_2;
        getExercise(3).secondImageRes = ResourceIds.Drawables.rbx2_xburrzmb_4_2_brggk;
        getExercise(3).order = "2b.";

        // The default labels here would be 5. to 7.; these continue the numbering after the
        // lettered pairs.
        getExercise(4).order = "3.";
        getExercise(5).order = "4.";
        getExercise(6).order = "5.";
    }
}
