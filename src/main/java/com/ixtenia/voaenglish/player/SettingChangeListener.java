/*
 * Callback through which SettingsDialog reports each action as a code plus one integer argument.
 */
package com.ixtenia.voaenglish.player;

public abstract interface SettingChangeListener
{
  public abstract void onAction(int paramInt1, int paramInt2);
}
