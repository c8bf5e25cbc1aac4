package com.drabedex.utils.time;

import java.text.DateFormatSymbols;

/**
 * Klasa zawiera pola przechowujące godzinę wraz z czasem przedpołudniowym/popołudniowym.
 */
public final class TwelveHour
{
	public int     hour;
	public boolean isAm;
	
	private TwelveHour(int hour, boolean isAm) 
	{
		this.hour = hour;
		this.isAm = isAm;
	}
	
	/**
	 * Expects 0 to 23. For example, 0 gives 12 AM, 12 gives 12 PM and 13 gives 1 PM. Other values
	 * fall into the last branch, so 24 gives 12 PM.
	 */
	public static TwelveHour fromHour24(int hour) 
	{
		if(hour == 0)
			return new TwelveHour(12, true);
		else
		if(hour > 0 && hour < 12)
			return new TwelveHour(hour, true);
		else
		if(hour == 12)
			return new TwelveHour(hour, false);	
		else
			return new TwelveHour(hour - 12, false);		
	}
	
	private static String amString;
	private static String pmString;
	
	/**
	 * Zwraca odpowiednie stringi dla AM/PM
	 * @return zwraca odpowoedni string dla AM
	 */
	public static String getAmString()
	{
		// Both strings are cached together on first use from the default locale. A later locale
		// change is not picked up.
		if(amString==null)
		{
			String amPm[] = new DateFormatSymbols().getAmPmStrings();
			amString = amPm[0];
			pmString = amPm[1];
		}
		return amString;
	}
	
	/**
	 * Zwraca odpowiednie stringi dla AM/PM
	 * @return zwraca odpowoedni string dla PM
	 */
	public static String getPmString()
	{
		if(pmString==null)
		{				
			String amPm[] = new DateFormatSymbols().getAmPmStrings();
			amString = amPm[0];
			pmString = amPm[1];
		}
		return pmString;
	}	
}
