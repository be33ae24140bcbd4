// Stands in for OkGo 2.x's entry class (obfuscated com.c.a.a_2, not served): one shared OkHttp
// client and the GET/POST request factories.
package com.c.a;

import com.c.a.h.f_2;
import com.c.a.h.i_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import q.ar;
import q.g_2;

public class a_2 {

    private static final a_2 instance = new a_2();

    private final Client client = new Client(new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build());

    /** getInstance */
    public static a_2 a() {
        return instance;
    }

    /** get */
    public static f_2 a(String url) {
        return new f_2(url);
    }

    /** post */
    public static i_2 b(String url) {
        return new i_2(url);
    }

    /** getOkHttpClient */
    public Client d() {
        return client;
    }

    /** The shared OkHttpClient under its short call name. */
    public static final class Client {

        public final OkHttpClient okHttpClient;

        Client(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
        }

        /** newCall */
        public g_2 a(ar request) {
            return new g_2(okHttpClient.newCall(request.request));
        }
    }
}
