/*
 * Application base that, on start, stores itself in a static field, creates a string resolver
 * through the subclass and publishes it in ResolverHolder.
 */
package com.drabedex.android.app;

import android.app.Application;

import com.drabedex.utils.system.android.strings.ResolverHolder;
import com.drabedex.utils.system.android.strings.StringResolver;

public abstract class BaseApplication<Helper extends StringResolver> extends Application
{
  private static BaseApplication instance;

  protected abstract Helper createHelper();

  private Helper helper;
  /**
   * super.onCreate runs first. createHelper is called after instance is assigned, and
   * ResolverHolder.resolver is set only once the helper exists.
   */
  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    helper = createHelper();
    ResolverHolder.resolver = helper;
  }
}
