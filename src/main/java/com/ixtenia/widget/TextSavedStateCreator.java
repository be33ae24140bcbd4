/*
 * Rebuilds TextSavedState objects from a Parcel when view state is restored, and makes empty
 * arrays of them.
 */
package com.ixtenia.widget;

import android.os.Parcel;
import android.os.Parcelable;

class TextSavedStateCreator implements Parcelable.Creator<TextSavedState> {
	@Override
	public TextSavedState createFromParcel(final Parcel in) {
		return new TextSavedState(in);
	}

	@Override
	public TextSavedState[] newArray(final int size) {
		return new TextSavedState[size];
	}
}
