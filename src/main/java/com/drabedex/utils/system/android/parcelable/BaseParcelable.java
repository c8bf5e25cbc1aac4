/*
 * Base class for Parcelables that are serialized by reflection over their @Parcelled fields.
 * writeToParcel writes the concrete class name first and then the fields. The shared CREATOR reads
 * that name back, instantiates that class and fills the fields in the same order, so a subclass
 * needs an accessible no-argument constructor rather than its own CREATOR.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only fields annotated with {@link Parcelled} are serialized<br>
 * Fields have to inherit {@link java.io.Serializable} or {@link Parcelable}<br>
 */
public class BaseParcelable implements Parcelable
{
	//region Methods

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The class name must come first, because readParcelable reads it before any field.
		dest.writeString(this.getClass().getName());
		ParcelableHelper.writeFields(this, dest);
	}
	//endregion

	//region Creator
	@SuppressWarnings("rawtypes")
	public static final ParcelCreator CREATOR = new ParcelCreator();

	@SuppressWarnings("rawtypes")
	public static final class ParcelCreator implements android.os.Parcelable.Creator
	{
		@Override
		public final Object[] newArray(int size) { return null; }

		@Override
		public final Object createFromParcel(Parcel source) { return readParcelable(source); }

		private BaseParcelable readParcelable(Parcel source)
		{
			String className = null;
			try
			{
				className = source.readString();
				BaseParcelable parcelable = (BaseParcelable)this.getClass().getClassLoader().loadClass(className).newInstance();
				ParcelableHelper.readFields(parcelable, source);
				return parcelable;
			}
			catch (Exception error)
			{
				// Any failure, including an unknown class or a missing constructor, is rethrown
				// unchecked. className is still null if the name itself could not be read.
				throw new ParcelableException("Can't create " + className + " from parcel", error);
			}
		}
	}
	//endregion
}
