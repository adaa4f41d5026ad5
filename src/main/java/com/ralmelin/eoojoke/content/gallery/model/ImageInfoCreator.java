/*
 * Parcelable creator that rebuilds ImageInfo objects from a Parcel; the untyped createFromParcel
 * and newArray overrides delegate to typed helpers, so callers get ImageInfo instances and
 * ImageInfo arrays.
 */
package com.ralmelin.eoojoke.content.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralmelin.eoojoke.content.picture.model.ImageInfo;

class ImageInfoCreator implements Parcelable.Creator {
    public ImageInfo parseImage(Parcel parcel) {
        return new ImageInfo(parcel);
    }

    public ImageInfo[] newImageArray(int i) {
        return new ImageInfo[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseImage(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newImageArray(i);
    }
}
