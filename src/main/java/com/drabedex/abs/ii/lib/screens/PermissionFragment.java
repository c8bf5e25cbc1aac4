/*
 * Shows a phone-only screen that lists one WorkoutRowView per workout level, and each row is given
 * this fragment. onCreate sets the title, registers with ServerRegistrar using support info from
 * HelpFragment and a fixed RegistrationInfo, and reports the screen name. onCreateView then builds
 * the rows.
 */
package com.drabedex.abs.ii.lib.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.ii.control.WorkoutRowView;
import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.fragment.base.BaseFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.HelpFragment;
import com.drabedex.abs.ii.lib.status.StatusReporter;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.dialog.ServerRegistrar;
import com.drabedex.utils.registration.remote.model.RegistrationInfo;

public final class PermissionFragment extends BaseFragment
{
  private ViewGroup controlContainer;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getActivity().setTitle(LocalizedStrings.getString(ResourceIds.string.eaaiytxyoc_Wlvzvlt, getActivity()));
    // Limits this screen to phones through the base class's device-type list.
    setDeviceTypes(new DeviceType[] { DeviceType.PHONE });

    new ServerRegistrar();
    new HelpFragment();

    // Registration runs on every onCreate, so a recreated fragment registers again. The two
    // objects built just above are not passed to this call.
    ServerRegistrar.register(HelpFragment.buildSupportInfo(getActivity()),
        new RegistrationInfo(LocalizedStrings.getString(ResourceIds.string.LihefliDigPuql, getActivity()), "10", 10L),
        new StatusReporter(), getActivity());

    AnalyticsTracker.sendScreenName(getLocalizedString(ResourceIds.string.jcwewgNqmt_qlvzvltSedxgjog));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    ViewGroup view = (ViewGroup) inflater.inflate(ResourceIds.layout.rbx_xkewmten_adyboztkxpucifl, container, false);

    controlContainer = (ViewGroup) view.findViewById(ResourceIds.id.nowkgnxSeavwqsg_cadMsbr);

    // Indices run from 0 to LevelId.getCount() minus one, so the rows appear in level-index order.
    // A count of zero leaves the container empty.
    for(int i = 0; i < LevelId.getCount(); i++)
      controlContainer.addView(new WorkoutRowView(LevelId.fromIndex(i), this));

    return view;
  }
}
