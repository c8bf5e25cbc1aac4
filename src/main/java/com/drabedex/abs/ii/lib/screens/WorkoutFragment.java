/*
 * Runs one workout level as a timed countdown. The level index comes from the fragment arguments
 * or the host activity's intent extras under "l". LevelFactory builds that level once the activity
 * exists, and it becomes the CountdownSequence returned to the CountdownTaskFragment base. The
 * overridden hooks (view setup, UI refresh, finish, reset and pause) stop the sound service and
 * release the wake lock that canStart acquires. canStart gates each start behind an expiry check
 * and trial flags. Pages registered in listeners before the level exists receive it in
 * onActivityCreated.
 */
package com.drabedex.abs.ii.lib.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.Level1;
import com.drabedex.abs.ii.lib.workout.levels.Level2;
import com.drabedex.abs.ii.lib.workout.levels.Level3;
import com.drabedex.abs.ii.lib.workout.levels.Level4;
import com.drabedex.abs.ii.lib.workout.levels.Level5;
import com.drabedex.abs.ii.lib.workout.levels.Level6;
import com.drabedex.abs.ii.lib.workout.levels.Level7;
import com.drabedex.abs.ii.lib.workout.levels.Level8;
import com.drabedex.abs.ii.lib.workout.levels.Level9;
import com.drabedex.abs.ii.lib.workout.levels.LevelA;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.fragment.dialog.HelpFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.MessageDialogFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentConfig;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.ui.WorkoutPagerAdapter;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.settings2.PlaybackSettings;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.wakelock.WakeLockHelper;
import com.drabedex.abs.ii.service.AbsSoundService;
import com.drabedex.android.listener.StateListener;
import com.drabedex.dialog.AppFlags;
import com.drabedex.dialog.trial.TrialTimer;
import com.drabedex.task.countdown.CountdownSequence;
import com.drabedex.task.countdown.CountdownTaskFragment;
import com.drabedex.task.countdown.StageFactory;
import com.drabedex.task.countdown.phone.CallStateListener;
import com.drabedex.utils.audio.player.StreamType;
import com.drabedex.utils.callback.Callback;
import com.drabedex.utils.server.client.storage.TimeStore;
import com.drabedex.utils.resources.UtilsResourceIds;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.activity.PlaybackControls;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.utils.time.CalendarFormat;
import com.drabedex.utils.time.TimeFormatter;
import com.drabedex.utils.trial.TrialPeriod;
import com.drabedex.view.text.TimeTextView;
import com.drabedex.view.utils.image.ImageLoaderProvider;

import java.util.Calendar;
import java.util.HashSet;

public abstract class WorkoutFragment extends CountdownTaskFragment
{
  /**
   * Built in onCreate around a FragmentSwitcher. canStart, onTaskFinished and onReset read from it
   * the sound service class they start and stop.
   */
  public FragmentConfig serviceHelper;
  /**
   * Pages that need the level register here, and onActivityCreated hands each of them the built
   * level. Being a HashSet, a callback added twice is kept once.
   */
  public HashSet<SelectionCallback> listeners;
  protected TimeTextView elapsedTimeView;
  protected TimeTextView totalTimeView;
  private ProgressBar progressBar;
  private TextView progressText;
  /**
   * Resolved in onCreate from key "l", which defaults to index 0.
   */
  private LevelId level;
  /**
   * Null until onActivityCreated builds it. reloadWorkout replaces it with a fresh build.
   */
  public BaseLevel workout;
  private boolean isTablet;
  private WorkoutPagerAdapter pagerAdapter;
  /**
   * Set by the threshold check in canStart. While it is true, canStart skips the counting branch
   * and starts the service instead.
   */
  private boolean trialPrompted = false;

