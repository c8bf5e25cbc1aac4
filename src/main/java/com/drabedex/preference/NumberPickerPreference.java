/*
 * An integer preference edited in a dialog that holds a NumberPicker, an optional selection title
 * and a keyboard view. The value lives in a field and is written to shared preferences as an int
 * only when a confirmed dialog returns a different number. The min and max bounds are applied to
 * the picker on each inflate, and setters made after that push them to it directly. The summary
 * shows the value with an optional suffix.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.view.OnViewInflatedListener;

public class NumberPickerPreference
  extends DialogPreference
  implements OnViewInflatedListener {

  protected NumberPicker picker;
  private int maxValue;
  private int minValue;
  private String selectionTitle;
  private int value;
  KeyboardView keyboard;
  private TextView selectionNameView;
  private String additionalSummary;
  private OnValueChangeListener valueChangeListener;
  private View.OnClickListener keyboardToggleListener;

  public NumberPickerPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The picker range defaults to 10 through 20 until setMinValue or setMaxValue is called.
    maxValue = 20;
    minValue = 10;
    keyboardToggleListener = new View.OnClickListener()
    {
      @Override
      public final void onClick(View view) {
            keyboard.setVisibility( keyboard.getVisibility()==View.VISIBLE ? View.GONE: View.VISIBLE );
      }
    };
    // value is still 0 here, so the first summary reads "0".
    updateSummary();
    setDialogLayoutResource(
      PreferenceResources.Layouts.preference_dialog_numberpicker);
    setOnBindDialogViewListener(this);
  }


  public int getCurrentValue() {
    return value;
  }

  public int getMax() {
    return maxValue;
  }

  public int getMin() {
    return minValue;
  }

  public int getValue() {
    return value;
  }




  @Override
  public final void onViewInflated(View view) {
    picker =
      (NumberPicker)view.findViewById(
        PreferenceResources.Ids.prfNumberPicker_pckNumber);
    // The bounds are set before the selected value, so the picker already has its range when the
    // value arrives.
    picker.setMin(minValue);
    picker.setMax(maxValue);
    picker.setSelectedValue(value);
    selectionNameView =
        (TextView)view.findViewById(
          PreferenceResources.Ids.prfNumberPicker_txtSelectionName);
    if(!TextUtils.isEmpty(selectionTitle))
        {
          selectionNameView.setText(selectionTitle);
          selectionNameView.setVisibility(View.VISIBLE);
        } else
    {
      selectionNameView.setVisibility(View.GONE);
    }
    keyboard=(KeyboardView)view.findViewById(PreferenceResources.Ids.prfNumberPicker_keyboard);
    // The keyboard is made visible again each time the dialog view is inflated.
    keyboard.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onDialogResult(boolean isConfirmed)  {
    if(!isConfirmed) {
      // On cancel the picker is reset to the stored value, so a reopened dialog doesn't show the
      // abandoned pick.
      picker.setSelectedValue(value);
      return;
    }
    int pickedValue = picker.getValue().intValue();
    // An unchanged pick skips the commit, the summary update and the listener.
    if(value != pickedValue)  {
      value = pickedValue;

      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt(key, value);
      editor.commit();
      updateSummary();
      if(preferenceChangedListener != null)
        preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
    }
  }




  /**
   * For example, value 15 with additionalSummary "min" gives "15 min", and with no suffix just
   * "15".
   */
  private void updateSummary() {
    if(TextUtils.isEmpty(additionalSummary))
      setSummary(Integer.toString(value));
    else
      setSummary((new StringBuilder()).append(Integer.toString(value)).append(" ").append(additionalSummary).toString());
  }

  public void setMaxValue(int max) {
    maxValue = max;
    if(picker != null)
      picker.setMax(maxValue);
  }

  public void setMinValue(int min) {
    minValue = min;
    if(picker != null)
      picker.setMin(minValue);
  }

  public void setOnValueChangeListener(OnValueChangeListener listener) {
    valueChangeListener = listener;
  }

  /**
   * This changes only the field and the picker. Nothing is written to shared preferences.
   */
  public void setValue(int newValue) {
      // Values below the minimum are dropped without touching the summary. For example, min 10 and
      // newValue 7 give 7 - 10 = -3, and the method returns.
      if(newValue-minValue<0) return;
      if(value!= newValue) {
        value = newValue;
        if(picker != null)
          picker.setSelectedValue(newValue);
      }
      // The summary is rebuilt even when the value did not change.
      updateSummary();
  }

  public void setSelectionTitle(String title) {
    selectionTitle = title;
  }

  public void setAdditionalSummary(String summary) {
    additionalSummary = summary;
    updateSummary();
  }

  public static interface OnValueChangeListener {
  }
}
