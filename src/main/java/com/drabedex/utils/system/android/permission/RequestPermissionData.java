/*
 * Parcelable pair of a permission name and a request code. writeToParcel and the Parcel
 * constructor must keep the same order, string then int. That constructor is the only one, so
 * instances are created only from a parcel.
 */
package com.drabedex.utils.system.android.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestPermissionData implements Parcelable
{
	private String permission;
	private int requestCode;
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(permission);
		dest.writeInt(requestCode);
	}
	
	public RequestPermissionData(Parcel in)
	{
		permission = in.readString();
		requestCode = in.readInt();
	}

	public static final Parcelable.Creator<RequestPermissionData> CREATOR = new Parcelable.Creator<RequestPermissionData>()
	{
		@Override
		public RequestPermissionData createFromParcel(Parcel source)
		{
			return new RequestPermissionData(source);
		}

		@Override
		public RequestPermissionData[] newArray(int size)
		{
			return new RequestPermissionData[size];
		}
	};
}
