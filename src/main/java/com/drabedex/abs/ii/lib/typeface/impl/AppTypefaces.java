/*
 * Font theme that provides Roboto Regular as the primary typeface and Roboto Light as the
 * secondary one. Both are fetched through helper classes using the application context.
 * TypefaceManager keeps one copy in the static instance field.
 */
package com.drabedex.abs.ii.lib.typeface.impl;

import android.content.Context;
import android.graphics.Typeface;

import com.drabedex.android.typeface.base.BaseTypefaceProvider;
import com.drabedex.utils.system.android.fonts.RobotoLight;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public final class AppTypefaces extends BaseTypefaceProvider
{
  /**
   * Keeps the application context, not the one passed in, so holding this object does not keep an
   * activity alive.
   */
  public AppTypefaces(Context context)
  {
    this.context = context.getApplicationContext();
  }

  /**
   * Asks RobotoRegular for the typeface on each call instead of storing it here.
   */
  @Override
  public Typeface getPrimaryTypeface()
  {
    return RobotoRegular.getTypeface(context);
  }

  @Override
  public Typeface getSecondaryTypeface()
  {
    return RobotoLight.getTypeface(context);
  }

  private Context context;

  public static AppTypefaces instance;
}
