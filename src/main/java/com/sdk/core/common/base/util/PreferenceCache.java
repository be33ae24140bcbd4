/*
 * Stores byte arrays as unwrapped Base64 strings in a private SharedPreferences file named by the
 * caller, one entry per key.
 */
package com.sdk.core.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * 断点记录存在SharedPreferences里(Base64)
 */
public class PreferenceCache implements ResultCache<byte[]> {
    private final SharedPreferences pref;

    public PreferenceCache(Context context, String name) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void put(String key, byte[] value) {
        // commit writes synchronously, and its success flag is ignored.
        pref.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    @Override
    public void remove(String key) {
        pref.edit().remove(key).commit();
    }
}
