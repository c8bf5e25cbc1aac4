/*
 * Builds the exercise settings screen from a layout of custom preference widgets. onCreate reports
 * the screen name to analytics. onCreateView then looks up each widget by id and gives it a short
 * key, the shared TypefaceManager theme, a localized title and summary, and a starting value read
 * from MiscPrefs or ExerciseSettings. The three duration lists share one pair of entry arrays, and
 * a loop sets up seven per-exercise rep pickers. Focus is requested first on the work-duration
 * list and, at the very end, on one more view.
 */
package com.drabedex.abs.ii.lib.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.ii.lib.ResourceIds.ArrayIds;
import com.drabedex.abs.ii.lib.ResourceIds.LayoutIds;
import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.ResourceIds.ViewIds;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.application.Keys.ResourceKeys.ShortKeys;
import com.drabedex.abs.ii.lib.settings2.ExerciseSettings;
import com.drabedex.abs.ii.lib.settings2.MiscPrefs;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.NumberPickerPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TogglePreference;

public final class SettingsFragment extends BaseSettingsFragment
{
    /**
     * These widgets are kept as fields once onCreateView assigns them, and they stay null until it
     * runs. The top toggle and the rep pickers are held only in locals.
     */
    private NumberPickerPreference numberPref;
    private ListPreference repeatCountPref;
    private ListPreference firstListPref;
    private ListPreference secondListPref;
    private ListPreference thirdListPref;
    private TogglePreference firstTogglePref;
    private TogglePreference secondTogglePref;


	@Override
	protected final int getTitleResId()
	{
		// Supplies the title resource id that BaseSettingsFragment requires.
		return StringIds.eaaiytxyoc_mbxipegx_Eqihcxjyp;
	}

    @Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs on every onCreate, so a fragment that is created again reports the screen again.
		AnalyticsTracker.sendScreenName(getLocalizedString(StringIds.eaaiytxyoc_mbxipegx_EqihcxjypEcn));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup group = (ViewGroup) inflater.inflate(LayoutIds.rbx_xkewmten_wtakisgk_inegtcpi, container, false);
		// This single TypefaceManager instance is passed as the theme to every widget and
		// separator on the screen.
		TypefaceManager typefaceManager = TypefaceManager.getInstance(getActivity());

		TogglePreference firstToggle;
		firstToggle = (TogglePreference) group.findViewById(ViewIds.rbxSwmxynvj_qkaEeaglwBiuph);
        // Keys on this screen are short literals, except for the per-exercise pickers, which take
        // theirs from ShortKeys.keys.
        firstToggle.setKey("bf");
		firstToggle.setTheme(typefaceManager);
		// The toggle starts from the stored beat sound flag.
		firstToggle.setChecked(MiscPrefs.isBeatSoundEnabled(getActivity()));
		firstToggle.setTitle(LocalizedStrings.getString(StringIds.jeytagki_qvymw_EeaglwBiuph, getActivity()));
		firstToggle.setSummary(LocalizedStrings.getString(StringIds.jeytagki_qvymw_EeaglwBiuph_Srqbhiy, getActivity()));

		// Repeat count list, with key "bl" and a title plus an extra summary line instead of a
		// plain summary.
		repeatCountPref = (ListPreference) group.findViewById(ViewIds.rbxSwmxynvj_iwiSgefkBkiqkCfokxsvnn);
		repeatCountPref.setKey("bl");
		repeatCountPref.setTheme(typefaceManager);
		repeatCountPref.setTitle(LocalizedStrings.getString(StringIds.rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc, getActivity()));
		repeatCountPref.setAdditionalSummary(LocalizedStrings.getString(StringIds.rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc_Srqbhiy, getActivity()));
		// Labels and values come from two separate arrays, and both are set before the stored
		// repeat count is applied with setValue.
		repeatCountPref.setEntries(LocalizedStrings.getStringArray2(ArrayIds.srjacCskniuitr, getActivity()));
        repeatCountPref.setEntryValues(LocalizedStrings.getStringArray2(ArrayIds.srjacCskniuitrVhcujs, getActivity()));
		// Starts from MiscPrefs, like the beat toggle; the rest of the screen reads from
		// ExerciseSettings.
		repeatCountPref.setValue(MiscPrefs.getRepeatCount(getActivity()));

