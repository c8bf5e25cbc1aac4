/*
 * Holds a fragment's lifecycle phase in a public field, which starts as null rather than NONE.
 */
package com.drabedex.android.app;

public final class FragmentState
{
  public static enum Phase
  {
    NONE,
    CREATED,
    PAUSED,
    RESUMED,
    DESTROYED,
  }

  public Phase phase;

}
