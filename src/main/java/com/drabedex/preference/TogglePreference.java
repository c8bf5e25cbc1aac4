/*
 * Implements a preference row with a checkbox in the widget frame, storing a boolean under the
 * key. A row click flips checked and sets the checkbox. The checkbox's change callback then
 * persists the value, moves focus, updates the summary and notifies the change listener. When both
 * summaryOn and summaryOff are given, the summary follows the checked state, and checked is also
 * kept across instance-state saves.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class TogglePreference extends Preference implements CompoundButton.OnCheckedChangeListener
{
  /**
   * Set only from XML in initAttributes. Both must be non-empty for either one to be used.
   */
  private String summaryOn, summaryOff;
  /**
   * Mirror of the checkbox state, read by applyCheckedSummary and saved in instance state.
   */
  public boolean checked;
  private CheckBox checkBox;
  public TogglePreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // Inflated without a parent and then added to the widget frame by hand.
    checkBox = (CheckBox)layoutInflater.inflate(PreferenceResources.Layouts.preference_control_toggle, null);
    checkBox.setOnCheckedChangeListener(this);
    ViewGroup widgetFrame = (ViewGroup) findViewById(android.R.id.widget_frame);
    widgetFrame.addView(checkBox);
    // An empty key leaves checked at its default of false. A stored true makes setChecked fire
    // onCheckedChanged, which writes the same value back.
    if(!TextUtils.isEmpty(key))
      checked = sharedPreferences.getBoolean(key, false);
    checkBox.setChecked(checked);
  }

  /**
   * Runs from the Preference constructor before this class's constructor body. checkBox is still
   * null and checked is false at that point, so applyCheckedSummary shows summaryOff.
   */
  @Override
  protected final void initAttributes(Context context, AttributeSet attrs)
  {
    super.initAttributes(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, PreferenceResources.Styleables.TogglePreference);

    String summOn = a.getString(PreferenceResources.Styleables.TogglePreference_summaryOn);
    if(!TextUtils.isEmpty(summOn))
      summaryOn = summOn;

    String summOff = a.getString(PreferenceResources.Styleables.TogglePreference_summaryOff);
    if(!TextUtils.isEmpty(summOff))
      summaryOff = summOff;

    applyCheckedSummary();

    a.recycle();
  }

  /**
   * Reloads checked from the new key. An empty key keeps the current state.
   */
  @Override
  public void setKey(String key)
  {
    super.setKey(key);
    if(!TextUtils.isEmpty(this.key)) {
      checked = sharedPreferences.getBoolean(this.key, false);
      checkBox.setChecked(checked);
      applyCheckedSummary();
    }
  }

  /**
   * Writes first, then sets the checkbox. If the box actually changes, onCheckedChanged writes
   * again and notifies the listener.
   */
  public void setChecked(boolean checked)
  {
    this.checked = checked;
    if(validateKey())
      sharedPreferences.edit().putBoolean(key, this.checked).commit();
    checkBox.setChecked(this.checked);
    applyCheckedSummary();
  }

  @Override
  protected Parcelable onSaveInstanceState()
  {
    Parcelable superState = super.onSaveInstanceState();
    SavedState myState = new SavedState(superState);
    myState.checked = this.checked;
    return myState;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state)
  {
    // The checkbox is set after the superclass restores; if that changes it, onCheckedChanged
    // persists the restored value.
    if(state != null && state.getClass().equals(SavedState.class))
    {
      SavedState myState = (SavedState)state;
      checked = myState.checked;
      super.onRestoreInstanceState(myState.getSuperState());
      checkBox.setChecked(checked);
    }
    else
    {
      super.onRestoreInstanceState(state);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    checked = checkBox.isChecked();
    // Moves focus to the inner layout only if it does not already hold it.
    if(!innerLayout.hasFocus())
      innerLayout.requestFocus();
    if(validateKey())
      sharedPreferences.edit().putBoolean(key, checked).commit();
    applyCheckedSummary();
    if (preferenceChangedListener != null) {
      preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
    }
  }

  @Override
  protected final void onPreferenceClicked()
  {
    // Only flips the state. Persisting and notifying happen in onCheckedChanged when the checkbox
    // reports the change.
    checked = !checked;
    checkBox.setChecked(checked);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    checkBox.setEnabled(enabled);
  }

  /**
   * Parcel layout is the superclass state followed by checked as an int, 1 or 0.
   */
  private static class SavedState extends BaseSavedState
  {
    boolean checked;

    public SavedState(Parcel source)
    {
      super(source);
      checked = (source.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      super.writeToParcel(dest, flags);
      dest.writeInt(checked ? 1 : 0);
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
    {
      @Override
      public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }

  /**
   * If either summary is missing, the summary is left as set from XML or by setSummary.
   */
  private void applyCheckedSummary()
  {
    if (!TextUtils.isEmpty(summaryOn) && !TextUtils.isEmpty(summaryOff))
    {
      if (checked)
        setSummary(summaryOn);
      else
        setSummary(summaryOff);
    }
  }
}
