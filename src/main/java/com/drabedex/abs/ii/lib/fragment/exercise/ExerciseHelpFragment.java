/*
 * Help page that shows a localized title and a description whose {0} placeholder is replaced by a
 * bulleted list of the seven exercise titles, with both texts set in the Roboto Regular typeface.
 */
package com.drabedex.abs.ii.lib.fragment.exercise;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public final class ExerciseHelpFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching; the returned view is attached by the
        // fragment manager.
        ViewGroup view = (ViewGroup) inflater.inflate(ResourceIds.Layouts.rbx_xkewmten_eqvlt_epxvsihvm, container, false);
        final TextView title = (TextView) view.findViewById(ResourceIds.Ids.rbtulEburrzmbw_aotHeswih);
        TextView description = (TextView) view.findViewById(ResourceIds.Ids.rbtulEburrzmbw_aotDekvvypizik);

        title.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulEburrzmbw, getActivity()));
        // Each title becomes a line starting with "- "; the list opens with a newline so it begins
        // on its own line, and the last title has no trailing newline. If the description has no
        // {0}, replace leaves it unchanged and no list appears; every {0} present is replaced.
        description.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulEburrzmbw_kvshraixyoc, getActivity())
                .replace("{0}", "\n- " + LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu01Nuji, getActivity()) + "\n" +
                            "- " + LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu02Nuji, getActivity()) + "\n" +
                            "- " + LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu03Nuji, getActivity()) + "\n" +
                            "- " + LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu04Nuji, getActivity()) + "\n" +
                            "- " + LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu05Nuji, getActivity()) + "\n" +
                            "- " + LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu06Nuji, getActivity()) + "\n" +
                            "- " + LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu07Nuji, getActivity()))
        );

        // One typeface object is fetched and applied to both views.
        Typeface typeface = RobotoRegular.getTypeface(getActivity());
        TypefaceUtils.setTypefaceSafe(title, typeface);
        TypefaceUtils.setTypefaceSafe(description, typeface);

        return view;
    }
}
