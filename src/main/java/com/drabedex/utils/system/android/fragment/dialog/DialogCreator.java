/*
 * Deprecated empty generic parcelable; it adds no members to BaseParcelable.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

@Deprecated
public class DialogCreator<Param extends DialogCreator, Result> extends BaseParcelable {
}
