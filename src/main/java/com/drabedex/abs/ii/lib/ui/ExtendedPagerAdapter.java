/*
 * Supplies an 11-page pager, with an info fragment at page 0 and level fragments on pages 1 to 10,
 * each created fresh when the state adapter asks for it. Page titles are built from two localized
 * strings that the constructor looks up once, so the titles keep those values until the adapter is
 * recreated.
 */
package com.drabedex.abs.ii.lib.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.levels2.InfoFragment;
import com.drabedex.abs.ii.lib.levels2.Level10Fragment;
import com.drabedex.abs.ii.lib.levels2.Level1Fragment;
import com.drabedex.abs.ii.lib.levels2.Level2Fragment;
import com.drabedex.abs.ii.lib.levels2.Level3Fragment;
import com.drabedex.abs.ii.lib.levels2.Level4Fragment;
import com.drabedex.abs.ii.lib.levels2.Level5Fragment;
import com.drabedex.abs.ii.lib.levels2.Level6Fragment;
import com.drabedex.abs.ii.lib.levels2.Level7Fragment;
import com.drabedex.abs.ii.lib.levels2.Level8Fragment;
import com.drabedex.abs.ii.lib.levels2.Level9Fragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

/**
 * Pager adapter with an info page followed by the level pages;
 * the second page is titled with the suffix "A", the rest are numbered.
 */
public final class ExtendedPagerAdapter extends FragmentStatePagerAdapter
{
	private String pagePrefix;
	private String firstPageTitle;

	public ExtendedPagerAdapter(FragmentManager fm, Context context)
	{
		super(fm);
		// The space is appended here once, so each numbered title is the prefix, a space, then the
		// suffix added in getPageTitle.
		pagePrefix     = LocalizedStrings.getString(ResourceIds.StringIds.levelPageTitle,
			context) + " ";
		firstPageTitle = LocalizedStrings.getString(ResourceIds.StringIds.overviewPageTitle,
			context);
	}

	/**
	 * Position 1 holds the tenth level fragment, and positions 2 to 10 hold levels 1 to 9, shifted
	 * by one; for example, position 5 returns Level4Fragment. Any position above 9 falls through
	 * to Level9Fragment.
	 */
	@Override
	public final Fragment getItem(int position)
	{
		return position == 0 ? new InfoFragment()
			: position == 1 ? new Level10Fragment()
			: position == 2 ? new Level1Fragment()
			: position == 3 ? new Level2Fragment()
			: position == 4 ? new Level3Fragment()
			: position == 5 ? new Level4Fragment()
			: position == 6 ? new Level5Fragment()
			: position == 7 ? new Level6Fragment()
			: position == 8 ? new Level7Fragment()
			: position == 9 ? new Level8Fragment()
			: new Level9Fragment();
	}

	@Override
	public final int getCount()
	{
		return 11;
	}

	@Override
	public final CharSequence getPageTitle(int position)
	{
		// Titles use the same shift as getItem: position 1, the Level10Fragment page, gets the
		// suffix "A", and position 5 gets 5 - 1 = 4 to match Level4Fragment.
		return position == 0 ? firstPageTitle
			: (position == 1 ? (pagePrefix + "A")
			: pagePrefix + Integer.toString(position - 1));
	}
}
