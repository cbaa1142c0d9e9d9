// Stand-in for the image cropper library (not served): a crop result, the uri of the cropped picture.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class d_2 implements Parcelable {
    public final Uri uri;

    public d_2(Uri uri) {
        this.uri = uri;
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }
}
