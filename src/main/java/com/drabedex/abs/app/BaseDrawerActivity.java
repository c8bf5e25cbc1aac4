/*
 * Base for screens built around a navigation drawer. onCreate inflates the subclass layout,
 * retitles and registers the drawer items with a NavigationDrawerToggle, and installs the toolbar.
 * It then picks a start section and runs startup jobs: reminder reset, rate-prompt counting,
 * volume stream, a "don't keep activities" warning and a first-time drawer opening. The toggle
 * held in the inherited menuItemHolder serves menu selection, drawer events, syncState and
 * configuration changes, so onCreate must have run before those callbacks. onOpened locks the
 * drawer and shows a white back arrow, onClosed undoes that, and pause and stop raise or flatten
 * the toolbar.
 */
package com.drabedex.abs.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;

import com.drabedex.abs.ii.lib.ResourceIds.Colors;
import com.drabedex.abs.ii.lib.ResourceIds.Drawables;
import com.drabedex.abs.ii.lib.ResourceIds.Ids;
import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.ui.NavigationDrawerToggle;
import com.drabedex.abs.ii.lib.notification.NotificationHelper;
import com.drabedex.abs.ii.lib.reminder.ReminderScheduler;
import com.drabedex.abs.ii.lib.settings2.PlaybackSettings;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.android.listener.StateListener;
import com.drabedex.utils.audio.player.StreamType;
import com.drabedex.utils.rate.RateDialog;
import com.drabedex.utils.rate.RateDialogListener;
import com.drabedex.utils.rate.RateResources.RateStringIds;
import com.drabedex.utils.system.android.activity.PlaybackControls;
import com.drabedex.utils.update.UpdatePolicy;
import com.drabedex.view.DrabedexDialogBuilder;

import java.util.Calendar;

public abstract class BaseDrawerActivity extends BaseActivity implements StateListener, PlaybackControls
{

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;

    /**
     * @return layout resource of the activity content
     */
    protected abstract int getContentLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById call below, or they return null.
        setContentView(getContentLayoutId());

