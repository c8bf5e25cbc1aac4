/*
 * A layout that inflates a language ListView into itself and reads the selection from a
 * LanguageAdapter assigned from outside. The adapter must be set before the view attaches, because
 * attaching without one throws. Every getter and setter after that works through the adapter's
 * fields.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drabedex.preference.adapter.LanguageAdapter;
import com.drabedex.theming.ThemeProvider;

public class LanguageListPreference extends LinearLayout
{
  public LanguageAdapter adapter;
  public ListView languageList;

  public LanguageListPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(PreferenceResources.Layouts.preference_language, this);
    languageList = ((ListView)findViewById(PreferenceResources.Ids.cxLanguageList_lstMain));
  }

  @Override
  protected void onAttachedToWindow()
  {
    if(adapter == null)
      throw new RuntimeException("You must set languages for LanguageListPreference");
    super.onAttachedToWindow();
  }

  public String getSelectedLanguageName()
  {
    // selectedPosition indexes both languageNames and languageCodes, so the two arrays must line
    // up entry for entry.
    return adapter.languageNames[adapter.selectedPosition];
  }

  public String getSelectedLanguageCode()
  {
    return adapter.languageCodes[adapter.selectedPosition];
  }

  public void setTheme(ThemeProvider provider)
  {
    // The theme's accent value is handed to getDrawable as a resource id.
    languageList.setDivider(getResources().getDrawable(provider.getTheme().getAccentColor()));
  }

  public void setUpdatedLanguageCodes(String[] updatedLanguages)
  {
    // These setters write to the adapter, so it must be assigned first.
    adapter.updatedLanguages = updatedLanguages;
  }

  public void setNewLanguageCodes(String[] newLanguages)
  {
    adapter.newLanguages = newLanguages;
  }
}
