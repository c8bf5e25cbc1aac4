/*
 * Each preference owns one dialog builder, made in the constructor. The setters below only write
 * fields on that builder, so they take effect the next time it shows. The builder's confirm result
 * goes to the subclass's onDialogResult and then to an optional close listener. When state is
 * saved while the dialog is open, its state is stored and the window dismissed, and restore shows
 * it again from that bundle.
 */
package com.drabedex.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.drabedex.view.DrabedexDialogBuilder;
import com.drabedex.view.OnConfirmListener;
import com.drabedex.view.OnViewInflatedListener;

/**
 * Opens a DrabedexDialogBuilder on click and routes its confirm result to onDialogResult.
 */
public abstract class DialogPreference extends Preference implements OnConfirmListener
{
  protected DrabedexDialogBuilder dialog;
  protected OnConfirmListener dialogCloseListener;

  public DialogPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    dialog = new DrabedexDialogBuilder(getContext());
    // This copies whatever title the superclass holds at this point. Later changes reach the
    // dialog through the setTitle overrides.
    dialog.setTitle(getTitle());
    // This makes the builder call onConfirmed below when the user answers.
    dialog.confirmListener = this;
  }

  public void setDialogLayoutResource(int layoutResId) {
    dialog.customLayoutId = layoutResId;
  }

  public void setAdditionalView(View view) {
    dialog.customView = view;
  }

  protected abstract void onDialogResult(boolean result);

  @Override
  protected final void onPreferenceClicked() {
    // The guard stops a second click from opening a second copy while one is already up.
    if (!dialog.isShowing())
      dialog.show((Bundle) null);
  }

  @Override
  public void setTitle(String title) {
    super.setTitle(title);
    // A null or empty title leaves the dialog's previous title in place.
    if (!TextUtils.isEmpty(title))
      dialog.setTitle(title);
  }

  @Override
  public void setTitle(int titleId) {
    super.setTitle(titleId);
    // This tests the text that super.setTitle put into titleView, then loads the same string for
    // the dialog.
    if (!TextUtils.isEmpty(titleView.getText()))
    {
      dialog.setTitle(dialog.context.getString(titleId));
    }
  }

  @Override
  public final void onConfirmed(boolean result) {
    // The subclass stores the result first, so the close listener sees the updated value.
    onDialogResult(result);
    if (dialogCloseListener != null)
      dialogCloseListener.onConfirmed(result);
  }

  public final void enableResizeForInput() {
    dialog.resizeForInput = true;
  }

  public void setDialogMessage(CharSequence text) {
    dialog.message = text;
  }

  public void setOnBindDialogViewListener(OnViewInflatedListener listener) {
    dialog.viewListener = listener;
  }

  public void setOnDialogClosedListener(OnConfirmListener listener) {
    dialogCloseListener = listener;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    // When no dialog is open, the plain superclass state is returned unwrapped.
    if (dialog != null && dialog.isShowing()) {
      SavedState state = new SavedState(parcelable);

      state.dialogShowing = true;
      // If the builder reports showing but has no dialog yet, dialogState stays null and restore
      // shows a fresh dialog.
      if (dialog.dialog != null)
      {
        state.dialogState = dialog.dialog.onSaveInstanceState();
        // The window is dismissed because restore shows it again from the saved bundle.
        dialog.dialog.dismiss();
      }
      parcelable = state;
    }
    return parcelable;
  }


  @Override
  protected void onRestoreInstanceState(Parcelable parcelable) {
    // The check is an exact class match, not instanceof, so any other Parcelable, a subclass state
    // included, goes straight to the superclass.
    if (parcelable == null || !parcelable.getClass().equals(SavedState.class))
    {
      super.onRestoreInstanceState(parcelable);
      return;
    }

    DialogPreference.SavedState savedState = (SavedState) parcelable;
    super.onRestoreInstanceState(savedState.getSuperState());
    if (savedState.dialogShowing)
      dialog.show(savedState.dialogState);
  }


  public static class SavedState extends BaseSavedState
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
    boolean dialogShowing;
    Bundle dialogState;

    public SavedState(Parcelable parcelable)
    {
      super(parcelable);
    }


    public SavedState(Parcel parcel)
    {
      super(parcel);
      // Reads must follow the same order as writeToParcel: a flag int, where 1 means true, then
      // the bundle.
      dialogShowing = parcel.readInt() == 1;
      dialogState = parcel.readBundle();
    }



    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
      super.writeToParcel(parcel, i);
      parcel.writeInt(dialogShowing ? 1 : 0);
      parcel.writeBundle(dialogState);
    }
  }





}
