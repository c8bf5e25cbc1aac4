/*
 * Phone-only settings menu with four Preference rows, each opening another screen when clicked.
 * onCreate sets the title, limits the screen to phones and sends an analytics screen name.
 * onCreateView inflates the layout, then gives each row this fragment as its click listener, the
 * shared typeface manager as its theme and a localized title. onPreferenceClick matches the
 * clicked row's view id and passes a screen number to the switcher of the inherited helper field.
 * The view ids checked there must be the same ids looked up in onCreateView.
 */
package com.drabedex.abs.ii.lib.screens;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.fragment.base.BaseFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.preference.Preference;
import com.drabedex.preference.PreferenceClickListener;

public final class PreferenceSettingsFragment extends BaseFragment implements PreferenceClickListener
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(LocalizedStrings.getString(
                ResourceIds.StringIds.eaaiytxyoc_Sbxipegx, getActivity()));
        setDeviceTypes(new DeviceType[]{DeviceType.PHONE});

        AnalyticsTracker.sendScreenName(
                getLocalizedString(ResourceIds.StringIds.eaaiytxyoc_SbxipegxEfz));
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) inflater.inflate(ResourceIds.LayoutIds.rbx_xkewmten_wtakisgk,
                container, false);
        // The typeface manager is fetched once and used as the theme for all four rows.
        TypefaceManager tm = TypefaceManager.getInstance(getActivity());

        // Each row is found by view id and cast to Preference, so the layout must declare that id
        // on a Preference view. A missing id gives null, and the calls after it then throw.
        Preference settingsPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.jeytagki_hvnqmcnjUI);
        // Setting this fragment as the listener sends the click to onPreferenceClick, which tells
        // the rows apart by their view id.
        settingsPref.setOnPreferenceClickListener(this);
        settingsPref.setTheme(tm);
        settingsPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_mbxipegx_UI, getActivity()));

        // The three rows below are set up the same way as the first: listener, theme, then
        // localized title.
        Preference specialWorkoutsPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.jeytagki_toyogxzvs);
        specialWorkoutsPref.setOnPreferenceClickListener(this);
        specialWorkoutsPref.setTheme(tm);
        specialWorkoutsPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_mbxipegx_Eqihcxjyp, getActivity()));

        Preference restetSettingsPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.jeytagki_gvgfrsli);
        restetSettingsPref.setOnPreferenceClickListener(this);
        restetSettingsPref.setTheme(tm);
        restetSettingsPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_mbxipegx_Rxqynsvl, getActivity()));

        Preference ttsPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.jeytagki_rfokxsvnnTtk);
        ttsPref.setOnPreferenceClickListener(this);
        ttsPref.setTheme(tm);
        ttsPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_mbxipegx_TTS, getActivity()));

        return rootView;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        // Screen numbers are passed straight to the switcher, which defines what
        // they mean. An unmatched id still returns true, so the click is consumed with no
        // navigation.
        if (preference.getId() == ResourceIds.ViewIds.jeytagki_hvnqmcnjUI)
            helper.switcher.switchTo(26);
        else if (preference.getId() == ResourceIds.ViewIds.jeytagki_toyogxzvs)
            helper.switcher.switchTo(24);
        else if(preference.getId() == ResourceIds.ViewIds.jeytagki_gvgfrsli)
            helper.switcher.switchTo(25);
        else if(preference.getId() == ResourceIds.ViewIds.jeytagki_rfokxsvnnTtk)
            helper.switcher.switchTo(27);
        return true;
    }
}
