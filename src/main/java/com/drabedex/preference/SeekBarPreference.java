/*
 * Implements a dialog preference whose content is a SeekBarView, created in the constructor and
 * handed to DialogPreference as the additional view. The position is stored as an int under the
 * key in SharedPreferences and shown as the formatted summary. savedPosition holds the last
 * committed raw progress. onDialogResult commits the bar on OK and restores savedPosition on
 * cancel. onViewInflated is registered as the bind callback; it fills the position and range
 * labels and brings the bar's max and progress into line with SeekBarView's fields.
 */
package com.drabedex.preference;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.drabedex.preference.seekbar.SeekBarView;
import com.drabedex.view.OnViewInflatedListener;

public final class SeekBarPreference extends DialogPreference implements OnViewInflatedListener
{
  private SeekBarView seekBar;

  public final SeekBarView getSeekBar()
  {
    return seekBar;
  }

  @Override
  public final void onViewInflated(View inflatedView)
  {
    SeekBarView seekBarView = this.seekBar;
    seekBarView.positionText.setText(seekBarView.formatSummary(seekBarView.getPosition()));
    // With showRange the labels show the ends of the range. A zero-based bar labels 0 and
    // maxValue; otherwise both ends are shifted by one, so maxValue 9 gives labels 1 and 10.
    if (seekBarView.showRange)
    {
      if (seekBarView.zeroBased)
      {
        seekBarView.minView.setText(seekBarView.formatSummary(0));
        seekBarView.maxView.setText(seekBarView.formatSummary(seekBarView.maxValue));
      }
      else
      {
        seekBarView.minView.setText(seekBarView.formatSummary(1));
        seekBarView.maxView.setText(seekBarView.formatSummary(seekBarView.maxValue + 1));
      }
    }
    else
    {
      // INVISIBLE rather than GONE keeps the labels' space in the layout.
      seekBarView.minView.setVisibility(View.INVISIBLE);
      seekBarView.maxView.setVisibility(View.INVISIBLE);
    }
    // changing the max may move the progress, so it is restored afterwards
    int progress = seekBarView.position;
    // setMax is called only when the max actually differs from maxValue.
    if (seekBarView.seekBar.getMax() != seekBarView.maxValue)
    {
      seekBarView.seekBar.setMax(seekBarView.maxValue);
    }
    seekBarView.position = progress;
    seekBarView.seekBar.setProgress(seekBarView.position);
    seekBarView.seekBar.refreshDrawableState();
  }

  /**
   * Updated by every position setter and by a positive dialog result, so cancelling returns to the
   * most recent of these.
   */
  private int savedPosition;

  /**
   * A positive result commits the seek bar position, updates the summary and notifies the
   * listener. A negative result restores savedPosition, and setPosition also writes it back to
   * SharedPreferences. savedPosition is the bar's raw progress, the unit setPosition takes.
   */
  @Override
  protected final void onDialogResult(boolean positiveResult)
  {
    if (positiveResult)
    {
      // The bar's progress, so a later cancel puts back the value committed next.
      savedPosition = seekBar.position;
      this.savePosition(seekBar.getPosition());
      setSummary(seekBar.formatSummary(seekBar.getPosition()));
      // Listeners are notified only on a positive result, with the key as stored, which may be
      // empty.
      if (preferenceChangedListener != null) {
        preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
      }
    }
    else
    {
      setPosition(savedPosition);
    }
  }

  private void savePosition(int position)
  {
    // commit() writes synchronously. getKey supplies an empty string when no key is set.
    sharedPreferences.edit().putInt(this.getKey(), position).commit();
  }

  public final int getPosition()
  {
    return seekBar.getPosition();
  }

  public final String getPositionValue()
  {
    return seekBar.getPositionValue();
  }

  public final void setMaxValue(int maxPos)
  {
    seekBar.setMaxValue(maxPos);
  }

  private String formatValue(int value)
  {
    return seekBar.formatSummary(value);
  }

  public final String getSummaryText()
  {
    return seekBar.formatSummary(this.getPosition());
  }

