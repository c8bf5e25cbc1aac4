/*
 * Callback that receives the BaseLevel the user selected.
 */
package com.drabedex.abs.ii.lib.screens;

import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;

public interface SelectionCallback
{
    public void onSelected(BaseLevel baseLevel);
}
