package com.drabedex.dialog;

public final class AppFlags 
{
	public static boolean enabled = true;
	
	public static boolean reviewed = false;
	
	public static boolean premium = false;
	
	/** Resource id of the dialog message; 0 means no message. */
	public static int messageRes = 0;
	
	public static int versionOffset = 0;
}
