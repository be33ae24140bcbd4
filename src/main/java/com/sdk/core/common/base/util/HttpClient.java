/*
 * Opens plain HttpURLConnection requests with a 15 s connect and 30 s read timeout, wraps each
 * connection in an HttpResponse2 and disconnects it in a finally block. get sends a bare GET. post
 * copies the caller's headers that have a non-null value. When an entity is given, post then
 * streams it as the body under the entity's own content type.
 */
package com.sdk.core.common.base.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.HttpEntity;

public final class HttpClient {

    public static HttpResponse2 get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // The finally disconnects only after the HttpResponse2 constructor returns, so
            // anything taken from the connection has to be taken there.
            return new HttpResponse2(conn);
        } finally {
            conn.disconnect();
        }
    }

    public static HttpResponse2 post(String url, Map<String, String> headers) throws IOException {
        return post(url, headers, null);
    }

    public static HttpResponse2 post(String url, Map<String, String> headers, HttpEntity entity) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        }
        try {
            if (entity != null) {
                conn.setDoOutput(true);
                // This is set after the header loop, so the entity's content type replaces any
                // Content-Type the caller passed.
                conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                OutputStream out = conn.getOutputStream();
                try {
                    entity.writeTo(out);
                } finally {
                    out.close();
                }
            }
            return new HttpResponse2(conn);
        } finally {
            conn.disconnect();
        }
    }
}
