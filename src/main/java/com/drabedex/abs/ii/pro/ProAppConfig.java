package com.drabedex.abs.ii.pro;

import com.drabedex.abs.app.BaseDialogActivity;

/**
 * Routes the light theme to ProMainActivity and the dark theme to ProBaseActivity.
 */
public class ProAppConfig extends BaseDialogActivity
{
  @Override
  protected final Class<?> getLightActivityClass()
  {
    return ProMainActivity.class;
  }

  @Override
  protected final Class<?> getDarkActivityClass()
  {
    return ProBaseActivity.class;
  }

}
