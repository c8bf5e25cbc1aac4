/*
 * Default FontTheme that returns a fixed resource id as the accent color and no typefaces, for
 * subclasses such as AppTypefaces to override.
 */
package com.drabedex.android.typeface.base;

import android.graphics.Typeface;

import com.drabedex.resources.ResourceIds;
import com.drabedex.resources.theme.FontTheme;

public class BaseTypefaceProvider implements FontTheme
  {

    /**
     * Final, so every subclass returns this same drawable id from ResourceIds.
     */
    @Override
    public final int getAccentColor()
    {
      return ResourceIds.DrawableIds.list_divider_material_light;
    }

    /**
     * Null means no typeface is supplied, so callers have to handle it.
     */
    @Override
    public Typeface getPrimaryTypeface()
    {
      return null;
    }

    @Override
    public Typeface getSecondaryTypeface()
    {
      return null;
    }
  }
