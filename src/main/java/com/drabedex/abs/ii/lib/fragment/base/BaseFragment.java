/*
 * Base fragment that, when created, builds a FragmentSwitcher for the host activity and wraps it
 * in a FragmentConfig exposed as helper. On each resume it pauses or stops playback through the
 * host's PlaybackControls. Subclasses call setDeviceTypes to choose which device kinds get a pause
 * instead of a stop. isAlive lets callers check that the host activity is still usable before
 * touching it.
 */
package com.drabedex.abs.ii.lib.fragment.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentConfig;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.system.android.activity.PlaybackControls;

import java.util.Arrays;
import java.util.HashSet;

public class BaseFragment extends Fragment {

    public enum DeviceType {
        PHONE,
        TABLET,
        GONE
    }

    /**
     * Starts empty, so until setDeviceTypes is called every resume stops playback.
     */
    private HashSet<DeviceType> deviceTypes = new HashSet<DeviceType>();

    public FragmentConfig helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs an attached activity; the container view is looked up in the activity's layout,
        // not in this fragment's.
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(getActivity(),
                getActivity().getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getFragmentProvider(),
                getActivity().findViewById((ResourceIds.Ids.dann_eeoDtkufph))
                );
        helper = new FragmentConfig(getActivity(), fragmentSwitcher);
    }

    public final boolean isAlive(){
        // isDestroyed exists only from API 17, so older devices check the other three conditions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getActivity() != null
                    && !getActivity().isFinishing()
                    && !getActivity().isDestroyed()
                    && !isRemoving();
        } else {
            return getActivity() != null && !getActivity().isFinishing() && !isRemoving();
        }
    }

    public final void setDeviceTypes(DeviceType... deviceTypes){
        // Replaces the previous set; repeated values collapse, and a call with no arguments
        // empties it.
        this.deviceTypes = new HashSet<DeviceType>(Arrays.asList(deviceTypes));
    }

    public final String getLocalizedString(int id){
        return LocalizedStrings.getString(id, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host activity must implement PlaybackControls or these casts throw. Example: after
        // setDeviceTypes(PHONE), a resume pauses when isSupportedDevice is false and stops when it
        // is true; only TABLET and PHONE are tested here.
        if(FirstRunPrefs.isSupportedDevice(getActivity())){
            if(deviceTypes.contains(DeviceType.TABLET))
                ((PlaybackControls)getActivity()).pause();
            else
                ((PlaybackControls)getActivity()).stop();
        }
        else{
            if(deviceTypes.contains(DeviceType.PHONE))
                ((PlaybackControls)getActivity()).pause();
            else
                ((PlaybackControls)getActivity()).stop();
        }

    }

}
