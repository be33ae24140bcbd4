/*
 * Process-wide singleton around the private SharedPreferences file "PreferenceUtils", offering
 * string put, get and remove; each write is committed synchronously before the method returns.
 */
package com.sdk.core.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private volatile static PreferenceStore instance;
    private SharedPreferences pref;

    private PreferenceStore(Context context) {
        pref = context.getSharedPreferences("PreferenceUtils",
                Context.MODE_PRIVATE);

    }

    /**
     * Returns null if first called with a null context; after creation, the context passed in is
     * ignored.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null && context != null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    // The application context is kept so the singleton does not hold on to an
                    // Activity.
                    instance = new PreferenceStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return pref;
    }

    public void remove(String key) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    public void putString(String key, String value) {
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // Null when the key is absent.
        String result = pref.getString(key, null);
        return result;
    }
}
