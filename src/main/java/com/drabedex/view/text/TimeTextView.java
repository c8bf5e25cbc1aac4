/*
 * Compound view that shows a duration as whole seconds in one TextView and an optional millisecond
 * suffix in a second one, both taken from an inflated layout. The constructor applies optional
 * font sizes and a shared color from XML attributes. Callers pick one of three setters: show
 * seconds only, always show the millisecond part, or show it only when it is not zero.
 */
package com.drabedex.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.utils.time.DurationFormatter;
import com.drabedex.view.ResourceIds;

import java.util.Locale;

public class TimeTextView extends LinearLayout
{
	public TimeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	    LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    li.inflate(ResourceIds.LayoutIds.cx_view_text_timetextview, this);
	    
	    timeText   = (TextView)findViewById(ResourceIds.ViewIds.cx_timeTextView_txtTime);
	    millisText = (TextView)findViewById(ResourceIds.ViewIds.cx_timeTextView_txtMillis);
	    
	    
	    TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.TimeTextView, 0, 0);
	    // Zero means the attribute is absent, so the layout's size is kept; this size is rounded
	    // to whole pixels, while the millis size below is not.
	    float timeFontSize = a.getDimensionPixelSize(ResourceIds.StyleableIds.TimeTextView_timeFontSize, 0);
	    if (timeFontSize!=0)
	    	timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeFontSize);
	    
	    float millisFontSize = a.getDimension(ResourceIds.StyleableIds.TimeTextView_millisFontSize, 0);
	    if (millisFontSize!=0)
	    	millisText.setTextSize(TypedValue.COMPLEX_UNIT_PX, millisFontSize);
	    
	    // A color of 0 keeps both views at their layout colors; any other color is applied to both
	    // views alike.
	    int timeTextColor = 0;
	    try
	    {
	    	timeTextColor = a.getColor(ResourceIds.StyleableIds.TimeTextView_timeTextColor, 0);
	    }
	    finally
	    {
	    	a.recycle();
	    }
	    
	    if(timeTextColor!=0)
	    {
	    	timeText.setTextColor(timeTextColor);
	    	millisText.setTextColor(timeTextColor);	
	    }
	}
	
	private TextView timeText;
	private TextView millisText;
	
	public final void setTimeOnly(long time)
	{
		// Truncates to whole seconds: 65999 ms shows formatSeconds(65) and hides the suffix.
		timeText.setText(DurationFormatter.formatSeconds((int)(time/1000)));
		millisText.setVisibility(View.GONE);
	}
	
	public final void setTimeAndMillis(long time)
	{
		// Example: 65432 gives millis 432, shown as ".432", with 65 seconds; 65005 gives ".005"
		// through the three-digit zero padding.
		long millis = time%1000;
		
		millisText.setVisibility(View.VISIBLE);
		if (millis!=0)
			millisText.setText(String.format(Locale.US, ".%03d", millis));
		else
        	millisText.setText(".000");
		
		timeText.setText(DurationFormatter.formatSeconds((int)(time/1000)));
	}
	
	public final void setTimeHideZeroMillis(long time)
	{
    	long millis = time%1000;
    	
		// When the remainder is 0, as for 65000, the suffix is hidden instead of showing ".000".
		if (millis!=0)
		{
			millisText.setVisibility(View.VISIBLE);
			millisText.setText(String.format(Locale.US, ".%03d", millis));
		}
		else
	        millisText.setVisibility(View.GONE);
	    
	    timeText.setText(DurationFormatter.formatSeconds((int)(time/1000)));
	}
}
