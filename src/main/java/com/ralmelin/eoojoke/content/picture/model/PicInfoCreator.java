/*
 * Rebuilds PicInfo objects from a Parcel through the PicInfo(Parcel) constructor and allocates
 * PicInfo arrays; PicInfo exposes it as CREATOR.
 */
package com.ralmelin.eoojoke.content.picture.model;

import android.os.Parcel;
import android.os.Parcelable;

class PicInfoCreator implements Parcelable.Creator {

    @Override
    public PicInfo createFromParcel(
            Parcel in
    ) {
        return new PicInfo(in);
    }

    @Override
    public PicInfo[] newArray(
            int size
    ) {
        return new PicInfo[size];
    }

}
