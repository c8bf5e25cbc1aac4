/*
 * Unchecked wrapper thrown by the parcel code, keeping the original failure as its cause.
 */
package com.drabedex.utils.system.android.parcelable;

public final class ParcelableException extends RuntimeException
{
	public ParcelableException(String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
	}
}
