// Stands in for the device-id SDK (com.device.identity, UTDID; not served): a random id made once
// and kept in the app's preferences.
package com.device.identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdentity {

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_identity", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
