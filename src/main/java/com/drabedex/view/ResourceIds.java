package com.drabedex.view;

/**
 * Resource ids of the view package, by the names its classes read.
 */
public final class ResourceIds
{
	public static final class DrawableIds
	{
		public static final int ripple_circle_mask = R.drawable.ripple_circle_mask;
		public static final int ripple_circle_shadow = R.drawable.ripple_circle_shadow;
		public static final int ripple_shadow_rectangle = R.drawable.ripple_shadow_rectangle;
	}

	public static final class LayoutIds
	{
		public static final int cx_view_text_timetextview = R.layout.cx_view_text_timetextview;
		public static final int image_loader_view = R.layout.image_loader_view;
	}

	public static final class StyleableIds
	{
		public static final int[] ImageLoaderView = R.styleable.ImageLoaderView;
		public static final int ImageLoaderView_android_scaleType = R.styleable.ImageLoaderView_android_scaleType;
		public static final int[] RippleButton = R.styleable.RippleButton;
		public static final int RippleButton_rippleButtonIcon = R.styleable.RippleButton_rippleButtonIcon;
		public static final int RippleButton_rippleStyle = R.styleable.RippleButton_rippleStyle;
		public static final int[] RippleEffect = R.styleable.RippleEffect;
		public static final int RippleEffect_rippleAnimPositionFromTouch = R.styleable.RippleEffect_rippleAnimPositionFromTouch;
		public static final int RippleEffect_rippleEffectColor = R.styleable.RippleEffect_rippleEffectColor;
		public static final int RippleEffect_rippleFlat = R.styleable.RippleEffect_rippleFlat;
		public static final int RippleEffect_rippleShape = R.styleable.RippleEffect_rippleShape;
		public static final int RippleEffect_rippleShapeColor = R.styleable.RippleEffect_rippleShapeColor;
		public static final int RippleEffect_rippleShapeShadow = R.styleable.RippleEffect_rippleShapeShadow;
		public static final int[] TextViewExtended = R.styleable.TextViewExtended;
		public static final int TextViewExtended_typeface = R.styleable.TextViewExtended_typeface;
		public static final int[] TimeTextView = R.styleable.TimeTextView;
		public static final int TimeTextView_millisFontSize = R.styleable.TimeTextView_millisFontSize;
		public static final int TimeTextView_timeFontSize = R.styleable.TimeTextView_timeFontSize;
		public static final int TimeTextView_timeTextColor = R.styleable.TimeTextView_timeTextColor;
	}

	public static final class ViewIds
	{
		public static final int cx_timeTextView_txtMillis = R.id.cx_timeTextView_txtMillis;
		public static final int cx_timeTextView_txtTime = R.id.cx_timeTextView_txtTime;
		public static final int imageView = R.id.imageView;
		public static final int progresBar = R.id.progresBar;
	}
}
