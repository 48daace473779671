/*
 * Round-trips a Parcelable through a Parcel's raw bytes, always recycling the borrowed Parcel in
 * finally.
 */
package com.evtanix.push.core.toolbox;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable to bytes (for an intent extra) and back.
 */
public class Parcelables {
    public static byte[] toByteArray(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T toParcelable(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            // bytes must not be null, because its length is read directly.
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end; without rewinding to 0, the creator
            // would read from the end of the data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
