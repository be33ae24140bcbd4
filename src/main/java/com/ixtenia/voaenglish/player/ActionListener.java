/*
 * Callback interface with a single onAction method that takes two integer arguments.
 */
package com.ixtenia.voaenglish.player;

public abstract interface ActionListener {

    public abstract void onAction(int paramInt1, int paramInt2);
}
