/*
 * Renders one step of a workout plan, either an exercise or a break, in a reusable row. The
 * constructor inflates the layout, sets fonts and fills the fixed header labels once.
 * setWorkoutStage then picks the exercise or break branch from the stage's priority value, and
 * setOrder writes the numbering. The break branch hides the icon and the speed, rest, extra and
 * repeat views, so the exercise branch makes each of them visible again. This lets one view be
 * rebound from a break to an exercise. The icon is recycled on detach.
 */
package com.drabedex.abs.ii.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.workout.exercises.ExerciseIds;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;
import com.drabedex.abs.ii.lib.steps.StepType;
import com.drabedex.task.countdown.info.CountdownInfo;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.TypefaceBold;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.utils.time.DurationFormatter;
import com.drabedex.view.utils.ViewUtils;
import com.drabedex.view.utils.image.ImageLoaderView;

public final class WorkoutStageView extends LinearLayout
{
  private CountdownInfo   stage;
  private int     order;
  private ImageLoaderView iconView;
  private TextView        orderText;
  private TextView        typeText;
  private TextView        speedText;
  private TextView        repeatText;
  private TextView        durationText;
  private TextView        restText;
  private TextView        extraText;

  public WorkoutStageView(Context context)
  {
    super(context, null);

    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService
                                                         (Context.LAYOUT_INFLATER_SERVICE);
    layoutInflater.inflate(R.layout.rbx_uhrjrdc_tsgrfuyepxvsihv, this);

    iconView = (ImageLoaderView) findViewById(R.id.vxjrubwuWdielyi_zmlIetku);
    orderText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyOjwih);
    typeText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyEpxvsihv);
    TypefaceUtils.setTypefaceSafe(typeText, RobotoRegular.getTypeface(getContext()));

    speedText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyPsviVaaly);
    TypefaceUtils.setTypefaceSafe(speedText, RobotoRegular.getTypeface(getContext()));

    repeatText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyRwiijiizikwVhcuj);
    TypefaceUtils.setTypefaceSafe(repeatText, RobotoRegular.getTypeface(getContext()));

    durationText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyTafiVaaly);
    TypefaceUtils.setTypefaceSafe(durationText, RobotoRegular.getTypeface(getContext()));

    restText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyPsvi);
    // The rest, extra and time header labels are fixed bold text set once here. Only the value
    // views change per stage.
    restText.setText(LocalizedStrings.getString(R.string.Pahe, getContext()));
    TypefaceUtils.setTypefaceSafe(restText, TypefaceBold.get(getContext()));

    extraText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyRwiijiizikw);
    extraText.setText(LocalizedStrings.getString(R.string.Reuelbxyocj, getContext()));
    TypefaceUtils.setTypefaceSafe(extraText, TypefaceBold.get(getContext()));

    TextView timeHeaderText = (TextView) findViewById(R.id.vxjrubwuWdielyi_kxyTafi);
    timeHeaderText.setText(LocalizedStrings.getString(R.string.Tire, getContext()));
    TypefaceUtils.setTypefaceSafe(timeHeaderText, TypefaceBold.get(getContext()));
  }

  public final void setWorkoutStage(CountdownInfo stage)
  {
    this.stage = stage;
    // Any stage whose priority is not the exercise value is cast to BreakStep, so only those two
    // step types may be passed.
    if (this.stage.getPriority() == StepType.EXERCISE.value)
    {
      setWorkoutExerciseData((ExerciseStep) this.stage);
    }
    else
    {
      setBreak((BreakStep) this.stage);
    }
  }

  public final void setOrder(int order)
  {
    this.order = order;
    // For example, order 3 is shown as "3.".
    orderText.setText(Integer.toString(this.order) + ".");
  }

  private void setWorkoutExerciseData(ExerciseStep exerciseStep)
  {
    // The label is the localized word followed by the exercise number. The same number selects the
    // icon through ExerciseIds.
    typeText.setText(LocalizedStrings.getString(R.string.Exjrubwu, getContext())
                     + " " + exerciseStep.exerciseNumber);

    iconView.setVisibility(VISIBLE);
    int exerciseIcon = ExerciseIds.resourceIdFor(exerciseStep.exerciseNumber);
    iconView.setImageResource(exerciseIcon);

    // The duration is the step's remaining time in milliseconds, computed with the view's context
    // and then formatted.
    durationText.setText(DurationFormatter.formatMillis(exerciseStep.getTimeLeft(getContext())));

    restText.setVisibility(VISIBLE);
    speedText.setVisibility(VISIBLE);
    Intensity intensity = exerciseStep.durationProvider;
    Context context = getContext();
    // Slow and fast have own labels, everything else is shown as average
    speedText.setText(intensity.value == Intensity.SLOW.value ? LocalizedStrings.getString(R.string.gahe_lpew, context)
                      : intensity.value != Intensity.AVERAGE.value && intensity.value == Intensity.FAST.value
                      ? LocalizedStrings.getString(R.string.gahe_yeit, context)
                      : LocalizedStrings.getString(R.string.gahe_tzurpxy, context));

    extraText.setVisibility(VISIBLE);
    repeatText.setVisibility(VISIBLE);
    // For example, repetitions 12 is shown as "x12".
    repeatText.setText("x" + exerciseStep.repetitions);
  }

  private void setBreak(BreakStep breakStep)
  {

    // GONE is used rather than INVISIBLE, so the hidden views take no space and a break row
    // shrinks to its type and duration.
    iconView.setVisibility(GONE);
    typeText.setText(LocalizedStrings.getString(R.string.nowkgnxBrtre, getContext()));
    durationText.setText(DurationFormatter.formatMillis(breakStep.getTimeLeft(getContext())));
    restText.setVisibility(GONE);
    speedText.setVisibility(GONE);
    extraText.setVisibility(GONE);
    repeatText.setVisibility(GONE);
  }

  @Override
  protected final void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();

    // The icon is the only image view in this row, so it is the only view recycled.
    ViewUtils.recycle(iconView);
  }
}
