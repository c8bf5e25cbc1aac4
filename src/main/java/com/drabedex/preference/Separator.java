/*
 * Draws a titled section divider for a preference list. It inflates a separator layout into itself
 * and reads its title from the same Preference styleable attribute that Preference rows use.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.theming.ThemeProvider;

public class Separator extends LinearLayout
{
      TextView titleView;
      protected ThemeProvider   theme;

      public Separator(Context context, AttributeSet attrs)
      {
              super(context, attrs);
              LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              inflater.inflate(PreferenceResources.Layouts.preference_separator_material, this, true);

              titleView = (TextView)findViewById(android.R.id.title);

              // Reads only the title attribute. A missing or empty title leaves the layout's
              // default text.
              TypedArray a = context.obtainStyledAttributes(attrs, PreferenceResources.Styleables.Preference);

              String title = a.getString(PreferenceResources.Styleables.Preference_cxPreferenceTitle);
              if(!TextUtils.isEmpty(title))
                      titleView.setText(title);

              a.recycle();
      }

      /**
       * setTitleColor and setTextColor do the same thing: each sets the title's text colour from
       * an ARGB int.
       */
      public void setTitleColor(int color)
      {
              titleView.setTextColor(color);
      }

      public void setTitle(String text)
      {
              titleView.setText(text);
      }

      /**
       * Resolves the string resource through the view's context.
       */
      public void setTitle(int id)
      {
              titleView.setText(getContext().getString(id));
      }

      public void setTextColor(int color)
      {
              titleView.setTextColor(color);
      }

      public void setTheme(ThemeProvider theme) {
              this.theme = theme;
      }
}
