package com.ixtenia.voaenglish.util;

/**
 * Older name of SettingsPrefs.
 */
public class SettingsStore extends SettingsPrefs {
}
