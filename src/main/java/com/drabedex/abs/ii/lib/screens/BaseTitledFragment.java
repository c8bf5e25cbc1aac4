/*
 * Abstract base fragment that, on creation, sets the host activity's title and sends an analytics
 * screen name, both read from localized strings. On every resume it pauses playback through the
 * host activity.
 */
package com.drabedex.abs.ii.lib.screens;

import android.os.Bundle;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.moreapps.ui.AppsFragment;
import com.drabedex.utils.system.android.activity.PlaybackControls;

public abstract class BaseTitledFragment extends AppsFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_MlvtCrysap, getActivity()));

        AnalyticsTracker.sendScreenName(
                LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_MlvtCrysapErw, getActivity()));
    }

    /**
     * The host activity must implement PlaybackControls, or the cast in onResume throws
     * ClassCastException.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        ((PlaybackControls) getActivity()).pause();
    }


}
