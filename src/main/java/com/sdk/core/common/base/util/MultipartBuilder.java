/*
 * Builds a multipart/form-data body entirely in memory. Each addField or addStream appends one
 * part, delimited by a boundary made from the current time. build appends the closing delimiter
 * and wraps the bytes in an entity whose writeTo reports progress. All adds have to come before
 * the single build, because build finalizes the buffer.
 */
package com.sdk.core.common.base.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 组装multipart/form-data请求体，写出时报告进度
 */
public class MultipartBuilder {
    private final String boundary = "----media" + System.currentTimeMillis();
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public void addField(String key, String value) throws IOException {
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n"
                + value + "\r\n").getBytes("UTF-8"));
    }

    public void addFile(String key, File file) throws IOException {
        addStream(key, file.getName(), new FileInputStream(file), null);
    }

    /**
     * A null mimeType falls back to application/octet-stream, and the whole stream is read into
     * the buffer, so the body size is bounded by memory.
     */
    public void addStream(String key, String fileName, InputStream in, String mimeType) throws IOException {
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"; filename=\""
                + fileName + "\"\r\nContent-Type: " + (mimeType == null ? "application/octet-stream" : mimeType)
                + "\r\n\r\n").getBytes("UTF-8"));
        body.write(FileMaps.readBytes(in));
        body.write("\r\n".getBytes("UTF-8"));
    }

    public HttpEntity build(final ProgressCallback callback) throws IOException {
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        final byte[] bytes = body.toByteArray();
        ByteArrayEntity entity = new ByteArrayEntity(bytes) {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                // Writes in 8192-byte slices and reports the running total after each one; for a
                // 20000-byte body the callback sees 8192, 16384 and 20000, each out of 20000.
                for (int offset = 0; offset < bytes.length; offset += 8192) {
                    int n = Math.min(8192, bytes.length - offset);
                    out.write(bytes, offset, n);
                    if (callback != null) {
                        callback.onProgress(offset + n, bytes.length);
                    }
                }
                out.flush();
            }
        };
        entity.setContentType("multipart/form-data; boundary=" + boundary);
        return entity;
    }
}
