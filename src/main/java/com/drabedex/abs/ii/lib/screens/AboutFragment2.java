/*
 * Builds the about screen from a layout of Preference rows under a Separator header, giving each
 * row the shared typeface theme and a localized title. Taps are routed to listeners that open a
 * web page, start an email chooser, show dialogs, bump a stored tap counter or notify the host
 * activity. The listeners are anonymous instance fields that call getActivity() only when a tap
 * arrives. onCreateView must run first because it fills the row fields that onResume and onPause
 * dereference; onResume then attaches the listeners and onPause removes them.
 */
package com.drabedex.abs.ii.lib.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.fragment.base.BaseFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.ConfigFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.ItemListFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.MessageDialogFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.preference.Preference;
import com.drabedex.preference.PreferenceClickListener;
import com.drabedex.preference.Separator;
import com.drabedex.utils.system.android.AssetReader;
import com.drabedex.utils.system.android.strings.AppInfo;
import com.drabedex.utils.update.CompletionListener;

/**
 * About screen. Rows are filled in onCreateView, but click listeners are attached only between
 * onResume and onPause, so a tap while the fragment is paused does nothing.
 */
public final class AboutFragment2 extends BaseFragment
{
    // Listeners
    private PreferenceClickListener openWebsiteListener = new PreferenceClickListener()
    {
        // Every listener here returns true, which marks the tap as handled so the row does nothing
        // further with it.
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // The address is built from the byte array using the platform default charset.
            // startActivity throws ActivityNotFoundException if no app handles ACTION_VIEW for it.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(new String(
                    new byte[] { 104, 116, 116, 112, 58, 47, 47, 119, 119, 119, 46, 99, 97, 121, 110, 97, 120, 46, 99, 111, 109 })));
            getActivity().startActivity(i);
            return true;
        }
    };

    /**
     * Each tap on the version row adds one to the int stored under "bj" in the default shared
     * preferences. A missing key counts from 0, so the first tap stores 1.
     */
    private PreferenceClickListener countClickListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // The preferences object is fetched again on each tap rather than kept in a field, so
            // the listener holds no reference to it between taps.
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(
                    getActivity());
            int num = p.getInt("bj", 0);
            // Example: a stored 4 becomes 5. At Integer.MAX_VALUE the increment wraps to
            // Integer.MIN_VALUE.
            num++;
            // commit() writes synchronously on the UI thread. Its boolean result is ignored, so a
            // failed write is lost silently.
            p.edit().putInt("bj", num).commit();
            return true;
        }
    };

    private PreferenceClickListener emailListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            // EXTRA_EMAIL takes an array of addresses even when there is a single recipient.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    "support@samplestudio.example"
            });
            // The subject is built by AppInfo.buildInfoString from two localized strings plus the
            // activity. The chooser title below reuses the second string, which is also the email
            // row's title.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.buildInfoString(
                    LocalizedStrings.getString(ResourceIds.StringIds.rbx_sit_npdy, getActivity()),
                    LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_rfhqera, getActivity()), getActivity()));
            // Wrapping the intent in a chooser makes the user pick a mail app on every tap instead
            // of using a stored default.
            getActivity().startActivity(Intent.createChooser(emailIntent,
                    LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_rfhqera, getActivity())));
            return true;
        }
    };

    private PreferenceClickListener robotoLicenseListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // The license text is read from the asset on every tap, not cached. Each dialog here
            // uses its own fragment tag ("f", "g", "b", "u", "launcher_a"), so they can be found
            // separately in the fragment manager.
            MessageDialogFragment mdf = MessageDialogFragment.newInstance(
                    LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_Lzwbrhlj_Fofm, getActivity()),
                    AssetReader.readAsset("ROBOTO_LICENSE.txt",
                            getActivity()).toString());
            mdf.show(getFragmentManager(), "f");
            return true;
        }
    };
    private PreferenceClickListener beepsLicenseListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // Same flow as the other license row: the dialog title is the row's own title string,
            // and the text is read from the asset again on every tap.
            MessageDialogFragment mdf = MessageDialogFragment.newInstance(
                    LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_Lzwbrhlj_Bewiw, getActivity()),
                    AssetReader.readAsset("beeps_license", getActivity()).toString());
            mdf.show(getFragmentManager(), "g");
            return true;
        }
    };

    private PreferenceClickListener launcherListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // A fresh ConfigFragment with no arguments is created on every tap.
            ConfigFragment chooseLauncherDialog = new ConfigFragment();
            // Back and outside taps cannot dismiss this dialog, so ConfigFragment must close
            // itself.
            chooseLauncherDialog.setCancelable(false);
            chooseLauncherDialog.show(getFragmentManager(),
                    "launcher_a");
            return true;
        }
    };

    private PreferenceClickListener openUrlListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // The target is the row's summary text. The localized string set as urlPref's summary
            // in onCreateView must therefore parse as a URL, and changing that summary changes
            // where the tap goes.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPref.getSummary()));
            getActivity().startActivity(i);
            return true;
        }
    };

    private PreferenceClickListener callbackListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // Only an activity implementing CompletionListener is notified. Otherwise the tap is
            // still consumed but has no effect.
            if (getActivity() instanceof CompletionListener)
                ((CompletionListener) getActivity()).onComplete();
            return true;
        }
    };

    private PreferenceClickListener infoListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // The dialog title is the same string, uiflgz_qtivhqmdu, that onCreateView sets as
            // infoPref's title; the body comes from uiflgz_qtivhqmdu_isfg.
            MessageDialogFragment.newInstance(
                    LocalizedStrings.getString(ResourceIds.StringIds.uiflgz_qtivhqmdu, getActivity()),
                    LocalizedStrings.getString(ResourceIds.StringIds.uiflgz_qtivhqmdu_isfg, getActivity()))
                    .show(getFragmentManager(), "b");
            return true;
        }
    };

    private PreferenceClickListener thanksListener = new PreferenceClickListener()
    {
        @Override
        public final boolean onPreferenceClick(Preference preference)
        {
            // The list dialog's title reuses thanksPref's title string.
            ItemListFragment.newInstance(
                    LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_Tiukwahkitnk, getActivity()),
                    LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_TiukwahkitnkIrvo, getActivity())
            )
                    .show(getFragmentManager(), "u");
            return true;
        }
    };

    // Prefs
    private Preference actionPref;
    /**
     * All row fields are null until onCreateView assigns them from the layout. Because onResume
     * and onPause dereference every one, a layout missing any of these ids fails in onCreateView
     * with a NullPointerException at that row's setTheme call.
     */
    private Preference launcherPref;
    private Preference beepsLicensePref;
    private Preference emailPref;
    private Preference infoPref;
    private Preference robotoLicensePref;
    private Preference urlPref;
    private Preference versionPref;
    private Preference websitePref;
    private Preference thanksPref;

    /**
     * Limited to phone devices. The screen name is reported once per creation, not on every
     * resume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setDeviceTypes(
                new DeviceType[]{DeviceType.PHONE});

        // The screen name comes from the base class's getLocalizedString, while every other lookup
        // in this class goes through LocalizedStrings with the activity.
        AnalyticsTracker
                .sendScreenName(getLocalizedString(ResourceIds.StringIds.desu_feyn_AvlyiAgpEny));
    }

    /**
     * Every row goes through the same steps: it is found by id in the inflated layout, cast to
     * Preference, themed with the shared TypefaceManager, and given a localized title. Only the
     * website, version, url and email rows also get a summary; the launcher, info, action, license
     * and thanks rows have none.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(ResourceIds.LayoutIds.rbx_xkewmten_eqvltfph,
                container, false);

        // The shared TypefaceManager gets the application context here, not the activity.
        TypefaceManager tm = TypefaceManager
                .getInstance(getActivity().getApplicationContext());

        // The cast assumes this view in the layout is a Separator; any other type throws
        // ClassCastException and the view is never built.
        Separator separator = (Separator) rootView.findViewById(
                ResourceIds.ViewIds.rbtulAtf_hvjxvpafrLiuxrieh);
        separator.setTheme(tm);
        separator.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_Lzwbrhlj, getActivity()));

        websitePref = (Preference) rootView
                .findViewById(ResourceIds.ViewIds.rbtulAtf_Dvpbpdwvr);
        websitePref.setTheme(tm);
        // This summary is fixed text and is not localized. It is separate from the address
        // openWebsiteListener actually opens.
        websitePref.setSummary("Sample Studio - www.samplestudio.example");
        websitePref.setTitle(
                LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_svpbpdwvr, getActivity()));

        versionPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_Vvlpmdu);
        versionPref.setTheme(tm);
        versionPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_kvlpmdu, getActivity()));
        // The catch takes any Exception, so a failure while reading the package info never stops
        // the remaining rows from being set up.
        try
        {
            // Flags 0 requests only the basic package info, which already includes versionName.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
            versionPref.setSummary(pInfo.versionName);
        }
        catch (Exception e)
        {
            // The version summary stays empty when the package info is unavailable
        }
        launcherPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_Elfx);
        launcherPref.setTheme(tm);
        launcherPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_tlfx, getActivity()));

        infoPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_TvljwOmUsj);
        infoPref.setTheme(tm);
        infoPref.setTitle(
                LocalizedStrings.getString(ResourceIds.StringIds.uiflgz_qtivhqmdu, getActivity()));
        urlPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_PicserfPoqiur);
        urlPref.setTheme(tm);
        // urlPref gets its listener here as well as in onResume. Every other row stays without a
        // listener until onResume.
        urlPref.setOnPreferenceClickListener(openUrlListener);
        urlPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_eicserfgoqiur,
                getActivity()));
        urlPref.setSummary(
                LocalizedStrings.getString(ResourceIds.StringIds.grnvsvcPoazwvLxub_urg, getActivity()));

        emailPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_Cfhqera);
        emailPref.setTheme(tm);
        emailPref.setTitle(LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_rfhqera, getActivity()));
        emailPref.setSummary(
                LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_rfhqeraSurmskc, getActivity()));

        // This row's tap reaches the activity only when that activity implements
        // CompletionListener.
        actionPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_ryyzoNlnVjrkbsd);
        actionPref.setTheme(tm);
        actionPref.setTitle(
                LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_ryyzoFviLftwlxApeVyowxve, getActivity()));

        // Each license row's title is the same string that its click listener later uses as the
        // dialog title.
        robotoLicensePref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_FfhqLxjvnxe);
        robotoLicensePref.setTheme(tm);
        robotoLicensePref.setTitle(
                LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_Lzwbrhlj_Fofm, getActivity()));

        beepsLicensePref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_BvymwLptessw);
        beepsLicensePref.setTheme(tm);
        beepsLicensePref.setTitle(
                LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_Lzwbrhlj_Bewiw, getActivity()));

        thanksPref = (Preference) rootView.findViewById(ResourceIds.ViewIds.rbtulAtf_Tiukwahkitnk);
        thanksPref.setTheme(tm);
        thanksPref.setTitle(
                LocalizedStrings.getString(ResourceIds.StringIds.rbtulAtf_Tiukwahkitnk, getActivity()));

        return rootView;
    }

    /**
     * Listeners are cleared before super.onPause so no click can start an activity or show a
     * dialog while paused. Showing a DialogFragment after state is saved throws
     * IllegalStateException.
     */
    @Override
    public final void onPause()
    {
        // The rows are cleared one for one against onResume. Clearing versionPref also means the
        // tap counter cannot be written while the fragment is paused.
        websitePref.setOnPreferenceClickListener(null);
        versionPref.setOnPreferenceClickListener(null);
        launcherPref.setOnPreferenceClickListener(null);
        infoPref.setOnPreferenceClickListener(null);
        urlPref.setOnPreferenceClickListener(null);
        emailPref.setOnPreferenceClickListener(null);
        robotoLicensePref.setOnPreferenceClickListener(null);
        beepsLicensePref.setOnPreferenceClickListener(null);
        actionPref.setOnPreferenceClickListener(null);
        thanksPref.setOnPreferenceClickListener(null);

        // super.onPause runs only after the clearing, so no row is clickable at any point during
        // the base class's pause handling.
        super.onPause();
    }

    /**
     * Pairs each row with its listener: the version row gets the counter and the action row the
     * CompletionListener callback. Any row added here must also be cleared in onPause.
     */
    @Override
    public final void onResume()
    {
        // urlPref already got openUrlListener in onCreateView. Setting it again here restores it
        // after an earlier onPause cleared it.
        websitePref.setOnPreferenceClickListener(openWebsiteListener);
        versionPref.setOnPreferenceClickListener(countClickListener);
        launcherPref.setOnPreferenceClickListener(launcherListener);
        infoPref.setOnPreferenceClickListener(infoListener);
        urlPref.setOnPreferenceClickListener(openUrlListener);
        emailPref.setOnPreferenceClickListener(emailListener);
        robotoLicensePref.setOnPreferenceClickListener(robotoLicenseListener);
        beepsLicensePref.setOnPreferenceClickListener(beepsLicenseListener);
        actionPref.setOnPreferenceClickListener(callbackListener);
        thanksPref.setOnPreferenceClickListener(thanksListener);

        super.onResume();
    }
}
