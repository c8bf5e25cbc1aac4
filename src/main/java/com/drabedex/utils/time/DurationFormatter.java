/*
 * Static helpers that render a duration as colon-separated text; formatMillis builds on
 * formatSeconds and appends a three-digit fraction.
 */
package com.drabedex.utils.time;

/**
 * Klasa pomocnicza, formatuje czas na godziny:minuty sekundy.
 */
public final class DurationFormatter 
{
	/**
	 * Minutes are zero-padded even when there are no hours, and seconds always are: 5 gives 0:05,
	 * 65 gives 01:05, and 3725 (1 h, 2 min, 5 s) gives 1:02:05.
	 */
	public static String formatSeconds(int inputSeconds)
	{		
		int sec = inputSeconds;

		long hours=0, minutes=0;
		if(sec>=3600)
		{
			hours = sec / 3600;
			sec -= 3600L * hours;
		}
		
		if(sec>=60)
		{
			minutes = sec / 60;
			sec -= 60L * minutes;
		}
		
		StringBuilder b = new StringBuilder();
		if(hours > 0)
			b.append(Long.toString(hours)+":");
		
		if(hours==0&&minutes==0)
			b.append("0:");
		else
		if(minutes<10)
			b.append("0"+Long.toString(minutes)+":");
		else
			b.append(Long.toString(minutes)+":");	
		
		if(sec < 10)
			b.append("0"+Long.toString(sec));
		else
			b.append(Long.toString(sec));
		return b.toString();			
	}

    public static String formatMillis(long inputMillis)
    {
        String formated = formatSeconds((int)(inputMillis / 1000));
        // The remainder is padded to three digits, so 61005 ms gives 01:01.005 and 1234 ms gives
        // 0:01.234.
        long millis = (inputMillis % 1000);
        if(millis==0)
            formated+=".000";
        else if(millis<10)
            formated+=".00"+millis;
        else if(millis<100)
            formated+=".0"+millis;
        else
            formated += "."+millis;
        return formated;
    }
}
