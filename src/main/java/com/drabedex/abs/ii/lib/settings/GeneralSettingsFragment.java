/*
 * Builds the general settings screen: a language list, a toggle under key "b", and toggles for a
 * hidden action bar, full screen and keeping the screen on, with the last three checked from
 * stored settings. Only the language list, and the "b" toggle when it is shown, get this fragment
 * as change listener, attached in onResume and removed in onPause. A language change clears the
 * cached strings and reapplies the locale. A change to the "b" toggle shows a long toast and
 * finishes the activity with a close transition.
 */
package com.drabedex.abs.ii.lib.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.settings2.LanguagePrefs;
import com.drabedex.abs.ii.lib.settings2.PlaybackSettings;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.TogglePreference;
import com.drabedex.utils.system.android.activity.ActivityTransitions;
import com.drabedex.utils.system.android.device.LayoutSize;

public final class GeneralSettingsFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    protected final int getTitleResId() {
        return R.string.eaaiytxyoc_mbxipegx_UI;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsTracker.sendScreenName(getLocalizedString(R.string.eaaiytxyoc_mbxipegx_UIEdg));
    }

    /**
     * Toggle under key "b". It can be hidden in onCreateView, and its visibility then decides
     * whether a listener is attached or removed.
     */
    private TogglePreference finishToggle;
    private ListPreference languageList;
    private TogglePreference actionBarToggle;
    private TogglePreference fullScreenToggle;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.rbx_xkewmten_wtakisgk_yy, viewGroup, false);
        TypefaceManager theme = TypefaceManager.getInstance(getActivity());
        // Entries and entry values come from two parallel arrays, so the same index must name the
        // same language in both. The selected value is the stored app language.
        this.languageList = (ListPreference) rootView.findViewById(R.id.jeytagkiUx_fpxAwgLfnynewe);
        this.languageList.setKey("bd");
        this.languageList.setTheme(theme);
        this.languageList.setEntries(LocalizedStrings.getStringArray2(R.array.rvfidtfbeTiukwahkitnkWmjhCfxb, getActivity()));
        this.languageList.setEntryValues(LocalizedStrings.getStringArray2(R.array.rvfidtfbeTiukwahkitnkVebutj, getActivity()));
        this.languageList.setValue(LanguagePrefs.getAppLanguage(getActivity()));
        this.languageList.setTitle(LocalizedStrings.getString(R.string.jeytagki_jz_xteszcftahrLacxoxkt, getActivity()));
        // Its checked state is not set here, unlike the three toggles below it.
        this.finishToggle = (TogglePreference) rootView.findViewById(R.id.rbxSwmxynvj_qkaUjeTateijLppirx);
        this.finishToggle.setKey("b");
        this.finishToggle.setTheme(theme);
        this.finishToggle.setTitle(LocalizedStrings.getString(R.string.jeytagki_lflhsja_uxeTtfbeiLuvsja, getActivity()));
        this.finishToggle.setSummary(LocalizedStrings.getString(R.string.jeytagki_lflhsja_uxeTtfbeiLuvsjaSurmskc, getActivity()));
        // The toggle and the second view are hidden only on small screens of
        // unsupported devices.
        if (!LayoutSize.isLargeScreen(getActivity())) {
            if (!FirstRunPrefs.isSupportedDevice(getActivity())) {
                this.finishToggle.setVisibility(View.GONE);
                rootView.findViewById(R.id.rbxSwmxynvj_amkpuewUkxTqbavnLenvlt).setVisibility(View.GONE);
            }
        }
        this.actionBarToggle = (TogglePreference) rootView.findViewById(R.id.rbxSwmxynvj_qkaHzdjAummenBrl);
        this.actionBarToggle.setKey("x");
        this.actionBarToggle.setTheme(theme);
        this.actionBarToggle.setChecked(PlaybackSettings.isActionBarHidden(getActivity()));
        this.actionBarToggle.setTitle(LocalizedStrings.getString(R.string.jeytagki_lflhsja_HndwAgjideBxv, getActivity()));
        this.actionBarToggle.setSummary(LocalizedStrings.getString(R.string.jeytagki_lflhsja_HndwAgjideBxvSbdmfrq, getActivity()));
        this.fullScreenToggle = (TogglePreference) rootView.findViewById(R.id.rbxSwmxynvj_qkaFllqsukiunMfxb);
        this.fullScreenToggle.setKey("y");
        this.fullScreenToggle.setTheme(theme);
        this.fullScreenToggle.setChecked(PlaybackSettings.isFullScreen(getActivity()));
        this.fullScreenToggle.setTitle(LocalizedStrings.getString(R.string.jeytagki_lflhsja_FzldlgheteMlht, getActivity()));
        this.fullScreenToggle.setSummary(LocalizedStrings.getString(R.string.jeytagki_lflhsja_FzldlgheteMlhtSlmrajr, getActivity()));
        // This toggle is held only in a local variable, so the lifecycle methods cannot reach it,
        // and this class never gives it a listener. The same goes for the action bar and
        // full-screen toggles, which are fields but are not wired to a listener either.
        TogglePreference togglePreference = (TogglePreference) rootView.findViewById(R.id.rbxSwmxynvj_qkaKveuSukiunOe);
        togglePreference.setKey("ai");
        togglePreference.setTheme(theme);
        togglePreference.setChecked(PlaybackSettings.isScreenKeptOn(getActivity()));
        togglePreference.setTitle(LocalizedStrings.getString(R.string.jeytagki_lflhsja_kjehSgheteOk, getActivity()));
        togglePreference.setSummary(LocalizedStrings.getString(R.string.jeytagki_lflhsja_kjehSgheteOkSjtdawy, getActivity()));
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Uses the same visibility check as onResume, so a listener is removed only from a toggle
        // that onResume gave one.
        if (this.finishToggle.getVisibility() == View.VISIBLE) {
            this.finishToggle.setOnPreferenceChangedListener(null);
        }
        this.languageList.setOnPreferenceChangedListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.finishToggle.getVisibility() == View.VISIBLE) {
            this.finishToggle.setOnPreferenceChangedListener(this);
        }
        // The language list is always visible, so it is wired without a check.
        this.languageList.setOnPreferenceChangedListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The "bd" check is null-safe and is tested first. The toast text is looked up before
        // clearCache, so it comes from the strings in use before the change.
        if ("bd".equals(key)) {
            Toast.makeText(getActivity(), LocalizedStrings.getString(R.string.iextskxApecczeipfn, getActivity()), Toast.LENGTH_SHORT).show();
            LocalizedStrings.clearCache();
            LocalizedStrings.applyLocale(getActivity());
        } else if (this.finishToggle.getKey().equals(key)) {
            // Restart the activity so the change takes effect
            Toast.makeText(getActivity(), LocalizedStrings.getString(R.string.jeytagki_xezl_gljtfrlAtf, getActivity()), Toast.LENGTH_LONG).show();
            getActivity().finish();
            // The close transition is applied after finish is called on the same activity.
            ActivityTransitions.applyCloseTransition(getActivity());
        }
    }
}