        // The drawer, navigation view and toolbar ids must all exist in the layout returned by
        // getContentLayoutId().
        drawerLayout = findViewById(Ids.urfwwk_banfoq);
        drawerLayout.setDrawerShadow(Drawables.urfwwk_ihpuit, Gravity.START);
        drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, Colors.rbx_gkedgt_mqeibjbfr));

        navigationView = findViewById(Ids.cekt_wvqwti);
        // Each drawer title is replaced with the string from LocalizedStrings, so the titles
        // follow the app's own language setting.
        navigationView.getMenu().findItem(Ids.desu_tfeui_uywxp).setTitle(LocalizedStrings.getString(StringIds.eaaiytxyoc_AysjaWowkgnx, this));
        navigationView.getMenu().findItem(Ids.desu_xburrzmbw).setTitle(LocalizedStrings.getString(StringIds.eaaiytxyoc_Euigjzsjs, this));
        navigationView.getMenu().findItem(Ids.desu_lgxeslfb).setTitle(LocalizedStrings.getString(StringIds.eaaiytxyoc_Szltkllj, this));
        navigationView.getMenu().findItem(Ids.desu_pshkdln_wtsvcyoj).setTitle(LocalizedStrings.getString(StringIds.eaaiytxyoc_Wlvzvlt, this));
        navigationView.getMenu().findItem(Ids.desu_lijtxeap).setTitle(LocalizedStrings.getString(StringIds.eaaiytxyoc_Sbxipegx, this));
        navigationView.getMenu().findItem(Ids.desu_fshe).setTitle(LocalizedStrings.getString(StringIds.eaaiytxyoc_MlvtCrysap, this));
        navigationView.getMenu().findItem(Ids.desu_zijPgf).setTitle(LocalizedStrings.getString(StringIds.eaaiytxyoc_GbxPyf, this));

        // One object serves as the item-selection listener, the drawer listener and the
        // toggle, so it must exist before either listener is set.
        menuItemHolder = new NavigationDrawerToggle(this, getFragmentNavigator(), drawerLayout, navigationView);

        // The second argument is the section number that selectSection takes; 0 and 23 are the
        // start sections chosen below.
        menuItemHolder.addAction(Ids.desu_tfeui_uywxp, 0);
        menuItemHolder.addAction(Ids.desu_xburrzmbw, 2);
        menuItemHolder.addAction(Ids.desu_lgxeslfb, 3);
        menuItemHolder.addAction(Ids.desu_pshkdln_wtsvcyoj, 23);
        menuItemHolder.addAction(Ids.desu_lijtxeap, 5);
        menuItemHolder.addAction(Ids.desu_fshe, 30);
        // Sections 30 and 32 stay registered with the toggle while their menu items are hidden
        // from the drawer.
        menuItemHolder.hideMenuItem(Ids.desu_fshe);
        menuItemHolder.addAction(Ids.desu_zijPgf, 32);
        menuItemHolder.hideMenuItem(Ids.desu_zijPgf);

        navigationView.setNavigationItemSelectedListener(menuItemHolder);
        // Drawer open and close events go to the same toggle that handles item selection.
        drawerLayout.setDrawerListener(menuItemHolder);

        toolbar = findViewById(Ids.dann_mselqrl);

        // This must come before the getSupportActionBar calls, which act on this toolbar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Skipped when restoring from saved state, so a recreation does not select a start section
        // again.
        if(savedInstanceState == null) {
            if (UpdatePolicy.isFirstRun(this))
                menuItemHolder.selectSection(0, true);
            else {
                // On the first run the start section is 0; on every later run it is 23.
                menuItemHolder.selectSection(23, true);
            }
        }


        // Runs on every onCreate: a shown reminder notification is cancelled and the next reminder
        // is rescheduled.
        NotificationHelper.cancelReminderNotification(this);
        ReminderScheduler.scheduleNextReminder(this);

        RateDialog rateDialog = new RateDialog();
        String appName = LocalizedStrings.getString(StringIds.rbx_sit_npdy, this);
        String packageName = getPackageName();

        // The launch counter in "abcd_2" goes up by one on each onCreate, including recreations; a
        // stored 9 becomes 10 here.
        SharedPreferences settings = getSharedPreferences("abcd_2", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        long launch_count = settings.getLong("abcdef_1", 0) + 1;

        editor.putLong("abcdef_1", launch_count);

        // While "abcde_2" is false, the first-launch time is tracked and the prompt is considered.
        // Once it is true, only the counter is saved.
        if(!settings.getBoolean("abcde_2", false))
        {
            long date_firstLaunch = settings.getLong("abcdefg", 0);
            // 0 means no first-launch time is stored yet, so the current time is recorded once and
            // kept after that.
            if (date_firstLaunch == 0) {
                date_firstLaunch = Calendar.getInstance().getTimeInMillis();
                editor.putLong("abcdefg", date_firstLaunch);
            }

            // Ask for a rating after 10 launches and one week since the first launch
            if ((launch_count >= 10 && (Calendar.getInstance().getTimeInMillis() >= date_firstLaunch + 7*24*60*60*1000))) {
                // The week is 7*24*60*60*1000 = 604800000 ms, which fits in an int. For example,
                // count 10 with a first launch eight days ago shows the dialog, while count 10
                // after three days does not. The check repeats on each later launch until
                // "abcde_2" becomes true.
                DrabedexDialogBuilder alertDialogBuilder = new DrabedexDialogBuilder(this);
                alertDialogBuilder.setTitle(getString(RateStringIds.Rate) + " " + appName);
                alertDialogBuilder.message = getString(RateStringIds.RateInfo);
                alertDialogBuilder.positiveText = getString(RateStringIds.Rate);
                alertDialogBuilder.neutralVisible = true;
                alertDialogBuilder.neutralText = getString(RateStringIds.RateRemindMeLater);
                alertDialogBuilder.negativeText = getString(RateStringIds.RateNoThanks);

                alertDialogBuilder.resultListener = new RateDialogListener(rateDialog, this, packageName);
                alertDialogBuilder.show(null);
            }
            // Both branches commit, so the incremented counter is always saved.
            editor.commit();
        }
        else
            editor.commit();

        // The stored playback setting goes through StreamType to an audio-stream constant, so the
        // volume keys adjust that stream.
        setVolumeControlStream(StreamType.toAudioStream(StreamType.fromValue(PlaybackSettings.getPlaybackStream(this))));


        // Reads the "don't keep activities" developer option. It lives in Settings.Global from API
        // 17 and in Settings.System before that, and a missing value counts as 0 (off).
        boolean isDevSettingsOptionEnabled =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                Settings.Global.getInt(getApplicationContext().getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1 :
                Settings.System.getInt(getApplicationContext().getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0) == 1;

        if(isDevSettingsOptionEnabled)
        {
            // The warning dialog is shown under tag "w", with its positive button labelled for the
            // developer settings.
            TextDialogFragment dialog = TextDialogFragment.newInstance(
                LocalizedStrings.getString(StringIds.killActivities_dialogWarning, this),
                LocalizedStrings.getString(StringIds.killActivities_dialogMessage, this)
            );
            dialog.positiveButtonText = LocalizedStrings.getString(StringIds.killActivities_btnGoToDeveloperSettings, this);
            dialog.show(getSupportFragmentManager(), "w");
        }

        // The drawer opens on its own only while the default preferences have no "aw" key; this
        // class never writes that key.
        if (!PreferenceManager.getDefaultSharedPreferences(this).contains("aw")) {
            drawerLayout.openDrawer(navigationView);
        }
    }



    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toggle indicator is synced after creation or restore, so it matches whether the
        // drawer is open.
        menuItemHolder.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle gets the new configuration so its indicator is rebuilt to match.
        menuItemHolder.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // if drawer is enabled then home button is toggle
            if(drawerLayout.getDrawerLockMode(navigationView) == DrawerLayout.LOCK_MODE_UNLOCKED){
                if (drawerLayout.isDrawerOpen(navigationView))
                    drawerLayout.closeDrawer(navigationView);
                else
                    drawerLayout.openDrawer(navigationView);

                return true;
            }
            else
                onBackPressed();
        }

        // Other items go to menuItemHandler first, and only the ones it does not handle reach the
        // superclass.
        if(!menuItemHandler.onMenuItemSelected(item, this))
            return super.onOptionsItemSelected(item);

        // Reached only when menuItemHandler handled the item.
        return true;
    }

    @Override
    public final void onOpened() {
        // Locking the drawer closed stops swipe gestures from opening it while onOpened's state
        // lasts.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        menuItemHolder.setDrawerIndicatorEnabled(false);
        // The drawable is wrapped and mutated so the white tint applies only to this copy and not
        // to other users of the same resource.
        Drawable backArrow = DrawableCompat.wrap(ContextCompat.getDrawable(this, Drawables.abc_ic_ab_back_material)).mutate();
        DrawableCompat.setTint(backArrow, ContextCompat.getColor(this, android.R.color.white));

        menuItemHolder.setHomeAsUpIndicator(backArrow);
    }

    @Override
    public final void onClosed() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // The drawer indicator comes back, and onOptionsItemSelected goes back to toggling the
        // drawer on home.
        menuItemHolder.setDrawerIndicatorEnabled(true);
    }

    @Override
    public final void selectSection(int id)
    {
        // Passes false, where the start selection in onCreate passes true.
        menuItemHolder.selectSection(id, false);
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(navigationView))
            drawerLayout.closeDrawer(navigationView);
        else
            super.onBackPressed();
    }

    @Override
    public final void pause() {
        // 4 dp is converted to pixels for the current density; at density 2.0 that is 8 px.
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()));
    }

    @Override
    public final void stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation 0 makes the toolbar flat again, undoing pause.
            toolbar.setElevation(0);
        }
    }
}
