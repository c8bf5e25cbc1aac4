/*
 * Declares a BaseParcelable subtype generic over Comparable element types, with no members.
 */
package com.drabedex.utils;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public class Range<T extends Comparable<T>> extends BaseParcelable {
}
