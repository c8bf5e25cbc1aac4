/*
 * Adapts the generic sound selector to this app by supplying its providers. Theming comes from
 * TypefaceManager, sound paths from SoundFileCache and countdown times from SpeechCache, each
 * fetched as a singleton for the view's context. The selector acts as its own player, so preview
 * playback goes through playSongFromPath to AbsSoundService.
 */
package com.drabedex.abs.ii.control;

import android.content.Context;
import android.util.AttributeSet;

import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.abs.ii.service.AbsSoundService;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.task.countdown.settings.KeyedPreferences;
import com.drabedex.task.countdown.settings.SoundPathPreferences;
import com.drabedex.task.countdown.view.TtsSoundSelector2;
import com.drabedex.theming.ThemeProvider;
import com.drabedex.utils.audio.player.PlayerActions;

public class TtsSoundSelector extends TtsSoundSelector2 implements PlayerActions
{
  public TtsSoundSelector(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected ThemeProvider getPreferenceTheme()
  {
    return TypefaceManager.getInstance(getContext());
  }

  @Override
  protected SoundPathPreferences getCountdownSoundProvider()
  {
    return SoundFileCache.getInstance(getContext());
  }

  @Override
  protected PlayerActions getMediaPlayerServiceActions()
  {
    // Returning this routes the parent's playback requests into playSongFromPath below.
    return this;
  }

  @Override
  public final void playSongFromPath(String songPath, Context context)
  {
    AbsSoundService.playSongFromPath(songPath, context);
  }

  @Override
  protected KeyedPreferences getCountdownObserverTimesProvider()
  {
    return SpeechCache.getInstance(getContext());
  }
}
