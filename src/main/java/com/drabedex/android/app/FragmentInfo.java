/*
 * Identifies a fragment by a string id and carries its mutable FragmentState.
 */
package com.drabedex.android.app;

public abstract class FragmentInfo
{
  protected String fragmentId;
  public FragmentState state;
}
