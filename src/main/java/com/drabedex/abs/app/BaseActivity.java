/*
 * Base activity that joins app-wide services to one screen. onCreate applies the stored locale and
 * builds the image loader, media player, TTS helper, update checker and dialog and menu handlers;
 * onDestroy stops the sound service and releases the player, TTS and static caches. Update checks
 * run in two ways: silently at creation, and on demand through onComplete, whose progress dialog
 * decides whether the result callbacks show a message. TTS setup is a round trip: onEngineReady
 * starts the engine's data-check activity with request code 68, and onActivityResult hands the
 * result back to serviceHelper. Back presses step between fragment modes before the activity may
 * finish.
 */
package com.drabedex.abs.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.application.AppVersionUpdater;
import com.drabedex.abs.ii.lib.application.update.DialogResultHandler;
import com.drabedex.abs.ii.lib.application.update.FragmentLookup;
import com.drabedex.abs.ii.lib.application.update.UpdateCallback;
import com.drabedex.abs.ii.lib.application.update.UpdateChecker;
import com.drabedex.abs.ii.lib.countdown.CountdownTtsTask;
import com.drabedex.abs.ii.lib.screens.WorkoutFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.MessageDialogFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentMode;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.menu.DefaultMenuItemHandler;
import com.drabedex.abs.ii.lib.ui.NavigationDrawerToggle;
import com.drabedex.abs.ii.lib.notification.NotificationHelper;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.task.countdown.CountdownListener;
import com.drabedex.task.countdown.settings.tts.TtsInitializer;
import com.drabedex.task.countdown.settings.tts.listeners.TtsEngineListener;
import com.drabedex.task.countdown.state.TaskState;
import com.drabedex.task.countdown.ttsinit.SettingsProvider;
import com.drabedex.utils.system.android.activity.ActivityTransitions;
import com.drabedex.utils.system.android.activity.PlayerProvider;
import com.drabedex.utils.system.android.device.DeviceQuirks;
import com.drabedex.utils.system.android.fragment.dialog.DialogResultListener;
import com.drabedex.utils.update.CompletionListener;
import com.drabedex.utils.update.UpdateListener;
import com.drabedex.utils.update.UpdatePolicy;
import com.drabedex.utils.update.VersionInfo;
import com.drabedex.utils.update.VersionPrefs;
import com.drabedex.view.utils.image.ContextImageLoader;
import com.drabedex.view.utils.image.ImageLoader;
import com.drabedex.view.utils.image.ImageLoaderProvider;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The activity passes itself as the listener to CountdownTtsTask and
 * UpdateChecker.checkForUpdates, so the interface methods below are where those helpers report
 * back.
 */
