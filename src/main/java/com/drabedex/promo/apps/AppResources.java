/*
 * Copies the app's generated R ids that the promo rows and tiles use into package-local constants,
 * so promo code reads them from this holder instead of importing the app's R class. Each field is
 * initialised from the R field of the same name and so holds the same integer. The nested classes
 * follow R's own grouping by resource type, so a lookup such as drawable.icon_bmi is spelled the
 * same way it would be against R.
 */
package com.drabedex.promo.apps;

import com.drabedex.abs.ii.pro.R;

/**
 * Resource ids of the promo rows and tiles, by the names their classes read.
 */
public final class AppResources
{
	/**
	 * App icons for the promo rows, plus the rating star images. Adding an icon here needs a
	 * drawable of the same name in the app's resources, because the initialiser reads R.drawable
	 * by that name and will not compile without it.
	 */
	public static final class drawable
	{
		public static final int icon_a6w = R.drawable.icon_a6w;
		public static final int icon_abs = R.drawable.icon_abs;
		public static final int icon_alarmclock = R.drawable.icon_alarmclock;
		public static final int icon_bmi = R.drawable.icon_bmi;
		public static final int icon_chime = R.drawable.icon_chime;
		public static final int icon_hiit = R.drawable.icon_hiit;
		public static final int icon_hw = R.drawable.icon_hw;
		public static final int icon_st = R.drawable.icon_st;
		public static final int icon_tm = R.drawable.icon_tm;
		/**
		 * Star images in three fill states (on, half, off), each in a dark and a light variant, so
		 * there are six in all, one per state and variant.
		 */
		public static final int rate_star_small_half_holo_dark = R.drawable.rate_star_small_half_holo_dark;
		public static final int rate_star_small_half_holo_light = R.drawable.rate_star_small_half_holo_light;
		public static final int rate_star_small_off_holo_dark = R.drawable.rate_star_small_off_holo_dark;
		public static final int rate_star_small_off_holo_light = R.drawable.rate_star_small_off_holo_light;
		public static final int rate_star_small_on_holo_dark = R.drawable.rate_star_small_on_holo_dark;
		public static final int rate_star_small_on_holo_light = R.drawable.rate_star_small_on_holo_light;
	}

	/**
	 * View ids inside the promo layouts. Each must match an android:id in those layout files,
	 * because R.id takes its field names from them.
	 */
	public static final class id
	{
		public static final int apps_container = R.id.apps_container;
		public static final int image = R.id.image;
		public static final int progress = R.id.progress;
		public static final int promo_control_layout = R.id.promo_control_layout;
		public static final int promo_image_layout = R.id.promo_image_layout;
		public static final int promo_txtSeparator = R.id.promo_txtSeparator;
		public static final int rowPromo_imgIcon = R.id.rowPromo_imgIcon;
		/**
		 * Five star slots, each with its own id and no array over them, so code that walks the
		 * stars has to list all five constants.
		 */
		public static final int rowPromo_imgRating1 = R.id.rowPromo_imgRating1;
		public static final int rowPromo_imgRating2 = R.id.rowPromo_imgRating2;
		public static final int rowPromo_imgRating3 = R.id.rowPromo_imgRating3;
		public static final int rowPromo_imgRating4 = R.id.rowPromo_imgRating4;
		public static final int rowPromo_imgRating5 = R.id.rowPromo_imgRating5;
		public static final int rowPromo_layMain = R.id.rowPromo_layMain;
		public static final int rowPromo_txtAppDescription = R.id.rowPromo_txtAppDescription;
		public static final int rowPromo_txtAppName = R.id.rowPromo_txtAppName;
		public static final int rowPromo_txtDownloads = R.id.rowPromo_txtDownloads;
		public static final int rowPromo_txtRating = R.id.rowPromo_txtRating;
	}

	/**
	 * The only layout this holder names, the one for a promo apps row.
	 */
	public static final class layout
	{
		public static final int row_promo_apps = R.layout.row_promo_apps;
	}

	/**
	 * App names and descriptions come in pairs, promo_X_app_name and promo_X_app_name_description,
	 * one pair per promoted app. The downloads string stands apart from the pairs.
	 */
	public static final class string
	{
		public static final int downloads = R.string.downloads;
		public static final int promo_a6w_app_name = R.string.promo_a6w_app_name;
		public static final int promo_a6w_app_name_description = R.string.promo_a6w_app_name_description;
		public static final int promo_abs_app_name = R.string.promo_abs_app_name;
		public static final int promo_abs_app_name_description = R.string.promo_abs_app_name_description;
		public static final int promo_alarmclock_app_name = R.string.promo_alarmclock_app_name;
		public static final int promo_alarmclock_app_name_description = R.string.promo_alarmclock_app_name_description;
		public static final int promo_bmi_app_name = R.string.promo_bmi_app_name;
		public static final int promo_bmi_app_name_description = R.string.promo_bmi_app_name_description;
		public static final int promo_hiit_app_name = R.string.promo_hiit_app_name;
		public static final int promo_hiit_app_name_description = R.string.promo_hiit_app_name_description;
		public static final int promo_hourlychime_app_name = R.string.promo_hourlychime_app_name;
		public static final int promo_hourlychime_app_name_description = R.string.promo_hourlychime_app_name_description;
		public static final int promo_hw_app_name = R.string.promo_hw_app_name;
		public static final int promo_hw_app_name_description = R.string.promo_hw_app_name_description;
		public static final int promo_st_app_name = R.string.promo_st_app_name;
		public static final int promo_st_app_name_description = R.string.promo_st_app_name_description;
		public static final int promo_tm_app_name = R.string.promo_tm_app_name;
		public static final int promo_tm_app_name_description = R.string.promo_tm_app_name_description;
	}
}
