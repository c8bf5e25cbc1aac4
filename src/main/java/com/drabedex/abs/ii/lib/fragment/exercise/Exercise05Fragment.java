/*
 * Exercise page laid out like the fourth one: seven items from five description strings, with the
 * first two strings repeated to form pairs labelled 1a./1b. and 2a./2b., and the rest numbered 3.
 * to 5. Items 0 and 1 reuse the fourth page's images, while the second pair uses this page's own.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

public final class Exercise05Fragment extends ExerciseBaseFragment {
    @Override
    protected final int getTitleResId() {
        return ResourceIds.StringIds.vxjrubwu05Nuji;
    }

    @Override
    protected final int[] getDescriptionResIds() {
        return new int[]{
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq5_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq5_1,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq5_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq5_2,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq5_3,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq5_4,
                ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq5_5
        };
    }

    @Override
    protected final void configureItems() {
        // The note text comes from the same string id that the fourth page uses.
        setNote(LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwuDtjwomeazos_wq4_0, getActivity()));

        getExercise(0).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_8h;
        getExercise(0).order = "1a.";
        getExercise(1).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_8i;
        getExercise(1).secondImageRes = ResourceIds.Drawables.rbx2_xburrzmb_8i_wwofz;
        getExercise(1).order = "1b.";

        getExercise(2).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_5_1;
        getExercise(2).secondImageRes = ResourceIds.Drawables.rbx2_xburrzmb_5_1_brggk;
        getExercise(2).order = "2a.";
        getExercise(3).imageRes = ResourceIds.Drawables.rbx2_xburrzmb_5_2;
        getExercise(3).secondImageRes = ResourceIds.Drawables.rbx2_xburrzmb_5_2_brggk;
        getExercise(3).order = "2b.";

        // Replaces the default labels 5., 6. and 7., which the base class assigned from position.
        getExercise(4).order = "3.";
        getExercise(5).order = "4.";
        getExercise(6).order = "5.";
    }
}
