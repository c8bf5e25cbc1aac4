/*
 * Empty generic parcelable bound to a Fragment subclass; it adds no members to BaseParcelable.
 */
package com.drabedex.utils.system.android.fragment;

import android.support.v4.app.Fragment;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public class FragmentCreator<F extends Fragment> extends BaseParcelable {
}
