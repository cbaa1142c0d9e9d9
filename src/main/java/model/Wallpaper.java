/*
 * A plain holder of a wallpaper's id, category, url and favourite flag, with public mutable
 * fields. writeToParcel and the Parcel constructor are a pair that must stay in step, and Android
 * uses CREATOR to rebuild items from a parcel.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of wallpaper_table. It is Parcelable so that lists of it travel in intents.
 */
public class Wallpaper implements Parcelable {
    public int id;
    public String category;
    public String url;
    public String favorite;

    public Wallpaper(int id, String category, String url, String favourite) {
        this.id = id;
        this.category = category;
        this.url = url;
        this.favorite = favourite;
    }

    public Wallpaper(Parcel in) {
        // Reads in the order writeToParcel writes: id, category, url, then favourite. Changing one
        // order without the other mixes up the fields.
        this(in.readInt(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return new Wallpaper(in);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(category);
        dest.writeString(url);
        dest.writeString(favorite);
    }
}
