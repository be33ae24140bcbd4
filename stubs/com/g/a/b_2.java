// Stands in for the analytics SDK's agent (obfuscated com.g.a.b_2, Umeng MobclickAgent; not
// served): no-op.
package com.g.a;

import android.content.Context;

public class b_2 {

    /** onPause */
    public static void a(Context context) {
    }

    /** onResume */
    public static void b(Context context) {
    }

    /** onEvent */
    public static void a(Context context, String eventId) {
    }
}