  /**
   * Each position setter follows the same order: change the bar, record its raw progress in
   * savedPosition so a later cancel returns here, persist getPosition, then refresh the summary.
   */
  public final void setPosition(int position)
  {
    seekBar.setPosition(position);
    savedPosition = seekBar.position;
    this.savePosition(this.getPosition());
    setSummary(formatValue(this.getPosition()));
  }

  /**
   * SeekBarView turns the value string into a position. The rest of the steps match setPosition.
   */
  public final void setPositionValue(String value)
  {
    seekBar.setPositionValue(value);
    savedPosition = seekBar.position;
    this.savePosition(this.getPosition());
    setSummary(formatValue(this.getPosition()));
  }

  /**
   * Passes the value on as its decimal string, so 5 becomes "5".
   */
  public final void setPositionValue(int value)
  {
    setPositionValue(Integer.toString(value));
  }

  /**
   * Each summary-format setter changes SeekBarView's formatting and then reformats the current
   * position into the row summary, so the change shows at once.
   */
  public final void setSingleValueSummary(String summary)
  {
    seekBar.setSingleValueSummary(summary);
    setSummary(formatValue(this.getPosition()));
  }

  public final void setMultipleValuesSummary(String summary)
  {
    seekBar.setMultipleValuesSummary(summary);
    setSummary(formatValue(this.getPosition()));
  }

  public final void setValuesSummary(String summary)
  {
    seekBar.setValuesSummary(summary);
    setSummary(formatValue(this.getPosition()));
  }

  public final void setAddSummaryToZeroValue(boolean shouldAdd)
  {
    seekBar.setAddSummaryToZeroValue(shouldAdd);
    setSummary(formatValue(this.getPosition()));
  }

  /**
   * Parcel layout after the superclass state is three ints followed by three booleans, each
   * written as 1 or 0. The parcel constructor must read the fields in the same order that
   * writeToParcel writes them.
   */
  private static class SavedState extends DialogPreference.SavedState
  {
    int position;
    int lastPosition;
    int progress;
    boolean titleVisible;
    boolean zeroBased;
    boolean addSummaryToZeroValue;

    public SavedState(Parcel source)
    {
      super(source);
      position = source.readInt();
      lastPosition = source.readInt();
      progress = source.readInt();
      titleVisible = source.readInt() == 1;
      zeroBased = source.readInt() == 1;
      addSummaryToZeroValue = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      super.writeToParcel(dest, flags);
      dest.writeInt(position);
      dest.writeInt(lastPosition);
      dest.writeInt(progress);
      dest.writeInt(titleVisible ? 1 : 0);
      dest.writeInt(zeroBased ? 1 : 0);
      dest.writeInt(addSummaryToZeroValue ? 1 : 0);
    }

    public SavedState(Parcelable superState)
    {
      super(superState);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
    {
      @Override
      public SavedState createFromParcel(Parcel source)
      {
        return new SavedState(source);
      }

      @Override
      public SavedState[] newArray(int size)
      {
        return new SavedState[size];
      }
    };
  }

  /**
   * Wraps the superclass state so that onRestoreInstanceState can recognise it by its exact class.
   */
  @Override
  protected final Parcelable onSaveInstanceState()
  {
    final Parcelable superState = super.onSaveInstanceState();
    return new SavedState(superState);
  }

  @Override
  protected final void onRestoreInstanceState(Parcelable state)
  {
    // Matches the exact class, not instanceof. On a match the superclass restores first, then the
    // summary is rebuilt from the bar's current position.
    if (state != null && state.getClass().equals(SavedState.class))
    {
      SavedState myState = (SavedState) state;

      super.onRestoreInstanceState(myState.getSuperState());
      setSummary(seekBar.formatSummary(seekBar.getPosition()));
    }
    else
    {
      super.onRestoreInstanceState(state);
    }
  }

  @Override
  protected final void applyTheme()
  {
    super.applyTheme();
  }

  public SeekBarPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The seek bar is the dialog's content; it exists from the start so the setters work before
    // the dialog first opens.
    seekBar = new SeekBarView(context, null);
    setAdditionalView(seekBar);
    // Registers this object as the bind callback, so onViewInflated fills the labels whenever the
    // dialog view is bound.
    setOnBindDialogViewListener(this);
  }
}