		firstListPref = (ListPreference) group.findViewById(ViewIds.rbxSwmxynvj_iwiScobEpxvsihvTfqt);
		firstListPref.setKey("c");
		firstListPref.setTheme(typefaceManager);
		firstListPref.setTitle(LocalizedStrings.getString(StringIds.vxjrubwuTxdy_wavnEcejvmie, getActivity()));
		firstListPref.setEntries(LocalizedStrings.getStringArray2(ArrayIds.vxjrubwuTxdy, getActivity()));
		firstListPref.setEntryValues(LocalizedStrings.getStringArray2(ArrayIds.vxjrubwuTxdyVeabvs, getActivity()));
		// Work duration is read from ExerciseSettings. This list is also made focusable and asked
		// for focus, but the request at the end of the method comes later.
		firstListPref.setValue(ExerciseSettings.getWorkDuration(getActivity()));
		firstListPref.setFocusable(true);
		firstListPref.setFocusableInTouchMode(true);
		firstListPref.requestFocus();

        secondListPref = (ListPreference) group.findViewById(ViewIds.rbxSwmxynvj_iwiNfrradEburrzmbTxtv);
        secondListPref.setKey("d");
        secondListPref.setTheme(typefaceManager);
        secondListPref.setTitle(LocalizedStrings.getString(StringIds.vxjrubwuTxdy_rdydaqEpxvsihv, getActivity()));
        // Uses the same entries and values as the work list, so work, rest and prepare all offer
        // one set of choices.
        secondListPref.setEntries(LocalizedStrings.getStringArray2(ArrayIds.vxjrubwuTxdy, getActivity()));
        secondListPref.setEntryValues(LocalizedStrings.getStringArray2(ArrayIds.vxjrubwuTxdyVeabvs, getActivity()));
        secondListPref.setValue(ExerciseSettings.getRestDuration(getActivity()));

		thirdListPref = (ListPreference) group.findViewById(ViewIds.rbxSwmxynvj_iwiFrsyEpxvsihvTfqt);
		thirdListPref.setKey("e");
		thirdListPref.setTheme(typefaceManager);
		thirdListPref.setTitle(LocalizedStrings.getString(StringIds.vxjrubwuTxdy_jpzkEcejvmie, getActivity()));
		thirdListPref.setEntries(LocalizedStrings.getStringArray2(ArrayIds.vxjrubwuTxdy, getActivity()));
		thirdListPref.setEntryValues(LocalizedStrings.getStringArray2(ArrayIds.vxjrubwuTxdyVeabvs, getActivity()));
		thirdListPref.setValue(ExerciseSettings.getPrepareDuration(getActivity()));

		// Display-only entry: it has no key and no value, only a title and a summary.
		Preference variableDurationPref = (Preference) group.findViewById(ViewIds.rbxSwmxynvj_mvuTzmjsLxrwtw);
		variableDurationPref.setTheme(typefaceManager);
		variableDurationPref.setTitle(LocalizedStrings.getString(StringIds.kirekLidgiyIkjdTztqe, getActivity()));
		variableDurationPref.setSummary(LocalizedStrings.getString(StringIds.kirekLidgiyIkjdSlmrajr, getActivity()));

		numberPref = (NumberPickerPreference) group.findViewById(ViewIds.rbxSwmxynvj_kfgWfrpommPheerlbTxtv);
		numberPref.setKey("g");
		numberPref.setTheme(typefaceManager);
		// The set count range is 0 to 10, and it is set before the stored value is applied.
		numberPref.setMinValue(0);
		numberPref.setMaxValue(10);
		numberPref.setSelectionTitle(LocalizedStrings.getString(StringIds.jehofww, getActivity()));
		numberPref.setValue(ExerciseSettings.getSetCount(getActivity()));
		numberPref.setTitle(LocalizedStrings.getString(StringIds.nowkgnxPrtguoiTpde, getActivity()));

		firstTogglePref = (TogglePreference) group.findViewById(ViewIds.rbxSwmxynvj_qkaSbiuFakwjEmvlzmhlPrjpskejide);
		firstTogglePref.setKey("j");
		firstTogglePref.setTheme(typefaceManager);
		firstTogglePref.setChecked(ExerciseSettings.isKeepScreenOn(getActivity()));
		firstTogglePref.setTitle(LocalizedStrings.getString(StringIds.jknpFbvitEoyogxzvPwehtvqtxfh, getActivity()));
		firstTogglePref.setSummary(LocalizedStrings.getString(StringIds.jknpFbvitEoyogxzvPwehtvqtxfh_Sjtdawy, getActivity()));

