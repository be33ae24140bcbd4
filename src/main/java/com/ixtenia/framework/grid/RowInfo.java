/*
 * Carries a row index, a row height and the row's items through a Parcel. writeToParcel writes the
 * index, the height, the item count and then each item, and the Parcel constructor reads them back
 * in exactly that order, so both sides must change together.
 */
package com.ixtenia.framework.grid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

class RowInfo<T extends AsymmetricItem> implements Parcelable {

	private final int rowIndex;
	private final float rowHeight;
	private final List<T> items;

	public static final Parcelable.Creator<RowInfo> CREATOR = new RowInfoCreator();

	@SuppressWarnings("unchecked")
	public RowInfo(Parcel source) {
		rowIndex = source.readInt();
		rowHeight = source.readFloat();
		int length = source.readInt();
		items = new ArrayList<T>();
		ClassLoader classLoader = AsymmetricItem.class.getClassLoader();
		for (int i = 0; i < length; i++) {
			// The cast is unchecked, so each item comes back as whatever Parcelable was written.
			items.add((T) source.readParcelable(classLoader));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.rowIndex);
		dest.writeFloat(this.rowHeight);
		dest.writeInt(this.items.size());
		for (int i = 0; i < items.size(); i++) {
			dest.writeParcelable(items.get(i), 0);
		}
	}

}
