/*
 * Shows a static about screen made of localized text. onCreate sets the activity title, limits the
 * fragment to the phone device type through the base class and reports the screen name to
 * analytics. onCreateView then inflates the layout and loads two typefaces once. For each of
 * eleven text views it looks the view up, applies a typeface and sets a localized string. No state
 * is kept between the two methods, and every text is resolved through LocalizedStrings when the
 * view is created.
 */
package com.drabedex.abs.ii.lib.screens;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.fragment.base.BaseFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.utils.system.android.fonts.TypefaceBold;

public final class AboutFragment extends BaseFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached by the time onCreate runs, so getActivity supplies both the
        // title target and the context for the string lookup.
        getActivity().setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_AysjaWowkgnx, getActivity()));

        // A one-element array is passed, so PHONE is the only device type handed to the base
        // class.
        setDeviceTypes(new DeviceType[]{DeviceType.PHONE});

        // The analytics name uses a different string id than the title and is resolved through the
        // base class helper rather than through LocalizedStrings.
        AnalyticsTracker.sendScreenName(getLocalizedString(ResourceIds.StringIds.eaaiytxyoc_AysjaWowkgnxEnv));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating against container with attachToRoot false gives the root its layout params,
        // while the fragment manager attaches the returned view itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(ResourceIds.LayoutIds.rbx_xkewmten_eqvlt_atl, container, false);

        // Both faces are fetched once and shared by every text view below.
        Typeface regular = RobotoRegular.getTypeface(getActivity());
        // Only the first text view uses the bold face.
        Typeface bold = TypefaceBold.get(getActivity());

        // Each block repeats the same three steps; the id must exist in this layout, since
        // findViewById returns null otherwise and the setText call would throw a
        // NullPointerException.
        TextView appName = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionTmisv1);
        TypefaceUtils.setTypefaceSafe(appName, bold);
        appName.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbx_sit_npdy, getActivity()));

        TextView v2 = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionTmisv2);
        TypefaceUtils.setTypefaceSafe(v2, regular);
        v2.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_uflLivledfrqAfiWdielyi, getActivity()));

        TextView feedback1 = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionAfdbk1);
        TypefaceUtils.setTypefaceSafe(feedback1, regular);
        feedback1.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_psirxWviktulBsek, getActivity()));

        TextView feedbackInfo = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionWsgrfuySmfqqrnTcqpt);
        TypefaceUtils.setTypefaceSafe(feedbackInfo, regular);
        feedbackInfo.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_psirxWviktul, getActivity()));

        TextView feedbackEmail = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionWsgrfuySmfqqrn);
        TypefaceUtils.setTypefaceSafe(feedbackEmail, regular);
        feedbackEmail.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_psirxWviktulSycmpis, getActivity()));

        TextView thanksToLabel = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionTltSvcwelTmjlt);
        TypefaceUtils.setTypefaceSafe(thanksToLabel, regular);
        thanksToLabel.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_iyySiryvt, getActivity()));

        TextView thanksToInfo = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionTltSvcwel);
        TypefaceUtils.setTypefaceSafe(thanksToInfo, regular);
        thanksToInfo.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_iyySiryvtInxh, getActivity()));

        TextView freesoundLabel = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionFeiTztqe);
        TypefaceUtils.setTypefaceSafe(freesoundLabel, regular);
        freesoundLabel.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_Frn, getActivity()));

        TextView freesound = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionFei);
        TypefaceUtils.setTypefaceSafe(freesound, regular);
        freesound.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_FrnIruv, getActivity()));

        TextView ownTranslationInfo = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionBiaspMzsueiiTxkfb);
        TypefaceUtils.setTypefaceSafe(ownTranslationInfo, regular);
        ownTranslationInfo.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_BvficMbjcqek, getActivity()));

        TextView ownTranslation = (TextView) rootView.findViewById(ResourceIds.ViewIds.rbtulAfi_ionBiaspMzsueii);
        TypefaceUtils.setTypefaceSafe(ownTranslation, regular);
        ownTranslation.setText(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAfi_BvficMbjcqekIrvo, getActivity()));

        // The returned root is the view the fragment shows; no reference to it is kept in a field.
        return rootView;
    }
}