public abstract class BaseActivity extends AppCompatActivity implements UpdateCallback, SettingsProvider, TtsEngineListener, UpdateListener, CompletionListener, PlayerProvider, DialogResultListener, ImageLoaderProvider {
    /**
     * Static, so every instance of every subclass shares it: it is true from onResume until the
     * next onPause.
     */
    public static boolean isInForeground;
    protected AppVersionUpdater appHelper;
    protected DialogResultHandler dialogHelper;
    private ContextImageLoader imageLoader;
    private MediaPlayer mediaPlayer;
    protected DefaultMenuItemHandler menuItemHandler;
    protected NavigationView navigationView;
    protected NavigationDrawerToggle menuItemHolder;
    protected CountdownTtsTask serviceHelper;
    /**
     * Non-null only between onComplete and the next update callback. The result callbacks use it
     * as the sign that the check was started through onComplete.
     */
    private ProgressDialog progressDialog;
    protected UpdateChecker updateChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LocalizedStrings.applyLocale(this);
        this.serviceHelper = new CountdownTtsTask(this, this);
        this.imageLoader = ImageLoader.with(this);
        this.imageLoader.memoryCacheEnabled = true;
        this.imageLoader.cacheEnabled = true;
        this.updateChecker = new UpdateChecker();
        this.dialogHelper = new DialogResultHandler(this);
        this.appHelper = new AppVersionUpdater(this);
        this.mediaPlayer = new MediaPlayer();
        // The stream type is set before the player gets any data. The player is handed out through
        // getPlayer and released in onDestroy.
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The fragment provider is read from the application config once, when the handler is
        // built.
        this.menuItemHandler = new DefaultMenuItemHandler(getFragmentNavigator(), this);
        UpdatePolicy.isFirstRun(this);
        super.onCreate(savedInstanceState);
        // progressDialog is still null here, so the up-to-date, no-connection and failure
        // callbacks show nothing for this check. It runs after super.onCreate, so that an offer
        // from the stored result can show its dialog.
        UpdateChecker.checkForUpdates(false, this, this);
    }

    @Override
    public final void onUpdateAvailable(VersionInfo versionInfo) {
        // The progress dialog is closed before appHelper handles the offer, so a check started
        // through onComplete doesn't leave the spinner over the offer.
        dismissProgress();
        this.appHelper.onUpdateAvailable(versionInfo);
    }

    @Override
    public final void onUpToDate() {
        // Only a check started through onComplete has a progressDialog, so only then is the
        // message shown. If showing it throws, the error is printed and the progress dialog is
        // still dismissed.
        if (this.progressDialog != null) {
            try {
                MessageDialogFragment.newInstance("", this.appHelper.activity.getString(ResourceIds.StringIds.appVersionUtils_CurrentAppVersionIsUpToDate)).show(this.appHelper.activity.getSupportFragmentManager(), "j");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissProgress();
    }

    @Override
    public final void onNoConnection() {
        // Same pattern as onUpToDate, with the no-connection text under tag "k".
        if (this.progressDialog != null) {
            try {
                MessageDialogFragment.newInstance("", this.appHelper.activity.getString(ResourceIds.StringIds.appVersionUtils_ThereIsNoInternetConnection)).show(this.appHelper.activity.getSupportFragmentManager(), "k");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissProgress();
    }

    @Override
    public final void onFailure() {
        // Same pattern again, with the failure text under tag "aa".
        if (this.progressDialog != null) {
            try {
                MessageDialogFragment.newInstance("", this.appHelper.activity.getString(ResourceIds.StringIds.appVersionUtils_GettingNewAppVersionInfoFailed)).show(this.appHelper.activity.getSupportFragmentManager(), "aa");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissProgress();
    }

    /**
     * Exceptions from dismiss are swallowed, and the field is nulled in every case. A later
     * callback from the silent check therefore finds no dialog and shows nothing.
     */
    private void dismissProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        this.progressDialog = null;
    }

    @Override
    public void onDestroy() {
        // The service class comes from the application config; onBackPressed stops the same
        // service on its finishing paths.
        stopService(new Intent(this, AbsApplication.getInstance().appConfig.getSoundService()));
        NotificationHelper.cancelOngoingNotification(this);
        try {
            // Stores the installed versionCode under VersionPrefs.Keys.launchCountKey. Any failure
            // in the package lookup or the write is ignored, so teardown goes on.
            VersionPrefs.getPrefs(this).edit().putInt(VersionPrefs.Keys.launchCountKey, getPackageManager().getPackageInfo(getPackageName(), 0).versionCode).commit();
        } catch (Exception e) {
        }
        // Clearing the static typeface instance and the string cache makes the next activity build
        // them again.
        TypefaceManager.instance = null;
        LocalizedStrings.clearCache();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            // Nulled after release, so getPlayer returns null once the activity is destroyed.
            this.mediaPlayer = null;
        }
        this.serviceHelper.shutdownTts();
        super.onDestroy();
    }

    @Override
    public final MediaPlayer getPlayer() {
        return this.mediaPlayer;
    }

    @Override
    public final void onComplete() {
        // Creating the dialog before the check is what lets the result callbacks show a message
        // for this run. This call passes true to checkForUpdates, while onCreate passes false.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(LocalizedStrings.getString(ResourceIds.StringIds.appVersionUtils_CheckingForLatestAppVersion, this));
        this.progressDialog.show();
        UpdateChecker.checkForUpdates(true, this, this);
    }

    @Override
    public void onBackPressed() {
        // showDialog starts at 1, and only the exit-count branch changes it.
        int showDialog = 1;
        // The first test groups as (mode 4 and a WorkoutFragment) ? isRunning : false. A workout
        // that isn't running therefore falls through to the branches below.
        FragmentProvider fragmentNavigator = getFragmentNavigator();
        // In mode 4 with a running workout, back shows a dialog instead of leaving; the content
        // fragment is paused first.
        if (FragmentMode.getMode() == 4 && (FragmentLookup.findContentFragment(this) instanceof WorkoutFragment) ? TaskState.isRunning(this) : false) {
            Fragment contentFragment = FragmentLookup.findContentFragment(this);
            if (contentFragment instanceof CountdownListener) {
                ((CountdownListener) contentFragment).pause();
            }
            // The activity stays open; the dialog's answer comes back through onResult to
            // dialogHelper.
            TextDialogFragment.newInstance("", LocalizedStrings.getString(ResourceIds.StringIds.nowkgnx_dxrflk_QliyWgkoeui, this)).show(getSupportFragmentManager(), "y");
        } else if (FragmentMode.isDetailMode()) {
            // Detail mode goes back to mode 5 in the container view, and any other mode except 23
            // goes to 23. Only from mode 23 can back leave the activity.
            FragmentSwitcher.show(5, findViewById(ResourceIds.Views.dann_eeoDtkufph), getSupportFragmentManager(), fragmentNavigator, new Bundle(), this);
        } else if (FragmentMode.getMode() != 23) {
            FragmentSwitcher.show(23, findViewById(ResourceIds.Views.dann_eeoDtkufph), getSupportFragmentManager(), fragmentNavigator, new Bundle(), this);
        } else if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("af_2", false)) {
            // A one-time dialog is shown after ten exits, except for the Polish locale.
            int limitReached;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Example: if ag_2 holds 3, limitReached is 0, ag_2 becomes 4 and the activity
            // finishes. When ag_2 reads 10, it becomes 11, af_2 is set, and dialog "z" shows
            // unless the language is pl.
            int exitCount = prefs.getInt("ag_2", 0);
            if (exitCount >= 10) {
                limitReached = 1;
            } else {
                limitReached = 0;
            }
            // The counter is written before the check, so it grows on every exit from mode 23
            // until af_2 is set.
            prefs.edit().putInt("ag_2", exitCount + 1).commit();
            if (limitReached != 0) {
                // Once af_2 is true this branch is skipped for good, and later exits go straight
                // to the final else.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("af_2", true).commit();
                if ("pl".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                    showDialog = 0;
                }
            } else {
                // limitReached is 0 here, so showDialog becomes 0 and the activity finishes.
                showDialog = limitReached;
            }
            if (showDialog != 0) {
                // The activity stays open while this dialog is shown, and its answer returns
                // through onResult.
                TextDialogFragment.newInstance(LocalizedStrings.getString(ResourceIds.StringIds.desu_feyn_klxrhsrtjAhi, this), LocalizedStrings.getString(ResourceIds.StringIds.krfnkeejeAgjHiawDiflgzIdfd, this) + "\n\n" + LocalizedStrings.getString(ResourceIds.StringIds.krfnkeejeAgjQytzkitn, this) + "\n\n" + LocalizedStrings.getString(ResourceIds.StringIds.krfnkeejeAgj_OeleCfyftbTrpemieiviWjbkbxu, this) + "?").show(getSupportFragmentManager(), "z");
            } else {
                // The sound service is stopped before finish, as in onDestroy, and the close
                // transition is applied after finish.
                stopService(new Intent(this, AbsApplication.getInstance().appConfig.getSoundService()));
                finish();
                ActivityTransitions.applyCloseTransition(this);
            }
        } else {
            stopService(new Intent(this, AbsApplication.getInstance().appConfig.getSoundService()));
            finish();
            ActivityTransitions.applyCloseTransition(this);
        }
        // Runs after every branch, even those that call finish, with the mode as FragmentSwitcher
        // left it.
        selectSection(FragmentMode.getMode());
    }

    @Override
    public final void onResult(boolean confirmed, DialogFragment dialogFragment) {
        // Every dialog confirmation this activity receives is handed to dialogHelper.
        this.dialogHelper.onResult(confirmed, dialogFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResourceIds.Menus.desu_feyn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The whole block runs only when this item exists. The other items and the submenu are
        // then looked up without null checks, so they must come from the same menu resource.
        // Titles come from LocalizedStrings each time the menu is prepared, replacing the ones the
        // resource set.
        MenuItem item = menu.findItem(ResourceIds.Views.dannMxrk_iiukwahke_ahi);
        if (item != null) {
            item.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.desu_feyn_klxrhsrtjAhi, this));
            // This item is given a title and then hidden every time the menu is prepared.
            item.setVisible(false);
            menu.findItem(ResourceIds.Views.dannMxrk_bflb_pifuyAhi).setTitle(LocalizedStrings.getString(ResourceIds.StringIds.desu_feyn_AvlyiAgp, this));
            menu.findItem(ResourceIds.Views.dannMxrk_bflb_horrj).setTitle(LocalizedStrings.getString(ResourceIds.StringIds.desu_feyn_Sbxvt, this));
            MenuItem moreItem = menu.findItem(ResourceIds.Views.dannMxrk_uffislUj);
            moreItem.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.woqooUw, this));
            SubMenu subMenu = moreItem.getSubMenu();
            subMenu.findItem(ResourceIds.Views.dannMxrk_uffislUj_tnFtgubdfe).setTitle(LocalizedStrings.getString(ResourceIds.StringIds.woqooUwOnFrwbfdvb, this));
            subMenu.findItem(ResourceIds.Views.dannMxrk_uffislUj_tnTpmjtti).setTitle(LocalizedStrings.getString(ResourceIds.StringIds.woqooUwOnTncqxty, this));
            subMenu.findItem(ResourceIds.Views.dannMxrk_uffislUj_tnGhswltPfrw).setTitle(LocalizedStrings.getString(ResourceIds.StringIds.woqooUwOnGfidptPcux, this));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onFinished() {
        // Unchecks every item held by menuItemHolder when onFinished fires.
        for (MenuItem item : this.menuItemHolder.menuItems) {
            item.setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        isInForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        LocalizedStrings.applyLocale(this);
        isInForeground = true;
        super.onResume();
    }

    /**
     * Reads the provider from the application config on each call; being static, it needs no
     * instance.
     */
    protected static FragmentProvider getFragmentNavigator() {
        return AbsApplication.getInstance().appConfig.getFragmentProvider();
    }

    @Override
    public final ContextImageLoader getImageLoader() {
        return this.imageLoader;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On devices with the legacy quirk, the menu key-down is consumed here and onKeyUp opens
        // the options menu itself. Both overrides test the same condition, so the press is handled
        // by this pair alone.
        if (keyCode == KeyEvent.KEYCODE_MENU && DeviceQuirks.hasLegacyQuirk()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && DeviceQuirks.hasLegacyQuirk()) {
            openOptionsMenu();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only the support action bar title is set; super.setTitle is not called. With no action
        // bar, the title is dropped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. The result for request code 68 from onEngineReady arrives here and
        // goes to serviceHelper along with every other result.
        super.onActivityResult(requestCode, resultCode, data);
        this.serviceHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onTtsNotInstalled() {
        this.serviceHelper.onTtsReady();
    }

    @Override
    public final void onEngineReady(TextToSpeech textToSpeech) {
        try {
            Intent intent = new Intent();
            // Asks the engine package chosen by CountdownTtsTask.createConfig to check its voice
            // data. The result comes back to onActivityResult under request code 68.
            intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            intent.setPackage(CountdownTtsTask.createConfig().getEnginePackage(this));
            startActivityForResult(intent, 68);
        } catch (Exception e) {
            // Any failure building or starting the check intent goes to onTtsFailed.
            this.serviceHelper.onTtsFailed();
        }
    }

    /**
     * This callback and the next two do nothing in this class.
     */
    @Override
    public final void onTtsDataMissing() {
    }

    @Override
    public final void onVoicesLoaded(String selectedTtsPackage, ArrayList<String> supportedLangs) {
    }

    @Override
    public final void onTtsInitFailed() {
    }

    @Override
    public final TtsInitializer getSettings() {
        // serviceHelper is created in onCreate; this builds it on demand if getSettings is called
        // before then.
        if (this.serviceHelper == null) {
            this.serviceHelper = new CountdownTtsTask(this, this);
        }
        return this.serviceHelper;
    }
}
