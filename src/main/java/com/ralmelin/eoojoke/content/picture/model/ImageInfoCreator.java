/*
 * Rebuilds ImageInfo objects from a Parcel through the ImageInfo(Parcel) constructor, and
 * allocates ImageInfo arrays of the requested size.
 */
package com.ralmelin.eoojoke.content.picture.model;

import android.os.Parcel;
import android.os.Parcelable;

class ImageInfoCreator implements Parcelable.Creator {

    @Override
    public ImageInfo createFromParcel(
            Parcel in
    ) {
        return new ImageInfo(in);
    }

    @Override
    public ImageInfo[] newArray(
            int size
    ) {
        return new ImageInfo[size];
    }

}
