/*
 * A single-choice preference whose dialog shows the entries labels and stores the matching
 * entryValues string in shared preferences. The two arrays are parallel: index i of one belongs to
 * index i of the other. They come from XML attributes or from the setters. The dialog has no
 * buttons, so tapping a row dismisses it and confirms at once. setValue commits the value and
 * rebuilds the summary. Saved state carries the value and all three arrays, so arrays given
 * through setters survive recreation.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.drabedex.preference.adapter.SingleChoiceAdapter;
import com.drabedex.view.OnViewInflatedListener;

public final class ListPreference
  extends DialogPreference
  implements OnViewInflatedListener
{
  private String value;
  private String additionalSummary;
  protected CharSequence[] entries;
  protected CharSequence[] longEntries;
  protected CharSequence[] entryValues;
  protected int selectedIndex;

  public ListPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray typedarray =
      context.obtainStyledAttributes(
        attrs,
        PreferenceResources.Styleables.ListPreference,
        0,
        0);
    entries = typedarray.getTextArray(
      PreferenceResources.Styleables.ListPreference_entries
    );
    if(entries == null || entries.length == 0)
          entries = typedarray.getTextArray(
            PreferenceResources.Styleables.ListPreference_entries);
    entryValues = typedarray.getTextArray(
      PreferenceResources.Styleables.ListPreference_entryValues);
    if(entryValues == null || entryValues.length == 0)
          entryValues = typedarray.getTextArray(
            PreferenceResources.Styleables.ListPreference_entryValues);
    // The first TypedArray is recycled before the second one is obtained.
    typedarray.recycle();
    typedarray =
      context.obtainStyledAttributes(
        attrs,
        PreferenceResources.Styleables.Preference, 0, 0);
    // summary here is the inherited field, filled from the Preference styleable.
    summary = typedarray.getString(
      PreferenceResources.Styleables.Preference_summary);
    typedarray.recycle();
    setDialogLayoutResource(
      PreferenceResources.Layouts.preference_dialog_list);
    setOnBindDialogViewListener(this);
    // With both buttons hidden, the only way to confirm is the item click in onViewInflated.
    dialog.positiveVisible = false;
    dialog.negativeVisible = false;
  }

  public ListPreference(Context context)
  {
    this(context, null);
  }

  public final void setEntries(CharSequence[] entries)
  {
    this.entries = entries;
  }

  public final void setEntries(int entriesRes)
  {
    setEntries(getContext().getResources().getTextArray(entriesRes));
  }

  public final void setLongEntries(CharSequence[] longEntries)
  {
    this.longEntries = longEntries;
  }

  public final void setLongEntries(int entriesResId)
  {
    setLongEntries(getContext().getResources().getTextArray(entriesResId));
  }

  public final CharSequence[] getEntries()
  {
    return entries;
  }

  public final void setEntryValues(CharSequence[] entryValues)
  {
    this.entryValues = entryValues;
  }

  public final void setEntryValues(int entryValuesRes)
  {
    setEntryValues(getContext().getResources().getTextArray(entryValuesRes));
  }

  public final CharSequence[] getEntryValues()
  {
    return entryValues;
  }

  public final void setValue(String value)
  {
    this.value = value;
    // The value is committed synchronously before the summary is rebuilt.
    sharedPreferences.edit().putString(key, this.value).commit();
    // getEntry returns null when the value is not among entryValues, so the summary is then null.
    summary = (String)getEntry();
    int i = getValueIndex();
    // additionalSummary takes priority over longEntries. For example, with no additional summary,
    // value at index 2 and three longEntries, the result is "entry label\n\nlongEntries[2]".
    if(!TextUtils.isEmpty(additionalSummary))
      setSummary((new StringBuilder()).append(summary).append("\n\n").append(additionalSummary).toString());
    else if(longEntries != null && longEntries.length > 0 && i >= 0 && i < longEntries.length)
      setSummary((new StringBuilder()).append(summary).append("\n\n").append(longEntries[i]).toString());
    else
      setSummary(summary);
  }

  public final String getValue()
  {
    return value;
  }

  @Override
  public final String getSummary()
  {
    return summary;
  }

  public final void setSummary(CharSequence summary)
  {
    // A null argument clears the field. Text equal to the current summary leaves the field as it
    // is.
    if(summary == null && this.summary != null)
      this.summary = null;
    else if(summary != null && !summary.equals(this.summary))
      this.summary = summary.toString();
    setSummary(this.summary);
  }

  public final void setAdditionalSummary(String summary)
  {
    additionalSummary = summary;
  }

  public final void setValueIndex(int index)
  {
    // While entryValues is null this does nothing. Otherwise index must lie within entryValues.
    if(entryValues != null)
      setValue(entryValues[index].toString());
  }

  public final CharSequence getEntry()
  {
    int i = getValueIndex();
    // This assumes entries is at least as long as entryValues, since the index comes from
    // entryValues.
    if(i >= 0 && entries != null)
      return entries[i];
    else
      return null;
  }

  private int indexOfValue(String value)
  {
    if(value != null && entryValues != null)
    {
      // The search runs from the end, so with duplicate values the last match wins. For example,
      // values {a, b, a} and "a" give 2.
      for(int i = entryValues.length - 1; i >= 0; i--)
        if(entryValues[i].equals(value))
          return i;
    }
    return -1;
  }

  private int getValueIndex()
  {
    return indexOfValue(value);
  }



  @Override
  public final void onViewInflated(View view)
  {
    // The dialog can't be built without both arrays, so it fails here at inflate time.
    if(entries == null || entryValues == null)
      throw new IllegalStateException("ListPreference requires an entries array and an entryValues array.");
    // selectedIndex is reset to the stored value's index on every inflate. It is -1 when the value
    // is not in the list, and onDialogResult then ignores it.
    selectedIndex = getValueIndex();
    String[] entryStrings = new String[entries.length];
    // Each label is cast to String, so entries must hold String instances.
    for(int j = 0; j < entryStrings.length; j++)
      entryStrings[j] = (String)entries[j];

    SingleChoiceAdapter adapter = new SingleChoiceAdapter<String>(getContext(), PreferenceResources.Layouts.preference_simple_list_item_single_choice_material, entryStrings);
    // Both the adapter and the ListView are told the current position, so the stored value shows
    // as checked when the list opens.
    adapter.checkedPosition = indexOfValue(value);

    ListView listView = (ListView)view.findViewById(android.R.id.list);
    listView.setAdapter(adapter);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listView.setItemChecked(indexOfValue(value), true);
    listView.setSelection(indexOfValue(value));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {

      @Override
      public final void onItemClick(AdapterView adapterview, View view, int position, long id)
      {
        // selectedIndex is set before onConfirmed so onDialogResult reads the tapped row.
        selectedIndex = position;
        // The dialog is dismissed here because there is no button to close it.
        dialog.dialog.dismiss();
        onConfirmed(true);
      }

    });

    listView.setDivider(null);
    listView.setDividerHeight(0);
  }

  @Override
  protected final void onDialogResult(boolean isConfirmed)
  {
    // Cancelled dialogs and missing selections leave the stored value unchanged.
    if(!isConfirmed || selectedIndex < 0 || entryValues == null)
      return;
    String newValue = entryValues[selectedIndex].toString();
    setValue(newValue);
    // The listener runs after setValue has committed, so it reads the new value from
    // sharedPreferences.
    if(preferenceChangedListener != null)
      preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
  }

  @Override
  protected final Parcelable onSaveInstanceState()
  {
    Parcelable parcelable = super.onSaveInstanceState();
    SavedState savedstate = new SavedState(parcelable);
    savedstate.value = getValue();
    savedstate.entries = entries;
    savedstate.longEntries = longEntries;
    savedstate.entryValues = entryValues;
    return savedstate;
  }

  @Override
  protected final void onRestoreInstanceState(Parcelable parcelable)
  {
    // Any other Parcelable type goes to the superclass unchanged.
    if(parcelable == null || !parcelable.getClass().equals(SavedState.class))
    {
      super.onRestoreInstanceState(parcelable);
      return;
    }
    SavedState savedstate = (SavedState)parcelable;
    super.onRestoreInstanceState(savedstate.getSuperState());
    entries = savedstate.entries;
    longEntries = savedstate.longEntries;
    entryValues = savedstate.entryValues;
    // setValue runs after the arrays are restored, so its summary uses the saved arrays. It also
    // commits the value.
    setValue(savedstate.value);
  }




  public final void setWidgetButtonDrawable(Drawable drawable)
  {
    if(drawable != null)
    {
      // widget_frame is looked up in the preference's own layout. Each call adds one more
      // ImageView.
      ViewGroup frameLayout = (ViewGroup)findViewById(android.R.id.widget_frame);
      ImageView imageView = new ImageView(getContext());
      imageView.setImageDrawable(drawable);
      frameLayout.addView(imageView);
    }
  }

  @Override
  public final void setKey(String key)
  {
    super.setKey(key);
    // Only a non-empty stored string is loaded. A missing key or an empty string keeps the current
    // value.
    if(sharedPreferences.contains(this.key) && !TextUtils.isEmpty(sharedPreferences.getString(this.key, "")))
      setValue(sharedPreferences.getString(this.key, ""));
  }




  private static class SavedState extends DialogPreference.SavedState
  {
    public static final Creator<SavedState> CREATOR = new Creator()
    {

      @Override
      public final Object createFromParcel(Parcel parcel)
      {
        return new SavedState(parcel);
      }

      @Override
      public final Object[] newArray(int i)
      {
        return new SavedState[i];
      }
    };
    String value;
    CharSequence[] entries;
    CharSequence[] longEntries;
    CharSequence[] entryValues;


    /**
     * Reads mirror writeToParcel: the value, then for each array its length followed by its
     * strings. The length comes first so readStringArray gets an array of the right size to fill.
     */
    public SavedState(Parcel parcel)
    {
      super(parcel);
      value = parcel.readString();
      String[] values = new String[parcel.readInt()];
      parcel.readStringArray(values);
      entries = toCharSequences(values);
      values = new String[parcel.readInt()];
      parcel.readStringArray(values);
      longEntries = toCharSequences(values);
      values = new String[parcel.readInt()];
      parcel.readStringArray(values);
      entryValues = toCharSequences(values);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
      super.writeToParcel(parcel, i);
      parcel.writeString(value);
      // A null array is written as length 0 with an empty string array, so after restore it comes
      // back as an empty array, not null.
      parcel.writeInt(lengthOf(entries));
      parcel.writeStringArray(toStrings(entries));
      parcel.writeInt(lengthOf(longEntries));
      parcel.writeStringArray(toStrings(longEntries));
      parcel.writeInt(lengthOf(entryValues));
      parcel.writeStringArray(toStrings(entryValues));
    }

    public SavedState(Parcelable parcelable)
    {
      super(parcelable);
    }

    private static int lengthOf(CharSequence sequences[])
    {
      // A null array counts as length 0.
      if(sequences == null || sequences.length == 0)
        return 0;
      else
        return sequences.length;
    }

    private static CharSequence[] toCharSequences(String strings[])
    {
      CharSequence sequences[];
      // strings is never null here because the Parcel constructor always allocates it.
      if(strings.length == 0)
      {
        sequences = new CharSequence[0];
      } else
      {
        sequences = new CharSequence[strings.length];
        for(int i = 0; i < sequences.length;)
        {
          sequences[i] = strings[i];
          i++;
        }
      }

      return sequences;
    }

    private static String[] toStrings(CharSequence sequences[])
    {
      String strings[];
      if(sequences == null || sequences.length == 0)
      {
        strings = new String[0];
      } else
      {
        strings = new String[sequences.length];
        for(int i = 0; i < strings.length;)
        {
          strings[i] = sequences[i].toString();
          i++;
        }
      }
      return strings;
    }
  }
}
