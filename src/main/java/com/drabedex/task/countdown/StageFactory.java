/*
 * Builds the child fragment shown for a zero-based stage index.
 */
package com.drabedex.task.countdown;

import android.support.v4.app.Fragment;

public interface StageFactory {
    Fragment createStage(int index);
}
