// Stands in for OkServer 1.x's DownloadService (obfuscated com.c.b.a.c_2, not served): holds the
// one download manager.
package com.c.b.a;

public class c_2 {

    private static final b_2 manager = new b_2();

    /** getDownloadManager */
    public static b_2 a() {
        return manager;
    }
}
