/*
 * Holds the more-apps screen's list and progress ids and its three layouts, each copied from the
 * app's R field of the same name, so that screen's classes need not import R.
 */
package com.drabedex.promo.res;

import com.drabedex.abs.ii.pro.R;

/**
 * Resource ids of the more-apps screen, by the names its classes read.
 */
public final class AppResources
{
	public static final class id
	{
		public static final int progress = R.id.progress;
		public static final int promoApps_lstApps = R.id.promoApps_lstApps;
	}

	public static final class layout
	{
		public static final int fragment_more_drabedex = R.layout.fragment_more_drabedex;
		public static final int morecaynax_app = R.layout.morecaynax_app;
		public static final int morecaynax_apps_group = R.layout.morecaynax_apps_group;
	}
}
