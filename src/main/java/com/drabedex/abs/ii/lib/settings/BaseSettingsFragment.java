/*
 * Shared base for settings screens. On creation it sets the activity title from the subclass's
 * getTitleResId, with a common settings label in front on supported devices, and passes PHONE as
 * the only device type to setDeviceTypes. On resume it calls onOpened on the host activity when
 * that activity is a StateListener.
 */
package com.drabedex.abs.ii.lib.settings;

import android.os.Bundle;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.fragment.base.BaseFragment;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.android.listener.StateListener;

public abstract class BaseSettingsFragment extends BaseFragment {
    protected abstract int getTitleResId();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (FirstRunPrefs.isSupportedDevice(getActivity())) {
            getActivity().setTitle(getLocalizedString(R.string.eaaiytxyoc_Sbxipegx) + ": " + getLocalizedString(getTitleResId()));
        } else {
            getActivity().setTitle(getLocalizedString(getTitleResId()));
        }
        setDeviceTypes(new BaseFragment.DeviceType[]{BaseFragment.DeviceType.PHONE});
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof StateListener) {
            ((StateListener) getActivity()).onOpened();
        }
    }
}
