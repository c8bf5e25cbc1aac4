/*
 * Sets up text-to-speech for the countdown on top of TtsInitializer. It supplies a CountdownConfig
 * as the engine store and a provider for the name shown while connecting. When the base class
 * reports readiness or failure, a message dialog with an empty title is shown through the
 * activity's support fragment manager. The two dialogs use different tags.
 */
package com.drabedex.abs.ii.lib.countdown;

import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.fragment.dialog.MessageDialogFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.task.countdown.speech.LocalePreference;
import com.drabedex.task.countdown.settings.tts.TtsInitializer;
import com.drabedex.task.countdown.settings.tts.VoiceNameProvider;
import com.drabedex.task.countdown.settings.tts.listeners.TtsEngineListener;

public final class CountdownTtsTask extends TtsInitializer
{
  /**
   * Each call returns a new CountdownConfig, not a shared one.
   */
  @Override
  public LocalePreference createEngineStore()
  {
    return new CountdownConfig();
  }


  public CountdownTtsTask(TtsEngineListener listener, FragmentActivity activity)
  {
    super(listener, activity);
  }


  /**
   * Static counterpart of createEngineStore for callers that have no task instance. It also
   * returns a fresh CountdownConfig.
   */
  public static CountdownConfig createConfig()
  {
    return new CountdownConfig();
  }

  /**
   * The string is looked up on each getName call, using the inherited activity, not once when the
   * provider is created.
   */
  @Override
  protected VoiceNameProvider createNameProvider()
  {
    return new VoiceNameProvider()
    {
      @Override
      public String getName()
      {
        return LocalizedStrings.getString(StringIds.ttsGeneration_ConnectingToTtsService, activity);
      }
    };
  }

  @Override
  public void onTtsReady()
  {
    // show() throws IllegalStateException when the fragment manager can no longer commit, for
    // example after the activity's state is saved. The dialog is then dropped without notice.
    try
    {
      // The tag "m" keeps this dialog apart from the failure dialog, which is tagged "e".
      MessageDialogFragment.newInstance("" , LocalizedStrings.getString(StringIds.ktxGwgihaizik_NvTtxSmiteri, activity)).show(activity.getSupportFragmentManager(), "m");
    }
    catch (IllegalStateException ex)
    {
    }
  }

  @Override
  public void onTtsFailed()
  {
    // Handles IllegalStateException the same way as onTtsReady, with the failure message and the
    // tag "e".
    try
    {
      MessageDialogFragment.newInstance("", LocalizedStrings.getString(StringIds.ktxGwgihaizik_avjtCofgistxfhWmioTtxSwkzyct, activity))
                           .show(activity.getSupportFragmentManager(), "e");
    }
    catch (IllegalStateException ex)
    {
    }
  }

}
