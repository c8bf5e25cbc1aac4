/*
 * Shows the closing page of a workout: a localized, upper-cased title and, on the tick at time 0,
 * the workout end announcement. The sound plays only while the page is active, the countdown task
 * is running and the end announcement setting is on. It keeps no timing state, so ready, reset and
 * finish add nothing beyond the base class.
 */
package com.drabedex.abs.ii.lib.stage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.service.AbsSoundService;
import com.drabedex.task.countdown.state.TaskState;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public final class FinishFragment extends BaseTimerFragment
{
    protected TextView titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.rbx_xkewmten_adyboztkmewe_vhasudfrpomm, container, false);
        titleView = (TextView) viewGroup.findViewById(R.id.nowkgnxStpxy_xmaEniOxWshkdln);
        titleView.setText(LocalizedStrings.getString(R.string.EniOxWshkdln, getActivity()).toUpperCase());
        TypefaceUtils.setTypefaceSafe(titleView, RobotoRegular.getTypeface(getActivity()));
        return viewGroup;
    }

    @Override
    protected final void onReady()
    {
        super.onReady();

    }

    @Override
    public final void onTimeChanged(long time)
    {
        super.onTimeChanged(time);
        // Short-circuiting means the preference is read only after the page is known to be active
        // and the time is 0.
        if(time == 0 && isActive() && TaskState.isRunning(getActivity()) && PrefsDefaults.isWorkoutEndAnnounced(getActivity()))
        {
            AbsSoundService.playSongFromPath(SoundFileCache.getInstance(getActivity()).getSoundPath2("ak"), getActivity());
        }
    }

    @Override
    public final void onReset()
    {

    }

    @Override
    public final void onFinish()
    {
    }
}
