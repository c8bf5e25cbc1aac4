package com.drabedex.preference;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.drabedex.view.OnViewInflatedListener;

public class EditTextPreference
  extends DialogPreference
  implements OnViewInflatedListener
{
  private EditText editText;
  private String text;
  // 0 until setInputType is called; each new dialog view takes it on inflate.
  private int inputType;

  public EditTextPreference(Context context)
  {
    this(context, null);
  }


  public EditTextPreference(Context context, AttributeSet attributeset)
  {
    super(context, attributeset);
    setDialogLayoutResource(PreferenceResources.Layouts.preference_dialog_edittext);
    setOnBindDialogViewListener(this);
    // Turns on the dialog's resizeForInput flag for this text-input dialog.
    enableResizeForInput();
  }


  public void setText(String text)
  {
    this.text = text;
    if(editText != null)
      editText.setText(this.text);
    // Every call commits synchronously, including restore. A null text removes the key from
    // SharedPreferences.
    sharedPreferences.edit().putString(key, this.text).commit();
    setSummary(this.text);
  }

  public String getText()
  {
    return text;
  }

  @Override
  public final void onViewInflated(View view)
  {
    editText = (EditText)view.findViewById(PreferenceResources.Ids.prfEditText_txt);
    // Loads the stored text on every inflate, discarding unconfirmed edits from an earlier
    // opening.
    editText.setText(getText());
    if(inputType != 0)
      setInputType(inputType);
    editText.requestFocus();
  }

  @Override
  protected final void onDialogResult(boolean isConfirmed)
  {
    if(!isConfirmed)
      return;
    // Only confirmed input is stored. Cancel leaves both text and preferences untouched.
    String newValue = editText.getText().toString();
    setText(newValue);
    if(preferenceChangedListener != null)
      preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
  }


  public EditText getEditText()
  {
    return editText;
  }

  @Override
  public String getSummary()
  {
    return text;
  }


  public void setInputType(int type)
  {
    // editText is assigned only when the dialog view inflates, so before the first opening the
    // type is only kept for it.
    inputType = type;
    if(editText == null)
      return;
    editText.setInputType(type);
    if(!TextUtils.isEmpty(editText.getText()))
      editText.setSelection(editText.getText().length());
  }

  @Override
  protected Parcelable onSaveInstanceState()
  {
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    // Saves the confirmed text only. Unconfirmed edits of a showing dialog stay in its own state.
    savedState.text = text;
    return savedState;
  }


  @Override
  protected void onRestoreInstanceState(Parcelable state)
  {
    if(state == null || !state.getClass().equals(SavedState.class))
    {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState savedState = (SavedState)state;
    // Set before the dialog shows again, so its restored unconfirmed edit stays on screen. A text
    // that was never set is not committed, so the stored value stays.
    if(savedState.text != null)
      setText(savedState.text);
    super.onRestoreInstanceState(savedState.getSuperState());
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

    String text;


    /**
     * Parent fields are read first, then text, matching writeToParcel.
     */
    public SavedState(Parcel parcel)
    {
      super(parcel);
      text = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
      super.writeToParcel(parcel, i);
      parcel.writeString(text);
    }

    public SavedState(Parcelable parcelable)
    {
      super(parcelable);
    }
  }
}
