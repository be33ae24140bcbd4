/*
 * Saved view state that carries text and hint across a save and restore; CREATOR rebuilds it from
 * a parcel.
 */
package com.ixtenia.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

class TextSavedState extends View.BaseSavedState
{
	public static final Parcelable.Creator<TextSavedState> CREATOR = new TextSavedStateCreator();
	CharSequence hint;
	CharSequence text;

	TextSavedState(final Parcel in)
	{
		super(in);
		// Reads text, then hint, the same order writeToParcel writes them. Changing one order
		// without the other swaps or corrupts the values.
		this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		this.hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
	}

	TextSavedState(final Parcelable superState)
	{
		super(superState);
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		super.writeToParcel(out, flags);
		TextUtils.writeToParcel(this.text, out, flags);
		TextUtils.writeToParcel(this.hint, out, flags);
	}
}
