/*
 * Routes app startup. On creation, a StartupChecker supplied by the subclass decides whether
 * startup may go on. If it may, a boolean in private preferences picks between the first-launch
 * target and the main target. Otherwise the checker's check runs, and startup continues from
 * onResult once a dialog tagged launcher_a returns a positive result. Subclasses supply the
 * checker and the target activities, and may override the gating hooks.
 */
package com.drabedex.utils.system.android.activity.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.drabedex.utils.system.android.activity.ActivityTransitions;
import com.drabedex.utils.system.android.eula.StartupChecker;
import com.drabedex.utils.system.android.fragment.dialog.DialogResultListener;

public abstract class LauncherActivity extends FragmentActivity implements DialogResultListener {
  private static String prefsName = "launcher";
  private static String prefKey = "b";

  public StartupChecker checker;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    super.onCreate(savedInstanceState);

    checker = createChecker();

    // Both the checker's acceptance and isCheckEnabled must hold, so if isCheckEnabled returns
    // false, check runs even after acceptance.
    if (checker.isAccepted((Activity) LauncherActivity.this) && isCheckEnabled()) {
      if (!wasLaunched()) {
        markFirstLaunchAndStart();
      } else {
        launchMain();
      }
    } else {
      checker.check(LauncherActivity.this);
    }

  }

  public boolean isCheckEnabled() {
    return true;
  }

  private SharedPreferences getPrefs() {
    return getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  public abstract StartupChecker createChecker();

  public abstract Class<?> getNextActivity();

  public abstract Class<?> getMainActivity();

  public abstract Class<?> getFallbackActivity();

  public final boolean wasLaunched() {
    return getPrefs().getBoolean(getPrefKey(), false);
  }

  public String getPrefKey() {
    return prefKey;
  }

  /**
   * commit writes synchronously, so the flag is stored before the next activity starts, and later
   * launches go to launchMain.
   */
  public final void markFirstLaunchAndStart() {
    getPrefs().edit()
         .putBoolean(getPrefKey(), true)
         .commit();

    finish();
    ActivityTransitions.applyCloseTransition(this);
    startActivity(new Intent(this, getNextActivity()));
    ActivityTransitions.applyOpenTransition(this);
  }

  public void launchMain() {
    finish();
    ActivityTransitions.applyCloseTransition(this);
    // With the default useAlternateTarget of false, the fallback activity is started rather than
    // the main one.
    if (useAlternateTarget()) {
      startActivity(new Intent(this, getMainActivity()));
    } else {
      startActivity(new Intent(this, getFallbackActivity()));
    }
    ActivityTransitions.applyOpenTransition(this);
  }

  public boolean useAlternateTarget() {
    return false;
  }

  @Override
  public void onResult(boolean isPositive, DialogFragment dialog) {
    if ("launcher_a".equals(dialog.getTag())) {
      if (isPositive) {
        if (!isCheckEnabled()) {
          onDenied();
        } else {
          if (!wasLaunched()) {
            markFirstLaunchAndStart();
          } else {
            launchMain();
          }
        }
      }
    } else {
      // Any dialog tag other than launcher_a is rejected with an exception.
      throw new IllegalArgumentException(
          "Activity " + this.getClass().toString()
              + " must implement OnDialogResultListener for tag "
              + dialog.getTag());
    }
  }

  public void onDenied() {

  }

}
