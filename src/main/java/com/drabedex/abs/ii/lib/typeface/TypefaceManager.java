/*
 * Lazily creates one shared TypefaceManager and, through it, one shared AppTypefaces font theme,
 * both kept in public static fields. Only the application context is held, so the caller's
 * activity is not retained.
 */
package com.drabedex.abs.ii.lib.typeface;

import android.content.Context;

import com.drabedex.abs.ii.lib.typeface.impl.AppTypefaces;
import com.drabedex.resources.theme.FontTheme;
import com.drabedex.theming.ThemeProvider;

public final class TypefaceManager implements ThemeProvider
{
  private Context context;

  private TypefaceManager(Context context)
  {
    this.context = context.getApplicationContext();
  }

  /**
   * The first call creates the instance. Later calls return that instance and ignore their context
   * argument.
   */
  public static TypefaceManager getInstance(Context context)
  {
    if (instance == null)
    {
      instance = new TypefaceManager(context);
    }
    return instance;
  }

  /**
   * Builds AppTypefaces from the stored application context on first use, then returns that same
   * object, which any code reading AppTypefaces.instance also sees.
   */
  @Override
  public FontTheme getTheme()
  {
    Context context = this.context;
    if (AppTypefaces.instance == null)
    {
      AppTypefaces.instance = new AppTypefaces(context);
    }
    return AppTypefaces.instance;
  }

  public static TypefaceManager instance;
}
