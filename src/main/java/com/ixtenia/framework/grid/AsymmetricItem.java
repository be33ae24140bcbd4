/*
 * Marker type requiring grid items to be Parcelable, adding no methods.
 */
package com.ixtenia.framework.grid;

import android.os.Parcelable;

public interface AsymmetricItem extends Parcelable {
}
