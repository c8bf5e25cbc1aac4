/*
 * Wraps the view id of a clicked keyboard key and turns digit key ids into their digit text
 * through a static map filled once at class load. The back and next ids are not in the map, so
 * getDigit returns null for them and for any other id.
 */
package com.drabedex.ui.picker.keyboard;

import android.util.SparseIntArray;

import com.drabedex.view.ResourceIds;

public final class KeyPress
{
    public static final int KEY_0              = ResourceIds.ViewIds.key_0;
    public static final int KEY_1              = ResourceIds.ViewIds.key_1;
    public static final int KEY_2              = ResourceIds.ViewIds.key_2;
    public static final int KEY_3              = ResourceIds.ViewIds.key_3;
    public static final int KEY_4              = ResourceIds.ViewIds.key_4;
    public static final int KEY_5              = ResourceIds.ViewIds.key_5;
    public static final int KEY_6              = ResourceIds.ViewIds.key_6;
    public static final int KEY_7              = ResourceIds.ViewIds.key_7;
    public static final int KEY_8              = ResourceIds.ViewIds.key_8;
    public static final int KEY_9              = ResourceIds.ViewIds.key_9;
    public static final int KEY_BACK           = ResourceIds.ViewIds.key_back;
    public static final int KEY_NEXT           = ResourceIds.ViewIds.key_next;
    /**
     * Keyed by the digit view ids above, with values 0 to 9.
     */
    private static SparseIntArray digitByKey = new SparseIntArray();

    int keyId;

    static
    {
        digitByKey.put(KEY_0, 0);
        digitByKey.put(KEY_1, 1);
        digitByKey.put(KEY_2, 2);
        digitByKey.put(KEY_3, 3);
        digitByKey.put(KEY_4, 4);
        digitByKey.put(KEY_5, 5);
        digitByKey.put(KEY_6, 6);
        digitByKey.put(KEY_7, 7);
        digitByKey.put(KEY_8, 8);
        digitByKey.put(KEY_9, 9);
    }

    public KeyPress(int keyId)
    {
        this.keyId = keyId;
    }

    public final String getDigit()
    {
        // indexOfKey is checked first because SparseIntArray.get returns 0 for a missing key,
        // which would make back or next read as "0".
        return digitByKey.indexOfKey(this.keyId) >= 0 ? String.valueOf(digitByKey.get(this.keyId)): null;
    }
}
