/*
 * Supplies an 8-page pager: a help fragment at page 0, then seven exercise fragments, with titles
 * built from two localized strings looked up once in the constructor.
 */
package com.drabedex.abs.ii.lib.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.fragment.exercise.Exercise01Fragment;
import com.drabedex.abs.ii.lib.fragment.exercise.Exercise02Fragment;
import com.drabedex.abs.ii.lib.fragment.exercise.Exercise03Fragment;
import com.drabedex.abs.ii.lib.fragment.exercise.Exercise04Fragment;
import com.drabedex.abs.ii.lib.fragment.exercise.Exercise05Fragment;
import com.drabedex.abs.ii.lib.fragment.exercise.Exercise06Fragment;
import com.drabedex.abs.ii.lib.fragment.exercise.Exercise07Fragment;
import com.drabedex.abs.ii.lib.fragment.exercise.ExerciseHelpFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

/**
 * Pager adapter with a help page followed by one page per exercise.
 */
public final class SectionPagerAdapter extends FragmentStatePagerAdapter
{
	private String pagePrefix;
	private String firstPageTitle;

	public SectionPagerAdapter(FragmentManager fm, Context context)
	{
		super(fm);
		pagePrefix     = LocalizedStrings.getString(ResourceIds.StringIds.exercisePageTitle,
			context) + " ";
		firstPageTitle = LocalizedStrings.getString(ResourceIds.StringIds.overviewPageTitle,
			context);
	}

	/**
	 * Positions map directly to exercise numbers, so position 3 returns Exercise03Fragment; any
	 * position of 7 or more falls through to Exercise07Fragment.
	 */
	@Override
	public final Fragment getItem(int position)
	{
		return position == 0 ? new ExerciseHelpFragment()
			: position == 1 ? new Exercise01Fragment()
			: position == 2 ? new Exercise02Fragment()
			: position == 3 ? new Exercise03Fragment()
			: position == 4 ? new Exercise04Fragment()
			: position == 5 ? new Exercise05Fragment()
			: position == 6 ? new Exercise06Fragment()
			: new Exercise07Fragment();
	}

	@Override
	public final int getCount()
	{
		return 8;
	}

	@Override
	public final CharSequence getPageTitle(int position)
	{
		// There is no shift here, so position 3 is titled with the prefix followed by "3",
		// matching Exercise03Fragment.
		return position == 0 ? firstPageTitle : pagePrefix + Integer.toString(position);
	}
}
