/*
 * Receives two change flags when PlaybackOptionsPopup is dismissed.
 */
package com.ixtenia.voaenglish.util;

public abstract interface OnOptionsChangedListener {
  public abstract void onOptionsChanged(boolean paramBoolean1, boolean paramBoolean2);
}
