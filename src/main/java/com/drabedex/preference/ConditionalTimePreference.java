/*
 * A time preference with a checkbox added to a second widget frame, where the box's checked state
 * turns the inner time layout on or off. The box toggles itself on click, then the inner layout
 * follows it and an optional listener is told. setTimeChecked sets the same state from code
 * without calling the listener. setEnabled locks the box together with the rest of the preference.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.drabedex.view.utils.StyleableResolver;

public class ConditionalTimePreference extends TimePreference implements View.OnClickListener {
  private OnConditionChangedListener conditionListener;
  /**
   * Field initializers run after TimePreference's constructor returns, so getContext() is already
   * usable here. Inflating with a null parent means the box gets its layout params only when it is
   * added to the frame.
   */
  public CheckBox toggleBox = (CheckBox) LayoutInflater.from(getContext()).inflate(PreferenceResources.Layouts.preference_control_toggle, null);
  private ViewGroup widgetFrame;
  public ConditionalTimePreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    toggleBox.setOnClickListener(this);
    widgetFrame = (ViewGroup) findViewById(PreferenceResources.Ids.preference_widget_frame2);
    widgetFrame.addView(toggleBox);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // 6dp at density 2.0 gives 12 px per side, truncated by the cast.
    int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, getContext().getResources().getDisplayMetrics());
    layoutParams.setMargins(margin, 0, margin, 0);
    widgetFrame.setLayoutParams(layoutParams);
    innerLayout.setOnClickListener(clickListener);
    innerLayout.setOnLongClickListener(longClickListener);
  }



  /**
   * CheckBox.setChecked does not trigger the OnClickListener, so a change made here never reaches
   * conditionListener.
   */
  public void setTimeChecked(boolean checked) {
    toggleBox.setChecked(checked);
    setEnabledToInnerLayout(checked);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // The box is disabled with the preference, so the user can't flip the condition while the row
    // is disabled.
    toggleBox.setEnabled(enabled);
    super.setEnabled(enabled);
  }

  @Override
  public void onClick(View view) {
    // CompoundButton toggles its state before it calls the click listener, so isChecked() already
    // holds the new state here.
    setEnabledToInnerLayout(toggleBox.isChecked());
    if (conditionListener != null) {
      conditionListener.onConditionChanged();
    }
  }

  public void setOnConditionChangedListener(OnConditionChangedListener listener) {
    conditionListener = listener;
  }

  @Override
  protected final void applyTheme() {
    int backgroundResId = StyleableResolver.resolveThemeAttribute(getContext(), PreferenceResources.Attrs.selectableItemBackground);
    // A result of 0 means the attribute did not resolve, and the current background is then kept.
    if (backgroundResId != 0) {
      setExternalBackgroundResId(backgroundResId);
    }
    super.applyTheme();
  }

  public static interface OnConditionChangedListener {
    void onConditionChanged();
  }
}
