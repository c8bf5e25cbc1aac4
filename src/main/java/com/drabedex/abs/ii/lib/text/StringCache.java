/*
 * Shared static cache of looked-up strings by resource id, created and cleared by
 * LocalizedStrings.
 */
package com.drabedex.abs.ii.lib.text;

import android.util.SparseArray;

public class StringCache
{
    static SparseArray<String> cache;
}
