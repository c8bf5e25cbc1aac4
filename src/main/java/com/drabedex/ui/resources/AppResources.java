/*
 * Three drawables copied from the app's R: a list divider in dark and light variants, and the
 * picker keyboard's left button.
 */
package com.drabedex.ui.resources;

import com.drabedex.abs.ii.pro.R;

/**
 * Resource ids of the table rows, by the names TableRowBuilder reads.
 */
public final class AppResources
{
	public static final class drawable
	{
		public static final int list_divider_material_dark = R.drawable.list_divider_material_dark;
		public static final int list_divider_material_light = R.drawable.list_divider_material_light;
		public static final int picker_keyboard_btn_left = R.drawable.picker_keyboard_btn_left;
	}
}
