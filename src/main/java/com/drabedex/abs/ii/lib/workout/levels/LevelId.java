/*
 * Identifies the ten levels by index 0 to 9, with LEVEL_A at 0, and builds each one's display
 * label.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

public enum LevelId
{
    LEVEL_A(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4), LEVEL_5(5), LEVEL_6(6), LEVEL_7(7), LEVEL_8(8), LEVEL_9(9);

    public int index;

    LevelId(int index)
    {
        this.index = index;
    }

    /**
     * Hard-coded to match the ten constants; it has to change along with them.
     */
    public static final int getCount()
    {
        return 10;
    }

    /**
     * Any index other than 1 to 9, including 0 and out-of-range values, returns LEVEL_A.
     */
    public static LevelId fromIndex(int index)
    {
        switch (index)
        {
            case 1:
                return LEVEL_1;

            case 2:
                return LEVEL_2;

            case 3:
                return LEVEL_3;

            case 4:
                return LEVEL_4;

            case 5:
                return LEVEL_5;

            case 6:
                return LEVEL_6;

            case 7:
                return LEVEL_7;

            case 8:
                return LEVEL_8;

            case 9:
                return LEVEL_9;

            default:
                return LEVEL_A;
        }
    }

    public final String getLabel(Context context)
    {
        // Joins the localized prefix with " A" for LEVEL_A, or with a space and the index
        // otherwise, e.g. LEVEL_3 gives the prefix plus " 3".
        return LEVEL_A.equals(this) ? LocalizedStrings.getString(ResourceIds.StringIds.levelPrefix, context) + " A" : LocalizedStrings.getString(ResourceIds.StringIds.levelPrefix, context) + " " + this.index;
    }
}
