/*
 * Declares Duration as a BaseParcelable subtype adding no members of its own.
 */
package com.drabedex.utils;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public class Duration extends BaseParcelable {
}
