/*
 * Holds at most one wake lock for the process in a static field. acquire creates and takes the
 * lock once, and release lets it go and clears the field so that a later acquire starts over.
 */
package com.drabedex.abs.ii.lib.wakelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHelper
{
  /**
   * Null means no lock is held. While this is set, acquire does nothing.
   */
  private static PowerManager.WakeLock wakeLock = null;

  @SuppressLint("Wakelock")
  public static void acquire(Context context)
  {
    if (wakeLock == null)
    {
      PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      // Requests PARTIAL_WAKE_LOCK together with the ACQUIRE_CAUSES_WAKEUP and ON_AFTER_RELEASE
      // flags, labelled with the tag field.
      wakeLock = pm.newWakeLock(
          PowerManager.PARTIAL_WAKE_LOCK |
              PowerManager.ACQUIRE_CAUSES_WAKEUP |
              PowerManager.ON_AFTER_RELEASE,
          tag);
      // Acquired without a timeout, so the lock stays held until release is called.
      wakeLock.acquire();
    }
  }

  /**
   * Does nothing when no lock is held. Any exception thrown by WakeLock.release is swallowed.
   */
  public static void release()
  {
    if (wakeLock != null)
    {
      try
      {
        wakeLock.release();
      }
      catch (Exception exc)
      {
      }
      // Cleared whether or not release threw, so the next acquire builds a new lock.
      wakeLock = null;
    }
  }

  private static String tag = "AbsWakeLock";
}
