/*
 * Builds a settings row as a LinearLayout. The constructor inflates a shared row layout into
 * itself, finds the title, summary, tag and inner layout views, reads the key, title and summary
 * from XML through initAttributes, and attaches click and long-click handlers to the outer
 * container. Values live in the app's default SharedPreferences, which subclasses read and write
 * under the key. A click moves focus, calls the registered PreferenceClickListener and then the
 * onPreferenceClicked hook that subclasses override. Title visibility, fonts and the external
 * background are applied when the view is attached to a window, so setters called earlier take
 * effect then.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabedex.resources.theme.FontTheme;
import com.drabedex.theming.ThemeProvider;

public class Preference extends LinearLayout
{
  /**
   * The clickable row container. It receives the click and long-click handlers and the selectable
   * background.
   */
  public ViewGroup outerContainer;
  /**
   * Holds the text views. It is enabled and focused separately from the outer container, and it
   * receives the external background.
   */
  ViewGroup       innerLayout;
  TextView titleView, summaryView, tagView;
  /**
   * Null until set from XML or by setKey. getKey turns a null or empty key into an empty string.
   */
  protected String          key;
  protected ThemeProvider   theme;
  protected Resources       resources;
  protected PreferenceClickListener           preferenceClickListener;
  protected SharedPreferences.OnSharedPreferenceChangeListener  preferenceChangedListener;
  protected SharedPreferences sharedPreferences;
  /**
   * Mirrors the summary text, because summary visibility is decided from this field rather than
   * from the view's text.
   */
  protected String            summary;

  protected int   listPosition;
  private   boolean  hasWidgetImage;
  private   boolean  useDarkAppTheme;
  /**
   * Drawable resource that applyTheme puts on innerLayout. A value of 0 leaves the background
   * unchanged.
   */
  protected int   externalBackgroundResId;

  /**
   * The constructor and setPreferenceAsClickable install this same instance, so re-enabling clicks
   * restores the original behaviour.
   */
  View.OnClickListener clickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      // ConditionalTimePreference rows move focus to the inner layout, and every other row moves
      // it to the outer container.
      if (Preference.this instanceof ConditionalTimePreference) {
        innerLayout.requestFocus();
      } else {
        outerContainer.requestFocus();
      }

      // The external listener runs before the subclass hook, and its boolean result is ignored.
      if(preferenceClickListener!=null)
        preferenceClickListener.onPreferenceClick(Preference.this);

      onPreferenceClicked();
    }
  };

  View.OnLongClickListener longClickListener = new View.OnLongClickListener()
  {
    @Override
    public boolean onLongClick(View v)
    {
      // Shows the full title as a long toast. The event is consumed only when there is a title;
      // otherwise returning false lets the system handle the long press.
      if(titleView !=null && !TextUtils.isEmpty(titleView.getText()))
      {
        Toast.makeText(getContext(), titleView.getText(), Toast.LENGTH_LONG).show();
        return true;
      }
      return false;
    }
  };

  public Preference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with attachToRoot true makes the layout's views direct children of this
    // LinearLayout.
    inflater.inflate(PreferenceResources.Layouts.preference, this, true);
    setOrientation(LinearLayout.VERTICAL);
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    resources = context.getResources();

    titleView   = findViewById(android.R.id.title);
    summaryView = findViewById(android.R.id.summary);
    tagView     = findViewById(PreferenceResources.Ids.preference_txtTag);

    innerLayout = findViewById(PreferenceResources.Ids.preference_layInnerLayout);
    // An overriding initAttributes runs here, before the subclass's own constructor body. It must
    // therefore use only state that exists by this point, such as the text views found above.
    initAttributes(context, attrs);

    outerContainer = findViewById(PreferenceResources.Ids.preference_layOuterContainer);

    // ConditionalTimePreference rows get no handlers here and stay unclickable until
    // setPreferenceAsClickable(true) is called.
    if(!(this instanceof ConditionalTimePreference)) {
      outerContainer.setOnClickListener(clickListener);
      outerContainer.setOnLongClickListener(longClickListener);
    }
  }

  public void setPreferenceAsClickable(boolean setClickable)
  {
    if (setClickable) {
      outerContainer.setOnClickListener(clickListener);
      outerContainer.setOnLongClickListener(longClickListener);

      // Resolves the theme's selectableItemBackground attribute to a drawable resource. If it is
      // missing, getResourceId returns 0, which clears the background.
      int                 backgroundAttr            = PreferenceResources.Attrs.selectableItemBackground;
      int[]               attrsArray                = new int[]{backgroundAttr};
      TypedArray          ta                        = getContext().obtainStyledAttributes(attrsArray);
      int                 backgroundResourceId      = ta.getResourceId(0, 0);
      outerContainer.setBackgroundResource(backgroundResourceId);
      ta.recycle();
    } else {
      outerContainer.setOnClickListener(null);
      outerContainer.setOnLongClickListener(null);
      // Resource id 0 removes the background, so a disabled row loses its press feedback as well
      // as its handlers.
      outerContainer.setBackgroundResource(0);
    }
  }

  /**
   * Reads the common XML attributes. An empty key or an empty title is ignored, so the existing
   * value stays.
   */
  protected void initAttributes(Context context, AttributeSet attrs)
  {
    TypedArray a = context.obtainStyledAttributes(attrs, PreferenceResources.Styleables.Preference);

    String key = a.getString(PreferenceResources.Styleables.Preference_key);
    if(!TextUtils.isEmpty(key))
      this.key = key;

    String title = a.getString(PreferenceResources.Styleables.Preference_cxPreferenceTitle);
    if(!TextUtils.isEmpty(title))
      titleView.setText(title);

    // Unlike the title, an empty summary string is still applied. The field is set with the view
    // text, since visibility on attach follows the field.
    String summary = a.getString(PreferenceResources.Styleables.Preference_summary);
    if(summary!=null)
    {
      this.summary = summary;
      summaryView.setText(summary);
    }

    a.recycle();
  }

  public void setOnPreferenceClickListener(final PreferenceClickListener listener)
  {
    preferenceClickListener = listener;
  }

  /**
   * Updates visibility immediately, so a null or empty summary hides the summary view at once.
   */
  public void setSummary(String summary)
  {
    this.summary = summary;
    summaryView.setText(this.summary);
    updateSummaryVisibility();
  }

  public void setSummary(int resId)
  {
    setSummary(getContext().getString(resId));
  }

  public void setListPosition(int listPosition)
  {
    this.listPosition = listPosition;
  }

  public void setTheme(ThemeProvider theme) {
    this.theme = theme;
  }

  /**
   * Spanned text is converted to a plain String and any other text is cast directly, so the view's
   * text must be a String or a SpannableString.
   */
  public String getTitle() {
    return titleView.getText() instanceof SpannableString ? titleView.getText().toString() : (String) titleView.getText();
  }

  public String getSummary()
  {
    return summaryView.getText() instanceof SpannableString ? summaryView.getText().toString() : (String) summaryView.getText();
  }

  /**
   * Title visibility follows the view's text, while summary visibility follows the summary field.
   * The theme is applied last.
   */
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();

    updateSummaryVisibility();

    if(TextUtils.isEmpty(getTitle()))
      titleView.setVisibility(GONE);
    else
      titleView.setVisibility(VISIBLE);

    applyTheme();
  }

  private void updateSummaryVisibility()
  {
    if(TextUtils.isEmpty(summary))
      summaryView.setVisibility(GONE);
    else
      summaryView.setVisibility(VISIBLE);
  }

  /**
   * Fonts change only after setTheme has supplied a provider whose getTheme is non-null. The
   * external background is applied whether or not a theme is set.
   */
  protected void applyTheme()
  {
    if(theme != null)
    {
      if (theme.getTheme() != null)
      {
        FontTheme font = theme.getTheme();
        setThemeFonts(font);
        if(hasWidgetImage)
          setWidgetImageResId(0);
      }
    }
    if(externalBackgroundResId!=0)
      innerLayout.setBackgroundResource(externalBackgroundResId);
  }

  /**
   * Each typeface is optional, and a null one leaves that view's current font.
   */
  private void setThemeFonts(FontTheme font)
  {
    if (font.getPrimaryTypeface() != null)
      setTitleFont(font.getPrimaryTypeface());
    if (font.getSecondaryTypeface() != null)
      setSummaryFont(font.getSecondaryTypeface());
  }

  /**
   * Subclass hook, called on every row click after the external listener.
   */
  protected void onPreferenceClicked(){}

  public void setOnPreferenceChangedListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
    this.preferenceChangedListener = listener;
  }

  public void setKey(String key) {
    this.key = key;
  }
  /**
   * Never returns null, so callers can use the result directly as a SharedPreferences key.
   */
  public String getKey() {
    return !TextUtils.isEmpty(key) ? key : "";
  }

  public void setTitle(String text) {
    titleView.setText(text);
  }

  public void setTitle(int id) {
    titleView.setText(getContext().getString(id));
  }

  public void setTitleColorStateList(ColorStateList cs)
  {
    titleView.setTextColor(cs);
  }

  public void setSummaryColorStateList(ColorStateList cs)
  {
    summaryView.setTextColor(cs);
  }

  /**
   * Passes the enabled state down to both containers, the text views and both widget frames. The
   * frames are looked up on each call and skipped when the layout lacks them.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    outerContainer.setEnabled(enabled);
    setEnabledToInnerLayout(enabled);

    ViewGroup widgetFrame = (ViewGroup) findViewById(android.R.id.widget_frame);
    if(widgetFrame!=null)
      widgetFrame.setEnabled(enabled);

    widgetFrame = (ViewGroup) findViewById(PreferenceResources.Ids.preference_widget_frame2);
    if(widgetFrame!=null)
      widgetFrame.setEnabled(enabled);
  }

  public void setEnabledToInnerLayout(boolean enabled)
  {
    innerLayout.setEnabled(enabled);
    titleView.setEnabled(enabled);
    summaryView.setEnabled(enabled);
    tagView.setEnabled(enabled);
  }

  /**
   * Only a positive resource id replaces the widget frame's content with a new ImageView. An id of
   * 0 or less changes nothing.
   */
  private void setWidgetImageResId(int resId)
  {
    if(resId>0)
    {
      ImageView iv = new ImageView(getContext());
      iv.setImageDrawable(resources.getDrawable(resId));
      ViewGroup frame = findViewById(android.R.id.widget_frame);
      frame.removeAllViews();
      frame.addView(iv);
    }
  }

  public void setResources(Resources resources) {
    this.resources=resources;
  }

  /**
   * Subclasses call this before writing to SharedPreferences. An empty key shows a short toast,
   * logs a warning and returns false, so the caller skips the write.
   */
  protected final boolean validateKey()
  {
    boolean valid = !TextUtils.isEmpty(key);
    if(!valid) {
      Toast.makeText(getContext(), getClass().getName() + " has empty Key value", Toast.LENGTH_SHORT).show();
      Log.w(PreferenceConstants.TAG, getClass().getName() + " has empty Key value");
    }
    return valid;
  }

  /**
   * A null or empty tag hides the tag view and leaves its old text in place.
   */
  public void setTag(String tag)
  {
    if(TextUtils.isEmpty(tag))
      tagView.setVisibility(GONE);
    else
    {
      tagView.setVisibility(VISIBLE);
      tagView.setText(tag);
    }
  }

  /**
   * Only stored here. It takes effect when applyTheme next runs, which happens on attach.
   */
  public void setExternalBackgroundResId(int resourceId)
  {
    externalBackgroundResId = resourceId;
  }

  /**
   * Any exception from setTypeface is swallowed, leaving the previous font.
   */
  public void setTitleFont(Typeface typeface)
  {
    try
    {
      titleView.setTypeface(typeface);
    }
    catch(Exception e){}
  }

  public void setSummaryFont(Typeface typeface)
  {
    try
    {
      summaryView.setTypeface(typeface);
    }
    catch(Exception e){}
  }

  public void setUseDarkAppTheme(boolean useDarkAppTheme){
    this.useDarkAppTheme = useDarkAppTheme;
  }
}
