/*
 * Parcelable holder of a name, a path and a count, so that the three values can be passed through
 * a Parcel, such as Intent extras or saved state.
 */
package com.drabedex.preference.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesListData implements Parcelable {

    public String name;
    public String path;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(path);
        out.writeInt(count);
    }

    public static final Creator<ImagesListData> CREATOR = new Creator<ImagesListData>() {
        @Override
        public ImagesListData createFromParcel(Parcel in) {
            // Fields are read in the same order writeToParcel writes them (string, string, int);
            // changing one side without the other misreads the data.
            ImagesListData data = new ImagesListData();
            data.name = in.readString();
            data.path = in.readString();
            data.count = in.readInt();
            return data;
        }

        @Override
        public ImagesListData[] newArray(int size) {
            return new ImagesListData[size];
        }
    };
}