  public WorkoutFragment()
  {
    // Created in the constructor so registration works at any point in the fragment's life.
    listeners = new HashSet<>();
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Explicit fragment arguments take priority. The activity's intent extras are read only when
    // the arguments are absent, and key "l" defaults to index 0 in both cases.
    Bundle args = getArguments();
    if(args == null)
    {
      if(getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null)
      {
        args = getActivity().getIntent().getExtras();
        level   = LevelId.fromIndex(args.getInt("l", 0));
      }
    }
    else
    {
      level   = LevelId.fromIndex(args.getInt("l", 0));
    }

    // The switcher is tied to the activity's container view and the application's fragment
    // provider. FragmentConfig wraps it and supplies the sound service class.
    FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(
        getActivity(),
        getActivity().getSupportFragmentManager(),
        AbsApplication.getInstance().appConfig.getFragmentProvider(),
        getActivity().findViewById(ResourceIds.id.dann_eeoDtkufph));

    serviceHelper = new FragmentConfig(getActivity(), fragmentSwitcher);

    // Cached for updateUi, which shows milliseconds only when this is true. onCreateView asks the
    // same question to pick its layout.
    isTablet = FirstRunPrefs.isSupportedDevice(getActivity());
    // The flag is added only when the playback setting asks for it, and nothing in this class
    // removes it.
    if(PlaybackSettings.isScreenKeptOn(getActivity()))
      getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Registers, through the application context, a CallStateListener built around this fragment
    // so it receives call-state changes. phoneStateListener and telephonyManager are fields
    // inherited from the base class.
    phoneStateListener = new CallStateListener(this);
    telephonyManager = (TelephonyManager) getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    BaseLevel workoutLocal = workout;
    com.google.android.gms.b.f tracker = AbsApplication.getInstance().getTracker(AbsApplication.TrackerType.APP_TRACKER);

    // Maps the concrete level class to a readable name. If workout matches none of these classes,
    // as when it is still null, the label stays empty.
    String levelName = "";
    if(workoutLocal instanceof LevelA)
      levelName = "level A";
    else if(workoutLocal instanceof Level1)
      levelName = "level 1";
    else if(workoutLocal instanceof Level2)
      levelName = "level 2";
    else if(workoutLocal instanceof Level3)
      levelName = "level 3";
    else if(workoutLocal instanceof Level4)
      levelName = "level 4";
    else if(workoutLocal instanceof Level5)
      levelName = "level 5";
    else if(workoutLocal instanceof Level6)
      levelName = "level 6";
    else if(workoutLocal instanceof Level7)
      levelName = "level 7";
    else if(workoutLocal instanceof Level8)
      levelName = "level 8";
    else if(workoutLocal instanceof Level9)
      levelName = "level 9";

    tracker.a("&cd", "Workout fragment - "+levelName);

    com.google.android.gms.b.d.a<com.google.android.gms.b.d.b> builder = new com.google.android.gms.b.d.b();
    builder.a(com.google.android.gms.b.i.a("&cd", 1), levelName);
    tracker.a(builder.a());

    // Turns the stored stream setting into a StreamType and then an audio stream, so the hardware
    // volume keys control that stream.
    getActivity().setVolumeControlStream(
        StreamType.toAudioStream(
            StreamType.fromValue(
                PlaybackSettings.getPlaybackStream(getActivity()))
        ));
  }

  @Override
  public final CountdownSequence getTask()
  {
    // Returns the level built in onActivityCreated, so the base class gets null before that point.
    return workout;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    ViewGroup view;
    // The supported-device check picks between two layouts, matching the isTablet flag that
    // updateUi uses for time formatting.
    if(FirstRunPrefs.isSupportedDevice(getActivity()))
      view = (ViewGroup) inflater.inflate(ResourceIds.layout.rbx_xkewmten_adybozt_merltk, container, false);
    else
      view = (ViewGroup) inflater.inflate(ResourceIds.layout.rbx_xkewmten_adybozt_ilent, container, false);

    // Calls the base version directly, which gives the same result as this class's own findViews
    // override, since that override only delegates.
    super.findViews(view);

    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // The level is built here, with the activity passed to LevelFactory. A null result leaves the
    // views unreset and the listeners uncalled.
    workout = LevelFactory.buildLevel(level, getActivity());
    if(workout != null)
    {
      resetViews();
      // Pages created before the level existed wait in listeners for it.
      for(SelectionCallback listener : listeners)
        listener.onSelected(workout);
    }
  }

