/*
 * Holds one image's URL and pixel size and lets Android pass it between components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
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
    /**
     * Android's Parcelable contract needs this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Creator CREATOR = new ImageInfoCreator();

    public ImageInfo() {
    }

    /**
     * Reads url, width, height in the order writeToParcel writes them; if one order changes, every
     * value is read back wrong.
     */
    public ImageInfo(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeInt(width);
        out.writeInt(height);
    }

}
