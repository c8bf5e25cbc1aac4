/*
 * Shows one workout level as a clickable row with its title, total duration and three stats:
 * created, last used and use count. Tapping the row saves its index under the preference key "ae".
 * It then switches the fragment container to a screen that receives the same index under "l". The
 * constructor compares its index with the stored key to grey out the last opened row, so the
 * highlight reflects the stored value at the time the row was built. The click listener is
 * attached and removed along with the window.
 */
package com.drabedex.abs.ii.control;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.screens.PermissionFragment;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.data.model.level.LevelRecord;
import com.drabedex.abs.ii.lib.levels.LevelLoader;
import com.drabedex.abs.ii.lib.levels.LevelNotFoundException;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.utils.time.DurationFormatter;
import com.drabedex.utils.time.TimeFormatter;

public final class WorkoutRowView extends LinearLayout
{
  /**
   * The listener is kept as a field so the same instance can be installed on attach and cleared on
   * detach.
   */
  private OnClickListener clickListener = new OnClickListener()
  {

    @Override
    public final void onClick(View v)
    {
      // Remember the last opened level so its row gets highlighted
      PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("ae", item.index).commit();

      // The bundle carries the level index to the next screen. The commit above writes
      // synchronously, so the index is already stored when that screen starts.
      Bundle bundle = new Bundle(1);
      bundle.putInt("l", item.index);
      FragmentProvider fragmentProvider        = fragment.helper.getFragmentProvider();
      // The target container is looked up in the fragment's activity, so the fragment must still
      // be attached when the row is clicked.
      FragmentSwitcher.show(4, fragment.getActivity().findViewById(R.id.dann_eeoDtkufph), fragment.getFragmentManager(), fragmentProvider, bundle, fragment.getActivity());
    }
  };
  PermissionFragment    fragment;
  private LevelId       item;
  private TextView      titleText;
  private TextView      firstValueText;
  private TextView      secondValueText;
  private TextView      thirdValueText;
  private TextView      durationText;
  private TextView      percentText;

  /**
   * The fragment must already have an activity, because it supplies the context and the inflater
   * here and the click target later.
   */
  public WorkoutRowView(LevelId item, PermissionFragment fragment)
  {
    super(fragment.getActivity(), null);
    this.fragment = fragment;
    LayoutInflater layoutInflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    layoutInflater.inflate(R.layout.rbx_uhrjrdc_iiklcszmetvo, this);
    setOrientation(LinearLayout.VERTICAL);
    this.item = item;
    Typeface typeface;
    // A level opened earlier gets a grey background. With -1 as the default, no row is highlighted
    // until a level has been opened, unless an index is itself -1.
    if (this.item.index == PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("ae", -1))
      setBackgroundColor(ContextCompat.getColor(getContext(), R.color.material_grey_300));
    typeface = RobotoRegular.getTypeface(getContext());
    titleText = (TextView) findViewById(R.id.ceaedSycmpis_xmaNare);
    titleText.setText(this.item.getLabel(getContext()));
    firstValueText = (TextView) findViewById(R.id.ceaedSycmpis_xmaStfrlxh);
    secondValueText = (TextView) findViewById(R.id.ceaedSycmpis_xmaLaxtChqfltkya);
    thirdValueText = (TextView) findViewById(R.id.ceaedSycmpis_xmaTirekCscpavnbh);
    durationText = (TextView) findViewById(R.id.ceaedSycmpis_xmaWowkgnxTibv);
    percentText = (TextView) findViewById(R.id.ceaedSycmpis_xmaPrt);
    TypefaceUtils.setTypefaceSafe(titleText, typeface);
    TypefaceUtils.setTypefaceSafe(firstValueText, typeface);
    TypefaceUtils.setTypefaceSafe(secondValueText, typeface);
    TypefaceUtils.setTypefaceSafe(thirdValueText, typeface);
    TypefaceUtils.setTypefaceSafe(durationText, typeface);
    TypefaceUtils.setTypefaceSafe(percentText, typeface);
    // The duration comes from building the level definition, so it is shown even when no stored
    // record exists.
    long duration = LevelFactory.buildLevel(this.item, getContext()).totalDuration;
    durationText.setText((new StringBuilder()).append(LocalizedStrings.getString(R.string.nowkgnxSeavwqsg_WowkgnxTibv, getContext())).append(" ").append(DurationFormatter.formatMillis(duration)).toString());
    try
    {
      // Loading the saved record can throw LevelNotFoundException. The catch then shows a
      // placeholder string for both dates and 0 for the use count. Each line is a localized
      // prefix, a space and the value.
      LevelRecord level = LevelLoader.loadLevel(this.item, getContext());
      firstValueText.setText((new StringBuilder()).append(LocalizedStrings.getString(R.string.nowkgnxSeavwqsg_Stfrlxh, getContext())).append(" ").append(TimeFormatter.format(level.createdAt, getContext())).toString());
      secondValueText.setText((new StringBuilder()).append(LocalizedStrings.getString(R.string.nowkgnxSeavwqsg_LaxtChqfltkya, getContext())).append(" ").append(TimeFormatter.format(level.lastUsedAt, getContext())).toString());
      thirdValueText.setText((new StringBuilder()).append(LocalizedStrings.getString(R.string.nowkgnxSeavwqsg_TirekCscpavnbh, getContext())).append(" ").append(level.useCount).toString());
    }
    catch (LevelNotFoundException levelNotFoundException)
    {
      firstValueText.setText((new StringBuilder()).append(LocalizedStrings.getString(R.string.nowkgnxSeavwqsg_Stfrlxh, getContext())).append(" ").append(LocalizedStrings.getString(R.string.uaye_nrandnh, getContext())).toString());
      secondValueText.setText((new StringBuilder()).append(LocalizedStrings.getString(R.string.nowkgnxSeavwqsg_LaxtChqfltkya, getContext())).append(" ").append(LocalizedStrings.getString(R.string.uaye_nrandnh, getContext())).toString());
      thirdValueText.setText((new StringBuilder()).append(LocalizedStrings.getString(R.string.nowkgnxSeavwqsg_TirekCscpavnbh, getContext())).append(" 0").toString());
    }
  }

  @Override
  protected final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Clicks are handled only while the row is attached. A row that is detached and then
    // reattached gets its listener back here.
    setOnClickListener(clickListener);
  }

  @Override
  protected final void onDetachedFromWindow()
  {
    setOnClickListener(null);
    super.onDetachedFromWindow();
  }
}