  @Override
  protected final void resetViews()
  {
    // totalTime is set before the base reset runs, so that reset sees the level's full duration.
    totalTime = workout.totalDuration;
    getActivity().setTitle(workout.getLabel(getActivity()));
    super.resetViews();
  }

  @Override
  protected final void findViews(View view)
  {
    super.findViews(view);
  }

  @Override
  protected final void initViews(View view)
  {
    elapsedTimeView          = (TimeTextView) view.findViewById(ResourceIds.id.nowkgnx_tmkEieezvdTiexVqljv);
    totalTimeView            = (TimeTextView) view.findViewById(ResourceIds.id.nowkgnx_tmkTlxpsTire);
    progressText             = (TextView)     view.findViewById(ResourceIds.id.rbxWgkoeui_nuxSargjNgVebut);
    TypefaceUtils.setTypefaceStyleSafe(progressText, RobotoRegular.getTypeface(getActivity()), Typeface.NORMAL);
    progressBar              = (ProgressBar)  view.findViewById(ResourceIds.id.rbxWgkoeui_vxvPyfgwekl);
    // The bar uses the same units as elapsedTime and totalTime, cast to int. A total above
    // Integer.MAX_VALUE would be truncated.
    progressBar.setMax((int) totalTime);

    // Called once here so the text fields show their starting values before any countdown update.
    updateUi();

    TextView t = (TextView) view.findViewById(ResourceIds.id.nowkgnx_tmkTfqt);
    t.setText(LocalizedStrings.getString(ResourceIds.string.ToyadTmce, getActivity()).toUpperCase());
    TypefaceUtils.setTypefaceSafe(t, RobotoRegular.getTypeface(getActivity()));

    t = (TextView) view.findViewById(ResourceIds.id.rbxWgkoeui_nuxSargjNg);
    t.setText(LocalizedStrings.getString(ResourceIds.string.Stfgw, getActivity()).toUpperCase());
    TypefaceUtils.setTypefaceSafe(t, RobotoRegular.getTypeface(getActivity()));

    super.initViews(view);
  }

  @Override
  protected final void updateUi()
  {
    // Progress is elapsedTime measured against the maximum set from totalTime, so the bar fills as
    // the countdown advances.
    progressBar.setProgress((int) elapsedTime);

    // Tablet layouts show elapsed time with milliseconds and phone layouts show it without. The
    // total hides a zero milliseconds part in both cases.
    if(isTablet)
    {
      elapsedTimeView.setTimeAndMillis(elapsedTime);
      totalTimeView.setTimeHideZeroMillis(totalTime);
    }
    else
    {
      elapsedTimeView.setTimeOnly(elapsedTime);
      totalTimeView.setTimeHideZeroMillis(totalTime);
    }

    // Shows the current stage over the level's count. For example, stage 3 of a 12-stage level
    // reads 3/12.
    progressText.setText(Integer.toString(currentStage) + "/" + workout.getCount());
  }

  @Override
  protected final void onTaskFinished()
  {
    try
    {
      // Showing a dialog after the fragment manager has saved its state throws
      // IllegalStateException. Catching it lets the service stop and the wake-lock release below
      // still run.
      TextDialogFragment dlg = TextDialogFragment.newInstance(LocalizedStrings.getString(ResourceIds.string.nowkgnxCobgfbxtk, getActivity()), LocalizedStrings.getString(ResourceIds.string.nowkgnxCobgfbxtk_mfrcWshkdln, getActivity()));
      dlg.getArguments().putInt("l", level.index);
      dlg.show(getFragmentManager(), "x");
    }
    catch (IllegalStateException e)
    {
      e.printStackTrace();
    }

    // Stops the same service class that canStart started and releases the wake lock it acquired.
    getActivity().stopService(new Intent(getActivity(), serviceHelper.getSoundService()));
    WakeLockHelper.release();
  }

