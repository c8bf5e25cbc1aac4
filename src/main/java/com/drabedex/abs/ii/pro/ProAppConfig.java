/*
 * Launcher dialog activity that gives BaseDialogActivity ProMainActivity as the main activity and
 * ProBaseActivity as the fallback.
 */
package com.drabedex.abs.ii.pro;

import com.drabedex.abs.app.BaseDialogActivity;

public class ProAppConfig extends BaseDialogActivity
{
  @Override
  public final Class<?> getMainActivity()
  {
    return ProMainActivity.class;
  }

  @Override
  public final Class<?> getFallbackActivity()
  {
    return ProBaseActivity.class;
  }

}
