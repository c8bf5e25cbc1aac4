/*
 * Puts the pro build's activities, sound service, icon, reminder action, tracking id and song
 * action into the AppConfigImpl passed to onConfigure.
 */
package com.drabedex.abs.ii.pro;

import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.application.AppConfigImpl;
import com.drabedex.abs.ii.lib.features.playsong.PlaySongAction;
import com.drabedex.abs.ii.lib.features.config.factory.ConfigFactory;
import com.drabedex.abs.ii.pro.service.ProAlarmService;

public class AbsProApplication extends AbsApplication
{
  /**
   * Final, so subclasses cannot change these choices.
   */
  @Override
  public final void onConfigure(AppConfigImpl config)
  {
    config.fragmentProvider = new ConfigFactory();
    config.mainActivity = ProMainActivity.class;
    config.settingsActivity = ProBaseActivity.class;
    // ProAppConfig is the launcher, and it in turn names ProMainActivity as the main target and
    // ProBaseActivity as the fallback.
    config.launcherActivity = ProAppConfig.class;
    config.iconId = R.mipmap.abs_ii_app_icon_pro;
    config.soundService = ProAlarmService.class;
    config.reminderAction = "com.drabedex.abs.ii.pro.ACTION_SHOW_REMINDER";
    config.trackingId = "UA-00000000-0";
    config.soundActions = new PlaySongAction();
  }
}
