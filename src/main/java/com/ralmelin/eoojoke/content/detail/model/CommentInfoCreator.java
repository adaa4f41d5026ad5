/*
 * Turns parcels back into CommentInfo objects for CommentInfo.CREATOR; the untyped Creator methods
 * just delegate to the typed create and createArray.
 */
package com.ralmelin.eoojoke.content.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

class CommentInfoCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return create(source);
	}

	public CommentInfo create(Parcel source) {
		return new CommentInfo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public CommentInfo[] createArray(int size) {
		return new CommentInfo[size];
	}

}
