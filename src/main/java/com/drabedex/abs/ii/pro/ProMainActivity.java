/*
 * Light-themed pro main screen that uses the activity_main layout and hides one view group after
 * creation.
 */
package com.drabedex.abs.ii.pro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.app.AbsLightTheme;
import com.drabedex.abs.ii.lib.ResourceIds;

public class ProMainActivity extends AbsLightTheme
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The view group is looked up only after super.onCreate has run. If the id is absent from the
    // layout, findViewById returns null and the next line throws.
    super.onCreate(savedInstanceState);
    ((ViewGroup) findViewById(ResourceIds.ViewIds.dann_eeoSazxfrvMvnz)).setVisibility(View.GONE);
  }

  @Override
  protected final int getContentLayoutId()
  {
    return R.layout.activity_main;
  }
}