		secondTogglePref = (TogglePreference) group.findViewById(ViewIds.rbxSwmxynvj_qkaSbiuEpxvsihvPoiehiayiggAvttiBoipr);
		secondTogglePref.setKey("k");
		secondTogglePref.setTheme(typefaceManager);
		secondTogglePref.setChecked(ExerciseSettings.isCountdownVoiceOn(getActivity()));
		secondTogglePref.setTitle(LocalizedStrings.getString(StringIds.jknpEqihcxjyPvtwrrftahrAfivlBvthb, getActivity()));
		secondTogglePref.setSummary(LocalizedStrings.getString(StringIds.jknpEqihcxjyPvtwrrftahrAfivlBvthb_Suefehy, getActivity()));

		// The three separators only receive a title and the theme; they carry no key and no value.
		final Separator mainOptionsSep;
		mainOptionsSep = (Separator) group.findViewById(ViewIds.rbxSwmxynvj_piehiayojPese);
		mainOptionsSep.setTitle(LocalizedStrings.getString(StringIds.Pahe, getActivity()));
		mainOptionsSep.setTheme(typefaceManager);

		final Separator optionsForEachExerciseSep;
		optionsForEachExerciseSep = (Separator) group.findViewById(ViewIds.rbxSwmxynvj_piehiayojPvuppiuqmduTire);
		optionsForEachExerciseSep.setTitle(LocalizedStrings.getString(StringIds.jeuajtxer_PlbtpyrtnofTmce, getActivity()));
		optionsForEachExerciseSep.setTheme(typefaceManager);

		final Separator infoSep;
		infoSep = (Separator) group.findViewById(ViewIds.rbxSwmxynvj_piehiayojBiuph);
		infoSep.setTitle(LocalizedStrings.getString(StringIds.jeytagki_qvymw_Bveus, getActivity()));
		infoSep.setTheme(typefaceManager);


        // Seven picker ids in exercise order: ids[i] pairs with ShortKeys.keys[i] and with
        // exercise number i+1.
        final int[] ids = {
                ViewIds.rbxSwmxynvj_kfgEoewcali01PiymeglTire,
                ViewIds.rbxSwmxynvj_kfgEoewcali02PiymeglTire,
                ViewIds.rbxSwmxynvj_kfgEoewcali03PiymeglTire,
                ViewIds.rbxSwmxynvj_kfgEoewcali04PiymeglTire,
                ViewIds.rbxSwmxynvj_kfgEoewcali05PiymeglTire,
                ViewIds.rbxSwmxynvj_kfgEoewcali06PiymeglTire,
                ViewIds.rbxSwmxynvj_kfgEoewcali07PiymeglTire
        };

        // The title pieces and the summary are fetched once, outside the loop, and shared by all
        // seven pickers.
        String mTitle1 = LocalizedStrings.getString(StringIds.Exjrubwu, getActivity());
        String mTitle2 = LocalizedStrings.getString(StringIds.grjpskejideTfqt, getActivity());
        String additional = LocalizedStrings.getString(StringIds.jehofww_swflq, getActivity());
		// One picker per exercise, numbered from 1.
		for (int i = 0; i < 7; i++)
		{
			NumberPickerPreference picker = ((NumberPickerPreference)group.findViewById(ids[i]));
			picker.setKey(ShortKeys.keys[i]);
			picker.setTheme(typefaceManager);
			picker.setMinValue(0);
			picker.setMaxValue(10);
			// Same selection title as the set count picker above.
			picker.setSelectionTitle(LocalizedStrings.getString(StringIds.jehofww, getActivity()));
			// Exercise numbers are 1-based: i = 0 reads the reps for exercise 1.
			picker.setValue(ExerciseSettings.getExerciseReps(i+1, getActivity()));
			// Title example: with mTitle1 = A and mTitle2 = B, i = 2 gives 'A 3' B.
			picker.setTitle("'" +  mTitle1 + " " + (i + 1) + "' " + mTitle2);
            picker.setAdditionalSummary(additional);
		}

		// Requested last, so this runs after the work list's focus request above.
		View view = group.findViewById(ViewIds.rbxSwmxynvj_csrbjMj);
		view.requestFocus();

		return group;
	}
}