  @Override
  protected final void onBeforeTick()
  {
  }

  @Override
  protected final void onReset()
  {
    // A reset undoes what canStart set up, the same way finishing does.
    getActivity().stopService(new Intent(getActivity(), serviceHelper.getSoundService()));
    WakeLockHelper.release();
  }

  @Override
  public boolean canStart()
  {
    // Stays false on every path except the last branch, which starts the foreground sound service
    // and takes the wake lock. The other paths show a dialog and return false.
    boolean started = false;
    if (!checkExpired(getFragmentManager(), getActivity()))
    {
      if (!AppFlags.enabled)
      {
        HelpFragment helpFragment = HelpFragment.newInstance();
        helpFragment.setCancelable(false);
        helpFragment.show(getFragmentManager(), "t");
      }
      else
      {
        TrialTimer evt = new TrialTimer("bc", LocalizedStrings.getString(ResourceIds.string.LihefliDigPuql, getActivity()), getActivity());

        // With the reviewed flag set and trialPrompted false, each start attempt adds one to a
        // stored counter and shows the help dialog instead of starting. The counter is written to
        // both TimeStore and the default preferences under the same key; for example, a stored 4
        // becomes 5.
        if(AppFlags.reviewed && !trialPrompted)
        {
          FragmentActivity ctxt = getActivity();
          SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctxt);
          long val = evt.getStoredValue(ctxt) + 1;
          new TimeStore(evt.key, evt.appId).write(val, ctxt);
          sp.edit().putLong(evt.key, val).commit();
          // Below the threshold, trialPrompted becomes true and the next call takes the starting
          // branch. Otherwise every attempt keeps counting and showing the dialog.
          if(evt.isBelowThreshold(getActivity()))
            trialPrompted = true;
          else
            trialPrompted = false;
          HelpFragment helpFragment = HelpFragment.newInstance();
          helpFragment.setCancelable(false);
          helpFragment.show(getFragmentManager(), "t");
        }
        else
        {
          // Enabled but not reviewed resets the counter to 0 in both stores, so a later counting
          // run begins again from 1.
          if(AppFlags.enabled
          && !AppFlags.reviewed)
          {
            Context context = getActivity();
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(evt.key, 0L)
                .commit();
            new TimeStore(evt.key, evt.appId).write(0L, context);
          }

          if (getActivity() instanceof Callback)
          {
            getActivity();
          }

          Intent intent = new Intent(getActivity(), serviceHelper.getSoundService());
          intent.putExtra("KEY_StartForeground", true);
          getActivity().startService(intent);
          // The wake lock is held from here until onTaskFinished or onReset releases it.
          WakeLockHelper.acquire(getActivity());
          started = true;
        }
      }
    }
    return started;
  }

  /**
   * Returns true when starting must be blocked. A hard expiry shows an expired message. Otherwise
   * a warning check runs at most once per three-day window; if the expiry is near, it shows the
   * expiry date and also returns true. A null context skips all of this and returns false.
   */
  private boolean checkExpired(FragmentManager manager, Context context)
  {
    boolean isExpired = false;
    if(context != null)
    {
      TrialPeriod trialPeriod = new TrialPeriod();

      int downloadCount = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("bj", 0);
      // Hard expiry needs both the current time to be past trialPeriod.startTime and the "bj"
      // count to be under 10. A count of 10 or more falls through to the warning path even after
      // that time.
      if(System.currentTimeMillis() > trialPeriod.startTime && downloadCount < 10)
      {
        try
        {
          TextDialogFragment.newInstance("", context.getString(UtilsResourceIds.string.cap_ThisAppVersionHasExpired) + "\n" +
              context.getString(UtilsResourceIds.string.cap_PleaseDownloadLatestAppVersion))
              .show(manager, "r");
        }
        catch (IllegalStateException e)
        {
          e.printStackTrace();
        }
        isExpired = true;
      }
      else
      {
        // Despite its name, this holds the current time, which is compared below with the last
        // reminder time plus three days.
        long elapsedTimeSinceLastReminder = System.currentTimeMillis();
        SharedPreferences preferences = context.getSharedPreferences("cap", Context.MODE_PRIVATE);
        if (!preferences.contains("a"))
        {
          // On first use, the last-reminder time is seeded three days and one minute in the past,
          // so the very first check passes the three-day gap by one minute.
          preferences.edit().putLong("a", System.currentTimeMillis() - 259200000L - 60000L).commit(); // 259200000 = 3 days in ms
        }
        // remind at most once every 3 days, and only close to the expiration date
        if (elapsedTimeSinceLastReminder >
            preferences.getLong("a", System.currentTimeMillis()) + 259200000L)
        {
          // The new reminder time is stored before the expiry test. The next check therefore
          // cannot pass for another three days, whether or not a warning is shown.
          context.getSharedPreferences("cap", Context.MODE_PRIVATE)
              .edit()
              .putLong("a", System.currentTimeMillis())
              .commit();

          // True when now falls within trialDays days before startTime, or after it. For example,
          // with trialDays 5 the window opens 5 × 86400000 ms before startTime.
          isExpired =
              System.currentTimeMillis() > trialPeriod.startTime - (trialPeriod.trialDays * 86400000L);
        }

        if (isExpired)
        {
          try
          {
            // upcoming expiration message
            long expirationTime = trialPeriod.startTime;
            // The text shows startTime as hour and minute in the user's 12- or 24-hour setting,
            // then the formatted date, then the download prompt.
            String dateTime = context.getString(UtilsResourceIds.string.cap_ThisAppVersionWillExpireOn) + " ";
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(expirationTime);
            Boolean is24HourFormat = DateFormat.is24HourFormat(context);
            String timeStr = TimeFormatter.formatTime(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                is24HourFormat)
                + " " + CalendarFormat.formatDate(calendar, context);
            String message = "\n\n" + context.getString(UtilsResourceIds.string.cap_PleaseDownloadLatestAppVersion);
            MessageDialogFragment.newInstance(dateTime + timeStr + message).show(manager, "s");
          }
          catch (IllegalStateException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return isExpired;
  }

  @Override
  protected final void onPaused()
  {
    // Pausing stops sound playback but leaves the service and the wake lock in place.
    AbsSoundService.stopPlayback(getActivity());
  }

  @Override
  protected final StageFactory getStageFactory()
  {
    // Created lazily and kept, so repeated calls return the same adapter. It reads level.index, so
    // level must already be resolved.
    if(pagerAdapter == null)
      pagerAdapter = new WorkoutPagerAdapter(getFragmentManager(), level.index, this);
    return pagerAdapter;
  }

  public final void reloadWorkout()
  {
    // Always rebuilds the level. Only while the fragment is active does it recompute durations and
    // the total. progressBar is null until initViews has run, which the check below guards.
    workout = LevelFactory.buildLevel(level, getActivity());
    if(isFragmentActive())
    {
      workout.calculateDurations(getActivity());
      totalTime = workout.totalDuration;
      if (progressBar != null)
      {
        progressBar.setMax((int) totalTime);
        updateUi();
      }
    }

  }

  @Override
  public void onResume()
  {
    super.onResume();
    ((PlaybackControls) getActivity()).stop();

    if (getActivity() instanceof StateListener)
    {
      ((StateListener) getActivity()).onOpened();
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // When the activity provides an image loader, its memory cache is cleared as the fragment is
    // destroyed.
    if(getActivity() instanceof ImageLoaderProvider)
    {
      ((ImageLoaderProvider) getActivity()).getImageLoader().memoryCache.clear();
    }
  }
}
