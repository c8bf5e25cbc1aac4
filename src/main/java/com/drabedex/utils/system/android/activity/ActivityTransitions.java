package com.drabedex.utils.system.android.activity;

import android.app.Activity;

import com.drabedex.utils.resources.AppResources;

/**
 * A static class for applying activity transitions to an activity on
 * open / close.
 */
public final class ActivityTransitions {

  /**
   * Apply the "open activity" transition to the specified activity.
   *
   * @param activity The activity to animate in.
   */
  public static void applyOpenTransition(final Activity activity) {
    // overridePendingTransition only affects the transition of the startActivity or finish call
    // made just before it.
    activity.overridePendingTransition(
        AppResources.AnimationIds.activity_open_enter,
        AppResources.AnimationIds.activity_open_exit);
  }

  /**
   * Apply the "close activity" transition to the specified activity.
   *
   * @param activity The activity to animate out.
   */
  public static void applyCloseTransition(final Activity activity) {
    // Call this right after finish or startActivity, or the animation is not applied.
    activity.overridePendingTransition(
        AppResources.AnimationIds.activity_close_enter,
        AppResources.AnimationIds.activity_close_exit);
  }
}
