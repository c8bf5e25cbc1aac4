/*
 * Abstract holder of a FragmentInfo, with three parcelable nested types grouped under it.
 */
package com.drabedex.android.app;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public abstract class BaseFragmentChanger
{
  protected FragmentInfo info;

  /**
   * Reads info.fragmentId directly, so it throws NullPointerException while info is unset.
   */
  @Override
  public String toString()
  {
    return "BaseFragmentChanger{id =" + info.fragmentId + "}" ;
  }

  public static class StackEntry extends BaseParcelable
  {

  }

  public static class PendingFragment extends BaseParcelable
  {

  }

  public static class PendingResult extends BaseParcelable
  {

  }
}
