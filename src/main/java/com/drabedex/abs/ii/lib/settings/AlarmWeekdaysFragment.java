/*
 * Lets the user switch weekday reminders on or off, choose which days fire, and see when the next
 * one is due. onCreateView binds a master toggle, a summary row and seven day rows, then runs
 * loadTimes, refreshEnabledState and refreshSummary in that order. Toggle and row changes arrive
 * in onSharedPreferenceChanged, and ticked days arrive in onConditionChanged, which writes the day
 * mask back and refreshes the summary. Callbacks only run between onResume and onPause, which
 * attach and detach this fragment on every row.
 */
package com.drabedex.abs.ii.lib.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.analytics.AnalyticsTracker;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.abs.ii.lib.reminder.ReminderScheduler;
import com.drabedex.abs.ii.lib.settings2.ReminderTimePrefs;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.preference.ConditionalTimePreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.TogglePreference;
import com.drabedex.utils.time.CalendarFormat;
import com.drabedex.utils.time.WeekDays;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public final class AlarmWeekdaysFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener, ConditionalTimePreference.OnConditionChangedListener {
    @Override
    protected final int getTitleResId() {
        return R.string.eaaiytxyoc_mbxipegx_Rxqynsvl;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsTracker.sendScreenName(getLocalizedString(R.string.eaaiytxyoc_mbxipegx_RxqynsvlErv));
    }

    /**
     * Greys out the summary row and all day rows while the master toggle is off. When the toggle
     * is on, each row's time part follows that row's own checkbox, so this must run after
     * loadTimes has set them. When the toggle is off, the inner layouts are left untouched.
     */
    private void refreshEnabledState() {
        for (int i = 0; i < 7; i++) {
            this.timePreference.setEnabled(this.enableToggle.checked);
            this.dayPreferences[i].setEnabled(this.enableToggle.checked);
            if (this.enableToggle.checked) {
                this.dayPreferences[i].setEnabledToInnerLayout(this.dayPreferences[i].toggleBox.isChecked());
            }
        }
    }

    /**
     * Day i is ticked when bit i of the stored reminder period is set, and its hour and minute are
     * read for the same index i, so index 0 is the Monday row.
     */
    private void loadTimes() {
        WeekDays weekDays = new WeekDays(ReminderTimePrefs.getReminderPeriod(getActivity()));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        for (int i = 0; i < 7; i++) {
            this.dayPreferences[i].setTimeChecked(weekDays.isDaySet(i));
            ConditionalTimePreference conditionalTimePreference = this.dayPreferences[i];
            int reminderHour = ReminderTimePrefs.getReminderHour(i, defaultSharedPreferences);
            int reminderMinute = ReminderTimePrefs.getReminderMinute(i, defaultSharedPreferences);
            conditionalTimePreference.setHour(reminderHour);
            conditionalTimePreference.setMinutes(reminderMinute);
        }
    }

    /**
     * Shows a fixed string when reminders are off. Otherwise it calls ReminderScheduler on every
     * refresh and shows either the returned trigger time or a second fixed string when
     * noTriggerTime comes back.
     */
    private void refreshSummary() {
        if (!this.enableToggle.checked) {
            this.timePreference.setSummary(LocalizedStrings.getString(R.string.jeytagki_gvgfrsli_weebrtegDcpeqsvd, getActivity()));
            return;
        }
        long nextReminderTime = ReminderScheduler.scheduleNextReminder(getActivity().getApplicationContext());
        if (nextReminderTime != ReminderScheduler.noTriggerTime) {
            // The value is epoch milliseconds. At minute 7 the check 7 > 9 fails, so "0" is
            // prepended and the text ends in ":07", while minute 10 is printed as is.
            Calendar calendar = Calendar.getInstance();
            // Only minutes are padded, so 07:05 shows as "7:05".
            calendar.setTimeInMillis(nextReminderTime);
            // Day, date and time of the next reminder; minutes are zero-padded
            this.timePreference.setSummary(CalendarFormat.capitalize(CalendarFormat.getDayName(false, calendar)) + " " + CalendarFormat.formatDate(calendar, getActivity()) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE)));
            return;
        }
        this.timePreference.setSummary(LocalizedStrings.getString(R.string.jeytagki_gvgfrsli_soDtciStcyzxtk, getActivity()));
    }

    /**
     * Master switch stored under key "o"; its checked field drives enabling, the summary and the
     * dialog.
     */
    private TogglePreference enableToggle;
    private Preference timePreference;
    /**
     * Seven rows, keyed "n_0" to "n_6", with index 0 for Monday through 6 for Sunday; the index is
     * also the bit in the stored day mask.
     */
    private ConditionalTimePreference[] dayPreferences;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = 0;
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.rbx_xkewmten_wtakisgk_vumxexbv, viewGroup, false);
        // The fields stay null in this case; onResume and onPause skip their listener work for a
        // finishing activity, so those fields are not touched.
        if (getActivity().isFinishing()) {
            return rootView;
        }
        TypefaceManager theme = TypefaceManager.getInstance(getActivity());
        this.enableToggle = (TogglePreference) rootView.findViewById(R.id.jeytagkiRtdckhty_esateiRebzhaig);
        this.enableToggle.setTheme(theme);
        this.enableToggle.setKey("o");
        this.enableToggle.setTitle(LocalizedStrings.getString(R.string.jeytagki_teuyptRvmnnvxv, getActivity()));
        this.enableToggle.setSummary(LocalizedStrings.getString(R.string.jeytagki_teuyptRvmnnvxvSubduoc, getActivity()));
        this.timePreference = (Preference) rootView.findViewById(R.id.jeytagkiRtdckhty_njxlRicicuyoStaTo);
        this.timePreference.setTheme(theme);
        this.timePreference.setTitle(LocalizedStrings.getString(R.string.jeytagki_cvrqRttzniejSijTd, getActivity()));
        int[] rowIds = {R.id.jeytagkiRtdckhty_pwfTbqu01, R.id.jeytagkiRtdckhty_pwfTbqu02, R.id.jeytagkiRtdckhty_pwfTbqu03, R.id.jeytagkiRtdckhty_pwfTbqu04, R.id.jeytagkiRtdckhty_pwfTbqu05, R.id.jeytagkiRtdckhty_pwfTbqu06, R.id.jeytagkiRtdckhty_pwfTbqu07};
        this.dayPreferences = new ConditionalTimePreference[7];
        // getWeekdays is 1-based, with Sunday at 1 and Saturday at 7, and index 0 is unused.
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        // Week ordered from Monday to Sunday
        String[] dayNames = new String[]{weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7], weekdays[1]};
        while (i < 7) {
            this.dayPreferences[i] = (ConditionalTimePreference) rootView.findViewById(rowIds[i]);
            this.dayPreferences[i].setKey("n_" + i);
            this.dayPreferences[i].setTitle(dayNames[i]);
            this.dayPreferences[i].setTheme(theme);
            i++;
        }
        // loadTimes must come first because refreshEnabledState reads the checkboxes it sets.
        loadTimes();
        refreshEnabledState();
        refreshSummary();
        return rootView;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A master toggle change refreshes the rows and the summary; switching it on also shows a
        // dialog tagged "c". A null key matches nothing.
        if (this.enableToggle.getKey().equals(key)) {
            refreshEnabledState();
            refreshSummary();
            if (this.enableToggle.checked) {
                TextDialogFragment dialog = TextDialogFragment.newInstance(LocalizedStrings.getString(R.string.jeytagki_teuyptRvmnnvxv, getActivity()), LocalizedStrings.getString(R.string.uiflgz_unpsfbRttzniej_mdfd, getActivity()));
                dialog.negativeButtonText = LocalizedStrings.getString(R.string.uiflgz_unpsfbRttzniej_fjnOgykAewjSjtlbrws, getActivity());
                dialog.show(getFragmentManager(), "c");
                return;
            }
            return;
        }
        // A day row change, such as a new time, only needs the summary recomputed; the day mask is
        // written in onConditionChanged.
        for (int i = 0; i < this.dayPreferences.length; i++) {
            if (this.dayPreferences[i].getKey().equals(key)) {
                refreshSummary();
            }
        }
    }

    @Override
    public final void onConditionChanged() {
        // Starting from the stored mask keeps bits above 6 unchanged. Bits 0 to 6 are then set or
        // cleared from the checkboxes, and (1 << i) ^ -1 equals ~(1 << i). For example, ticking
        // only Monday and Wednesday gives 5 in the low seven bits.
        WeekDays weekDays = new WeekDays(ReminderTimePrefs.getReminderPeriod(getActivity()));
        // One bit per weekday, set when the day is checked
        for (int i = 0; i < 7; i++) {
            if (this.dayPreferences[i].toggleBox.isChecked()) {
                weekDays.bitmask |= 1 << i;
            } else {
                weekDays.bitmask &= (1 << i) ^ -1;
            }
        }
        // commit writes synchronously, so the mask is stored before refreshSummary runs.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("p", weekDays.bitmask).commit();
        refreshSummary();
    }

    @Override
    public final void onPause() {
        if (getActivity() == null || getActivity().isFinishing()) {
            super.onPause();
            return;
        }
        super.onPause();
        this.enableToggle.setOnPreferenceChangedListener(null);
        for (int i = 0; i < 7; i++) {
            this.dayPreferences[i].setOnPreferenceChangedListener(null);
            this.dayPreferences[i].setOnConditionChangedListener(null);
        }
    }

    @Override
    public final void onResume() {
        if (getActivity() == null || getActivity().isFinishing()) {
            super.onResume();
            return;
        }
        super.onResume();
        this.enableToggle.setOnPreferenceChangedListener(this);
        for (int i = 0; i < 7; i++) {
            this.dayPreferences[i].setOnPreferenceChangedListener(this);
            this.dayPreferences[i].setOnConditionChangedListener(this);
        }
    }
}
