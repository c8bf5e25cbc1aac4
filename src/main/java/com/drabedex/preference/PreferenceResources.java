/*
 * Gathers the resource ids used by the preference rows, pickers, timer, seekbar and calendar into
 * nested classes, one per resource kind. Each value is copied from the matching field of the app's
 * generated R class, so code that uses these names needs to import only this class and not R.
 */
package com.drabedex.preference;

import com.drabedex.abs.ii.pro.R;

/**
 * Resource ids of the preference rows, pickers and calendar, taken from the app's R.
 */
public final class PreferenceResources
{
  /**
   * This is a theme attribute id, not a drawable id. It has to be resolved through the current
   * theme, for example with obtainStyledAttributes, before it can be used.
   */
  public static final class Attrs
  {
    public static final int selectableItemBackground = R.attr.selectableItemBackground;
  }

  /**
   * View ids for findViewById, grouped by name prefix such as calendar_, preference_,
   * prfNumberPicker_, seekbar_, timepicker_ and timer_.
   */
  public static final class Ids
  {
    public static final int calendar_imgBack = R.id.calendar_imgBack;
    public static final int calendar_imgForward = R.id.calendar_imgForward;
    public static final int calendar_layCalendar = R.id.calendar_layCalendar;
    public static final int calendar_txtMonth = R.id.calendar_txtMonth;
    public static final int cxLanguageList_lstMain = R.id.cxLanguageList_lstMain;
    public static final int preference_layInnerLayout = R.id.preference_layInnerLayout;
    public static final int preference_layOuterContainer = R.id.preference_layOuterContainer;
    public static final int preference_txtTag = R.id.preference_txtTag;
    public static final int preference_widget_frame2 = R.id.preference_widget_frame2;
    public static final int prfEditText_txt = R.id.prfEditText_txt;
    public static final int prfNumberPicker_keyboard = R.id.prfNumberPicker_keyboard;
    public static final int prfNumberPicker_pckNumber = R.id.prfNumberPicker_pckNumber;
    public static final int prfNumberPicker_txtSelectionName = R.id.prfNumberPicker_txtSelectionName;
    public static final int rowLanguageSelector_chkLanguage = R.id.rowLanguageSelector_chkLanguage;
    public static final int rowLanguageSelector_imgFlag = R.id.rowLanguageSelector_imgFlag;
    public static final int rowLanguageSelector_txtLanguageState = R.id.rowLanguageSelector_txtLanguageState;
    public static final int seekbar_seekBar = R.id.seekbar_seekBar;
    public static final int seekbar_txtMax = R.id.seekbar_txtMax;
    public static final int seekbar_txtMin = R.id.seekbar_txtMin;
    public static final int seekbar_txtValue = R.id.seekbar_txtValue;
    public static final int timepicker_btnAmPm = R.id.timepicker_btnAmPm;
    public static final int timepicker_btnSetNow = R.id.timepicker_btnSetNow;
    public static final int timepicker_keyboard = R.id.timepicker_keyboard;
    public static final int timepicker_npHour = R.id.timepicker_npHour;
    public static final int timepicker_npMinutes = R.id.timepicker_npMinutes;
    public static final int timer_keyboard = R.id.timer_keyboard;
    public static final int timer_layMinutes = R.id.timer_layMinutes;
    public static final int timer_npHour = R.id.timer_npHour;
    public static final int timer_npMillis = R.id.timer_npMillis;
    public static final int timer_npMinutes = R.id.timer_npMinutes;
    public static final int timer_npSeconds = R.id.timer_npSeconds;
    public static final int timer_txtHours = R.id.timer_txtHours;
    public static final int timer_txtMaxAllowedValue = R.id.timer_txtMaxAllowedValue;
    public static final int timer_txtMillis = R.id.timer_txtMillis;
    public static final int timer_txtMinAllowedValue = R.id.timer_txtMinAllowedValue;
    public static final int timer_txtMinutes = R.id.timer_txtMinutes;
    public static final int timer_txtSeconds = R.id.timer_txtSeconds;
  }

  /**
   * Layout ids that are passed to a LayoutInflater to build each row, control or dialog.
   */
  public static final class Layouts
  {
    public static final int preference = R.layout.preference;
    public static final int preference_control_calendar = R.layout.preference_control_calendar;
    public static final int preference_control_seekbar = R.layout.preference_control_seekbar;
    public static final int preference_control_timepicker_material = R.layout.preference_control_timepicker_material;
    public static final int preference_control_timer = R.layout.preference_control_timer;
    public static final int preference_control_toggle = R.layout.preference_control_toggle;
    public static final int preference_dialog_edittext = R.layout.preference_dialog_edittext;
    public static final int preference_dialog_list = R.layout.preference_dialog_list;
    public static final int preference_dialog_numberpicker = R.layout.preference_dialog_numberpicker;
    public static final int preference_language = R.layout.preference_language;
    public static final int preference_row_language_selector = R.layout.preference_row_language_selector;
    public static final int preference_separator_material = R.layout.preference_separator_material;
    public static final int preference_simple_list_item_single_choice_material = R.layout.preference_simple_list_item_single_choice_material;
  }

  /**
   * String resource ids for two language states; resolve them with a Context before display.
   */
  public static final class Strings
  {
    public static final int languageState_NEW = R.string.languageState_NEW;
    public static final int languageState_UPDATED = R.string.languageState_UPDATED;
  }

  /**
   * Follows Android's styleable convention. Each int[] lists attribute ids for
   * obtainStyledAttributes, and each Name_attr int is that attribute's index in the returned
   * TypedArray. For example, Preference_summary indexes into a TypedArray obtained with the
   * Preference array.
   */
  public static final class Styleables
  {
    /**
     * These arrays are the same objects as the ones in R, since assigning an array copies only its
     * reference.
     */
    public static final int[] ListPreference = R.styleable.ListPreference;
    public static final int ListPreference_entries = R.styleable.ListPreference_entries;
    public static final int ListPreference_entryValues = R.styleable.ListPreference_entryValues;
    public static final int[] Preference = R.styleable.Preference;
    public static final int Preference_cxPreferenceTitle = R.styleable.Preference_cxPreferenceTitle;
    public static final int Preference_key = R.styleable.Preference_key;
    public static final int Preference_summary = R.styleable.Preference_summary;
    public static final int[] TogglePreference = R.styleable.TogglePreference;
    public static final int TogglePreference_summaryOff = R.styleable.TogglePreference_summaryOff;
    public static final int TogglePreference_summaryOn = R.styleable.TogglePreference_summaryOn;
  }
}
