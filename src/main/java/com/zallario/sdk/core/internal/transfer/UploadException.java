/*
 * Upload error that keeps the HTTP status and response body from BaseException and decides whether
 * a failed task may retry. shouldRetry returns true only for a 400 response whose JSON message is
 * "InvalidSid" while a session sid exists. It also returns true for "InvalidToken" when the task
 * has neither a name generator nor an endpoint and a fresh token can be fetched.
 */
package com.zallario.sdk.core.internal.transfer;

import android.text.TextUtils;

import org.json.JSONObject;

import com.media.upload.client.sdk.SessionHolder;
import com.sdk.core.common.base.util.BaseException;
import com.sdk.core.common.base.util.Logger;
import com.sdk.core.common.base.util.StringUtils;

final class UploadException extends BaseException {
    public static final UploadException UNKNOWN = new UploadException(" unknown error");

    public UploadException() {
    }

    public UploadException(int statusCode, String body) {
        super(statusCode, body);
    }

    public UploadException(String errorMessage) {
        super(errorMessage);
    }

    /**
     * Returns null for an empty body, for a body that is not JSON, or for one without a "message"
     * string.
     */
    private String extractMessage() {
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jres = new JSONObject(body);
                return jres.getString("message");
            } catch (Exception e) {
                 Logger.error(e);
            }
        }
        return null;
    }

    public final boolean shouldRetry(UploadTask task) {
        if (400 == statusCode) {
            String message = extractMessage();
            if ("InvalidSid".equals(message)) {
                final String sid = SessionHolder.getSid();
                return !StringUtils.isEmpty(sid);
            }

            if ("InvalidToken".equals(message)) {
                if (task.manager.nameGenerator != null || task.endpoint != null) {
                    return false;
                }
                // The cached token is dropped first so ensureToken sees it as expired and requests
                // a new one.
                TokenManager.remove(task.namespace);
                return TokenManager.ensureToken(task);
            }

        }
        return false;
    }
}
