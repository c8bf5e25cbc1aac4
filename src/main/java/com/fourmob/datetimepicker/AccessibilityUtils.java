/*
 * Guards two accessibility calls by API level, so older platforms get a no-op or false instead of
 * calling methods they lack.
 */
package com.fourmob.datetimepicker;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
* Utility class for accessibility announcements and touch exploration checks.
*/
public final class AccessibilityUtils {
	/**
	 * Silently skipped below Jelly Bean or when the view or text is null.
	 */
	@SuppressLint("NewApi")
	public static void announceForAccessibility(View view, CharSequence text) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && view != null && text != null) {
			view.announceForAccessibility(text);
		}
	}
	
	public static boolean isTouchExplorationOn(AccessibilityManager accessibilityManager) {
		// The manager is not null-checked, so callers must pass a real one on ICS and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return accessibilityManager.isTouchExplorationEnabled();
		} else {
			return false;
		}
	}
}
