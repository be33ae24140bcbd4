/*
 * Groups a stack of views, a factory that starts null and a ViewRecycler in a Parcelable type that
 * writes none of them to the Parcel.
 */
package com.ixtenia.framework.grid;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Stack;

class ViewPool<T extends View> implements Parcelable {

	Stack<T> views = new Stack<T>();
	ViewFactory<T> factory = null;

	ViewRecycler recycler = new ViewRecycler();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

}
