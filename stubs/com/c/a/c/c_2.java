// Stands in for OkGo 2.x's StringCallback (obfuscated com.c.a.c.c_2): called on the main thread
// with the body text, or with the error.
package com.c.a.c;

import q.aw;
import q.g_2;

public abstract class c_2 {

    /** onSuccess */
    public abstract void a(String s, g_2 call, aw response);

    /** onError */
    public void a(g_2 call, aw response, Exception e) {
    }
}
