// Stands in for OkGo 2.x's GetRequest (obfuscated com.c.a.h.f_2): params go into the query string,
// a(callback) runs the request on OkHttp's threads and answers on the main thread.
package com.c.a.h;

import android.os.Handler;
import android.os.Looper;

import com.c.a.a_2;
import com.c.a.c.c_2;
import com.c.a.g.b_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import q.aw;
import q.g_2;

/**
 * Builds a GET whose params all become query parameters, enqueues it on the shared client, and
 * posts to the callback on the main thread either the body or an error for an unparsable url, a
 * failed call, a non-2xx status or an unreadable body.
 */
public class f_2 {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String url;
    public final b_2 params = new b_2();

    public f_2(String url) {
        this.url = url;
    }

    /** params */
    public f_2 a(b_2 httpParams) {
        for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                params.a(entry.getKey(), value, false);
            }
        }
        return this;
    }

    /** The real request this one sends. */
    public Request generateRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    /** execute (async) */
    public void a(final c_2 callback) {
        final Call call;
        try {
            call = a_2.a().d().okHttpClient.newCall(generateRequest());
        } catch (IllegalArgumentException e) {
            deliver(callback, null, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, call, null, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callback, call, response, body, null);
                    } else {
                        deliver(callback, call, response, null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliver(callback, call, response, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final c_2 callback, Call call, Response response, final String body,
            final Exception error) {
        final g_2 shortCall = new g_2(call);
        final aw shortResponse = response == null ? null : new aw(response);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.a(body, shortCall, shortResponse);
                } else {
                    callback.a(shortCall, shortResponse, error);
                }
            }
        });
    }
}
