package com.ralmelin.eoojoke.content.picture.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a joke or subject: its URL and, when known, its size in pixels (0 when unknown).
 */
public class ImageInfo implements Parcelable {

    private String url;
    private int width;
    private int height;
    public static final Creator CREATOR = new ImageInfoCreator();

    public ImageInfo() {
    }

    public ImageInfo(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(
            final String s
    ) {
        this.url = s;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(
            final int i
    ) {
        this.width = i;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(
            final int i
    ) {
        this.height = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
            Parcel out
            , int i
    ) {
        out.writeString(url);
        out.writeInt(width);
        out.writeInt(height);
    }

}
