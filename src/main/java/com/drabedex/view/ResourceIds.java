/*
 * Copies of the view library's resource ids, grouped by resource type. R needs no import because
 * it resolves to com.drabedex.view.R in this same package.
 */
package com.drabedex.view;

/**
 * Resource ids of the view package, by the names its classes read.
 */
public final class ResourceIds
{
	/**
	 * The three ripple drawables of R.drawable, under their own names.
	 */
	public static final class DrawableIds
	{
		public static final int ripple_circle_mask = R.drawable.ripple_circle_mask;
		public static final int ripple_circle_shadow = R.drawable.ripple_circle_shadow;
		public static final int ripple_shadow_rectangle = R.drawable.ripple_shadow_rectangle;
	}

	/**
	 * Layouts the view package inflates. Each field holds the same id as the R.layout field of
	 * that name.
	 */
	public static final class LayoutIds
	{
		public static final int cx_picker_keyboard = R.layout.cx_picker_keyboard;
		public static final int cx_picker_keyboard_small = R.layout.cx_picker_keyboard_small;
		public static final int cx_view_text_timetextview = R.layout.cx_view_text_timetextview;
		public static final int image_loader_view = R.layout.image_loader_view;
	}

	/**
	 * Each int[] is the attribute set handed to obtainStyledAttributes. The int fields that share
	 * its prefix are indices into the TypedArray that call returns, so an index only applies to
	 * its own set's result.
	 */
	public static final class StyleableIds
	{
		/**
		 * The ImageLoaderView set, read together with its scaleType index.
		 */
		public static final int[] ImageLoaderView = R.styleable.ImageLoaderView;
		public static final int ImageLoaderView_android_scaleType = R.styleable.ImageLoaderView_android_scaleType;
		/**
		 * The RippleButton set and the indices of its icon and style attributes.
		 */
		public static final int[] RippleButton = R.styleable.RippleButton;
		public static final int RippleButton_rippleButtonIcon = R.styleable.RippleButton_rippleButtonIcon;
		public static final int RippleButton_rippleStyle = R.styleable.RippleButton_rippleStyle;
		/**
		 * The RippleEffect set. The six indices below it apply only to a TypedArray obtained with
		 * this set.
		 */
		public static final int[] RippleEffect = R.styleable.RippleEffect;
		public static final int RippleEffect_rippleAnimPositionFromTouch = R.styleable.RippleEffect_rippleAnimPositionFromTouch;
		public static final int RippleEffect_rippleEffectColor = R.styleable.RippleEffect_rippleEffectColor;
		public static final int RippleEffect_rippleFlat = R.styleable.RippleEffect_rippleFlat;
		public static final int RippleEffect_rippleShape = R.styleable.RippleEffect_rippleShape;
		public static final int RippleEffect_rippleShapeColor = R.styleable.RippleEffect_rippleShapeColor;
		public static final int RippleEffect_rippleShapeShadow = R.styleable.RippleEffect_rippleShapeShadow;
		/**
		 * The TextViewExtended set and its typeface index.
		 */
		public static final int[] TextViewExtended = R.styleable.TextViewExtended;
		public static final int TextViewExtended_typeface = R.styleable.TextViewExtended_typeface;
		/**
		 * The TimeTextView set and the indices of its font sizes and text colour.
		 */
		public static final int[] TimeTextView = R.styleable.TimeTextView;
		public static final int TimeTextView_millisFontSize = R.styleable.TimeTextView_millisFontSize;
		public static final int TimeTextView_timeFontSize = R.styleable.TimeTextView_timeFontSize;
		public static final int TimeTextView_timeTextColor = R.styleable.TimeTextView_timeTextColor;
	}

	/**
	 * View ids looked up with findViewById in the package's layouts. Each name matches the R.id
	 * field exactly, including progresBar.
	 */
	public static final class ViewIds
	{
		/**
		 * The two TimeTextView child ids, for the time text and the millisecond text.
		 */
		public static final int cx_timeTextView_txtMillis = R.id.cx_timeTextView_txtMillis;
		public static final int cx_timeTextView_txtTime = R.id.cx_timeTextView_txtTime;
		/**
		 * Divider ids as named in R.id.
		 */
		public static final int drabedexPicker_divider0a = R.id.drabedexPicker_divider0a;
		public static final int drabedexPicker_divider0b = R.id.drabedexPicker_divider0b;
		public static final int drabedexPicker_divider1 = R.id.drabedexPicker_divider1;
		public static final int drabedexPicker_divider1a = R.id.drabedexPicker_divider1a;
		public static final int drabedexPicker_divider1b = R.id.drabedexPicker_divider1b;
		public static final int drabedexPicker_divider2 = R.id.drabedexPicker_divider2;
		public static final int drabedexPicker_divider2a = R.id.drabedexPicker_divider2a;
		public static final int drabedexPicker_divider2b = R.id.drabedexPicker_divider2b;
		public static final int drabedexPicker_divider3 = R.id.drabedexPicker_divider3;
		public static final int drabedexPicker_divider3a = R.id.drabedexPicker_divider3a;
		public static final int drabedexPicker_divider3b = R.id.drabedexPicker_divider3b;
		public static final int imageView = R.id.imageView;
		/**
		 * The ten digit keys, then the back and next keys.
		 */
		public static final int key_0 = R.id.key_0;
		public static final int key_1 = R.id.key_1;
		public static final int key_2 = R.id.key_2;
		public static final int key_3 = R.id.key_3;
		public static final int key_4 = R.id.key_4;
		public static final int key_5 = R.id.key_5;
		public static final int key_6 = R.id.key_6;
		public static final int key_7 = R.id.key_7;
		public static final int key_8 = R.id.key_8;
		public static final int key_9 = R.id.key_9;
		public static final int key_back = R.id.key_back;
		public static final int key_next = R.id.key_next;
		public static final int progresBar = R.id.progresBar;
	}
}
