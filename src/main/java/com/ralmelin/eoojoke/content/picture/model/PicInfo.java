/*
 * Holds one picture entry and carries it across Android Parcels: its position index, thumbnail and
 * full image URLs, title, pixel size and a nested list of ImageInfo. The Parcel constructor and
 * writeToParcel must use the same field order: int, string, string, list, string, int, int.
 * Reordering one side without the other shifts every later read. The platform uses CREATOR to call
 * the Parcel constructor.
 */
package com.ralmelin.eoojoke.content.picture.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PicInfo implements Parcelable {

    private int index;
    private String thumbUrl;
    private String imageUrl;
    private String title;
    private int width;
    private int height;
    private List<ImageInfo> images;
    public static final Creator CREATOR = new PicInfoCreator();

    public PicInfo() {
    }

    public PicInfo(Parcel in) {
        index = in.readInt();
        thumbUrl = in.readString();
        imageUrl = in.readString();
        // The ImageInfo class loader lets the parcel recreate the list's ImageInfo elements; the
        // list sits fourth in the order, between imageUrl and title.
        images = in.readArrayList(ImageInfo.class.getClassLoader());
        title = in.readString();
        width = in.readInt();
        height = in.readInt();

    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setIndex(
            final int i
    ) {
        this.index = i;
    }

    public void setThumbUrl(
            final String s
    ) {
        this.thumbUrl = s;
    }

    /**
     * Takes a raw List, so element types are not checked here, yet getImages hands it back as
     * List<ImageInfo>.
     */
    public void setImages(
            final List list
    ) {
        this.images = list;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public void setWidth(
            final int i
    ) {
        this.width = i;
    }

    public void setImageUrl(
            final String s
    ) {
        this.imageUrl = s;
    }

    public int getIndex() {
        return index;
    }

    public void setTitle(
            final String s
    ) {
        this.title = s;
    }

    public void setHeight(
            final int i
    ) {
        this.height = i;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void writeToParcel(
            Parcel out
            , int i
    ) {
        out.writeInt(index);
        out.writeString(thumbUrl);
        out.writeString(imageUrl);
        out.writeList(images);
        out.writeString(title);
        out.writeInt(width);
        out.writeInt(height);
    }

}
