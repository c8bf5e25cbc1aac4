/*
 * Credits list screen that fills in the hooks of CreditsListFragment with a localized title, a
 * layout resource, the typeface manager as theme provider and translator credits as the list
 * content. It also reports an analytics screen name when it is created.
 */
package com.drabedex.abs.ii.lib.screens;

import android.os.Bundle;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.text.TranslatorCredits;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.theming.ThemeProvider;
import com.drabedex.utils.credits.list.CreditsList;
import com.drabedex.utils.credits.list.CreditsListFragment;

public final class PreferenceListFragment extends CreditsListFragment
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs the base class setup before the screen name is sent.
        super.onCreate(savedInstanceState);
        AnalyticsTracker.sendScreenName(
                LocalizedStrings.getString(ResourceIds.StringIds.desu_feyn_klxrhsrtjAhiEdg, getActivity()));
    }

    @Override
    protected final String getTitle()
    {
        return LocalizedStrings.getString(ResourceIds.StringIds.krfnkeejeAgj, getActivity());
    }

    @Override
    protected final int getLayoutResId()
    {
        return ResourceIds.LayoutIds.rbx_xkewmten_xghesqalxefp;
    }

    @Override
    protected final ThemeProvider getThemeProvider()
    {
        // The typeface manager instance for the host activity serves as this list's theme
        // provider.
        return TypefaceManager.getInstance(getActivity());
    }

    @Override
    protected final CreditsList createCreditsList()
    {
        // Builds a new TranslatorCredits object on every call; no instance is cached here.
        return new TranslatorCredits();
    }
}
