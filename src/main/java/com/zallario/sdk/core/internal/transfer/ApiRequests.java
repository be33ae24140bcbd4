/*
 * Builds and sends the HTTP POST calls of the upload protocol. A token request carries its
 * parameters in the query string. Multipart calls go to the proxy endpoints for block init, block
 * upload, block complete and single upload. Each multipart call turns its params map into a body
 * through buildBody, which writes every part except "content" first and "content" last, and passes
 * the optional progress callback on to the body builder.
 */
package com.zallario.sdk.core.internal.transfer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

import com.media.upload.client.sdk.AppConfig;
import com.media.upload.client.sdk.SessionHolder;
import com.sdk.core.common.base.util.HttpClient;
import com.sdk.core.common.base.util.HttpResponse2;
import com.sdk.core.common.base.util.MultipartBuilder;
import com.sdk.core.common.base.util.ProgressCallback;

final class ApiRequests {

    public static HttpResponse2 getUploadToken(String namespace, HashMap<String, String> headers) throws IOException {
        // The sid token is read from the session holder on each call, so a changed session is used
        // by the next token request.
        String url = String.format(AppConfig.BASE_URL
                + "/api/token/getUploadToken.json"
                + "?type=UPLOAD_SID_TAE&sid=%s&namespace=%s", SessionHolder.getSidToken(), namespace);
        return HttpClient.post(url, headers);
    }

    public static HttpResponse2 blockComplete(HashMap<String, String> headers,
                                              HashMap<String, Object> params) throws IOException {
        return HttpClient.post(AppConfig.BASE_URL + "/api/proxy/blockComplete", headers, buildBody(params, null));
    }

    public static HttpResponse2 upload(HashMap<String, String> headers,
                                       HashMap<String, Object> params,
                                       ProgressCallback progressCallback) throws IOException {
        return HttpClient.post(AppConfig.BASE_URL + "/api/proxy/upload", headers, buildBody(params, progressCallback));
    }

    private static HttpEntity buildBody(HashMap<String, Object> params,
                                        ProgressCallback progressCallback) throws IOException {
        MultipartBuilder builder = new MultipartBuilder();
        // All entries except "content" are written here, so the content part, which may be a large
        // file or byte array, always comes after the plain fields.
        for (Map.Entry<String, Object> iter : params.entrySet()) {
            if (!"content".equals(iter.getKey())) {
                addPart(builder, iter.getKey(), iter.getValue());
            }
        }
        // With no "content" key, get returns null and addPart adds nothing, so the body then holds
        // only fields.
        addPart(builder, "content", params.get("content"));
        return builder.build(progressCallback);
    }

    /**
     * Chooses the part kind by runtime type. A File becomes a file part, and a byte array becomes
     * a stream whose file name is the key. Long, Integer, Double or String become a text field
     * through String.valueOf, so Integer 5 becomes "5". Any other type, including null, is dropped
     * without error.
     */
    public static void addPart(MultipartBuilder builder, String key, Object value) throws IOException {
        if (value instanceof File) {
            builder.addFile(key, (File) value);
        } else if (value instanceof byte[]) {
            builder.addStream(key, key, new ByteArrayInputStream((byte[]) value), null);
        } else if (value instanceof Long || value instanceof Integer
                || value instanceof Double || value instanceof String) {
            builder.addField(key, String.valueOf(value));
        }
    }

    public static HttpResponse2 blockInit(HashMap<String, String> headers, HashMap<String, Object> params, ProgressCallback progressCallback) throws IOException {

        return HttpClient.post(AppConfig.BASE_URL + "/api/proxy/blockInit", headers, buildBody(params, progressCallback));

    }

    public static HttpResponse2 blockUpload(HashMap<String, String> headers, HashMap<String, Object> params, ProgressCallback progressCallback) throws IOException {
        return HttpClient.post(AppConfig.BASE_URL + "/api/proxy/blockUpload", headers, buildBody(params, progressCallback));
    }
}
