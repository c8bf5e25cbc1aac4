/*
 * Labelled seek bar whose raw progress is mirrored in position and shown as formatted text, either
 * a summary string per step or a number followed by a singular or plural suffix. The constructor
 * inflates the layout into this view and registers itself as the bar's listener, so every progress
 * change, including programmatic ones, updates position and positionText. setPosition and
 * setMaxValue push values into the bar and then restore position, because the listener overwrites
 * it while they run; setPositionValue resolves a string to a step and hands it to setPosition.
 */
package com.drabedex.preference.seekbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabedex.preference.PreferenceResources;
import com.drabedex.resources.theme.ThemeValues;

public final class SeekBarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener
{
    private CharSequence[] summaries;
    /**
     * Raw progress; getPosition adds one unless zeroBased is set, so by default progress 0 reads
     * as 1.
     */
    public int            position;
    public int            maxValue;
    public boolean        zeroBased;
    public boolean        titleVisible;
    public TextView       hintText;
    public SeekBar        seekBar;
    private CharSequence[] values;
    private String         multipleValuesSummary;
    private String         singleValueSummary;
    /**
     * When false, summaries and values are not read, and formatSummary falls back to a number with
     * a suffix.
     */
    private boolean        hasValues;
    public TextView labelText;
    /**
     * When true, the value 0 also gets the singular suffix; otherwise it is shown as the bare
     * number.
     */
    private boolean addSummaryToZeroValue;
    public TextView positionText;
    public TextView minView, maxView;
    public boolean showRange;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
        // Progress is read back from the bar and shown through getPosition, so unless zeroBased is
        // set the text is one above the progress.
        position = seekBar.getProgress();
        positionText.setText(formatSummary(getPosition()));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}

    public final int getPosition() { return zeroBased ? position : position + 1; }

    public final String getPositionValue()
    {
        if(!hasValues) return null;
        // Indexes by the raw progress, the index that setPositionValue selects.
        return values[position].toString();
    }

    public final String getSummaryText() { return formatSummary(getPosition()); }

    public final String formatSummary(int position)
    {
        String summary;
        // Summaries are indexed by the position passed in, which is already offset; without them,
        // 1 takes singleValueSummary and any other number takes multipleValuesSummary, e.g. 3 with
        // "items" gives "3 items".
        if(hasValues && position >= 0 && position <= maxValue)
            summary = summaries[position].toString();
        else
        {
            switch(position)
            {
                case 0:
                    if(addSummaryToZeroValue)
                        summary = Integer.toString(position) + " " + singleValueSummary;
                    else summary = Integer.toString(position);
                    break;
                case 1:
                    summary = Integer.toString(position) + " " + singleValueSummary;
                    break;
                default:
                    summary = Integer.toString(position) + " " + multipleValuesSummary;
                    break;
            }
        }

        return summary;
    }

    public final void setPosition(int position)
    {
        this.position = position;
        if(seekBar != null)
        {
            // Each setProgress below calls onProgressChanged, which overwrites this.position, so
            // the value saved here is restored at the end. When position is above maxValue, the
            // bar clamps to the maximum while position keeps the requested value, e.g. 15 against
            // a maximum of 10.
            int previousValue = this.position;
            // Resetting the progress forces the seek bar to redraw
            seekBar.setMax(maxValue);
            seekBar.setProgress(previousValue);
            seekBar.setProgress(0);

            seekBar.setMax(maxValue);
            seekBar.setProgress(this.position);
            seekBar.refreshDrawableState();

            this.position = previousValue;
        }
    }

    public final void setPositionValue(String value)
    {
        // Does nothing when there are no values or the text is empty.
        if(!hasValues || TextUtils.isEmpty(value)) return ;
        // -1 means no match, so a parsed "-1" is treated like unparsable text and selects
        // maxValue, while other negative numbers pass through to setPosition.
        int selectedItem = -1;
        for(int i = 0; i < values.length; i++)
            if(values[i].equals(value))
            {
                selectedItem = i;
                break;
            }

        // A string is first matched against values and then parsed as a number: with values a, b
        // and c, "b" selects 1, "7" with a maximum of 5 selects 5, and text that is neither
        // selects maxValue.
        if(selectedItem == -1)
        {
            try
            {
                selectedItem = Integer.parseInt(value);
            }catch(Exception e) {selectedItem = -1;}
        }

        if(selectedItem != -1)
        {
            if(selectedItem <= maxValue)
                setPosition(selectedItem);
            else
                setPosition(maxValue);
        }
        else
            setPosition(maxValue);
    }

    public final void setPositionValue(int value) { setPositionValue(Integer.toString(value)); }

    public final void setMaxValue(int maxValue)
    {
        this.maxValue = maxValue;

        if(seekBar != null)
        {
            // Keeps position across the change of maximum and reapplies it to the bar; setMax is
            // skipped when the maximum is already equal.
            int previousValue = this.position;
            if(seekBar.getMax() != this.maxValue) seekBar.setMax(this.maxValue);
            this.position = previousValue;
            seekBar.setProgress(this.position);
            seekBar.refreshDrawableState();
        }
    }

    public final void setSingleValueSummary(String singleValueSummary) { this.singleValueSummary = singleValueSummary; }

    public final void setMultipleValuesSummary(String multipleValuesSummary) { this.multipleValuesSummary = multipleValuesSummary; }

    public final void setValuesSummary(String text)
    {
        // One suffix serves both singular and plural counts.
        this.singleValueSummary = text;
        this.multipleValuesSummary = text;
    }

    public final void setAddSummaryToZeroValue(boolean addSummaryToZeroValue) { this.addSummaryToZeroValue = addSummaryToZeroValue; }

    public final void setTheme(ThemeValues theme)
    {
        // A null theme leaves the bar as it is; otherwise the theme's text and divider values are
        // passed to getDrawable as drawable resource ids for the track and the thumb.
        if (theme != null) {
            seekBar.setProgressDrawable(
                    getContext().getResources().getDrawable(theme.getTextColor()));
            seekBar.setThumb(getContext().getResources().getDrawable(theme.getDividerColor()));
            seekBar.invalidate();
        }
    }

    public SeekBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflating with attachToRoot set to true adds the layout's views under this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(PreferenceResources.Layouts.preference_control_seekbar, this, true);
        seekBar = (SeekBar) findViewById(PreferenceResources.Ids.seekbar_seekBar);
        positionText = (TextView) findViewById(PreferenceResources.Ids.seekbar_txtValue);
        minView = (TextView) findViewById(PreferenceResources.Ids.seekbar_txtMin);
        maxView = (TextView) findViewById(PreferenceResources.Ids.seekbar_txtMax);
        // This registration keeps position and positionText in step with the bar.
        seekBar.setOnSeekBarChangeListener(this);
    }
}
