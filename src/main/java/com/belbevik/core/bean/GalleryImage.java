/*
 * A Parcelable picture record, so it can travel in an Intent or a Bundle. Its url and title are
 * written and read in the same order.
 */
package com.belbevik.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the gallery: its url and caption.
 */
public class GalleryImage implements Parcelable {
    private String url;
    private String title;

    /**
     * Reads url and then title, the order writeToParcel writes them. Swapping the order on one
     * side would swap the two values.
     */
    protected GalleryImage(Parcel in) {
        url = in.readString();
        title = in.readString();
    }

    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            return new GalleryImage(in);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
    }
}
