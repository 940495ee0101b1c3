// Stand-in for a map point: latitude c_4 and longitude d, parcelable and compared by value.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    public final double c_4;
    public final double d;

    public LatLng(double latitude, double longitude) {
        c_4 = latitude;
        d = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(c_4);
        out.writeDouble(d);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && Double.compare(c_4, ((LatLng) o).c_4) == 0 && Double.compare(d, ((LatLng) o).d) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(c_4) + Double.hashCode(d);
    }
}
