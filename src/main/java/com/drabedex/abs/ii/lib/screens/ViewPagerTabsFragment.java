/*
 * Phone-only screen that shows SectionPagerAdapter pages in a ViewPager with a TabLayout above it.
 * onCreate sets the activity title, limits the screen to phones and reports an analytics screen
 * name. onCreateView builds the adapter and pager, adds tabs and links the tabs to the pager.
 * onDestroy clears the host's image memory cache if the host provides an image loader. The
 * viewPager and pagerAdapter fields are package-visible and set only in onCreateView, so they stay
 * null until the view is built.
 */
package com.drabedex.abs.ii.lib.screens;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.ui.SectionPagerAdapter;
import com.drabedex.abs.ii.lib.fragment.base.BaseFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.view.utils.image.ImageLoaderProvider;

public final class ViewPagerTabsFragment extends BaseFragment
{
    private TabLayout tabLayout;
    ViewPager viewPager;
    SectionPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_Euigjzsjs, getActivity()));
        // Only phones are listed; the device-type check itself is done by BaseFragment.
        setDeviceTypes(new DeviceType[]{DeviceType.PHONE});

        AnalyticsTracker.sendScreenName(
                getLocalizedString(ResourceIds.StringIds.eaaiytxyoc_EuigjzsjsEgk));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) inflater.inflate(ResourceIds.LayoutIds.rbx_xkewmten_imlicnswl,
                container, false);

        // The adapter uses this fragment's child manager, so its pages live and go with this
        // fragment.
        pagerAdapter = new SectionPagerAdapter(getChildFragmentManager(), getActivity());

        // Set up the ViewPager, attaching the adapter.
        viewPager = (ViewPager) rootView.findViewById(ResourceIds.ViewIds.galej);
        viewPager.setAdapter(pagerAdapter);
        // The pager always starts on the first page, even after it is rebuilt.
        viewPager.setCurrentItem(0);
        // Besides the visible page, one page on each side is kept alive, so the pages next to the
        // current one are ready for a swipe.
        viewPager.setOffscreenPageLimit(1);

        // Give the TabLayout the ViewPager
        tabLayout = (TabLayout) rootView.findViewById(ResourceIds.ViewIds.jlndagk_tpsm);

        // The first tab has its own label. The loop then adds tabs for i = 1 to 7, each labelled
        // with a shared string, a space and the number; for example, i = 3 gives the shared label
        // followed by " 3".
        tabLayout.addTab(
                tabLayout.newTab()
                        .setText(LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwusIenossbttnof, getActivity())));
        for(int i=1; i<8; i++)
        {
            tabLayout.addTab(
                    tabLayout.newTab().setText(LocalizedStrings.getString(ResourceIds.StringIds.Exjrubwu, getActivity())+" "+i));
        }
        // Links tabs and pager so that selecting a tab changes the page and swiping updates the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager);

        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The instanceof check skips hosts without an image loader, and it is also false for a
        // null activity, so the cast never fails.
        if(getActivity() instanceof ImageLoaderProvider)
            ((ImageLoaderProvider) getActivity()).getImageLoader().memoryCache.clear();
    }
}
