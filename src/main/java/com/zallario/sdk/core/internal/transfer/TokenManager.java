/*
 * Caches upload tokens per namespace in a synchronized in-memory map backed by a preference store,
 * with each entry saved as JSON holding a token and an expiration time. init has to run first, as
 * the UploadEngine constructor does, because the other methods use the map and store it sets up.
 * ensureToken is the entry point for a task. When the namespace's token is missing or near expiry,
 * it requests a new one, stores it through loadToken and put, and reports any failure to the task.
 * Every request is also reported to analytics.
 */
package com.zallario.sdk.core.internal.transfer;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.media.upload.client.sdk.SessionHolder;
import com.media.upload.client.sdk.analytics.AnalyticsAgent;
import com.media.upload.client.sdk.analytics.ReportEvent;
import com.sdk.core.common.base.util.HttpResponse2;
import com.sdk.core.common.base.util.Logger;
import com.sdk.core.common.base.util.PreferenceStore;
import com.sdk.core.common.base.util.StringUtils;

final class TokenManager {
    private static boolean checked = false;
    private static PreferenceStore preferences;
    private static Map<String, TokenEntry> tokenMap;
    /**
     * 从本地存储加载已缓存的token，无法解析的条目会被删除
     */
    public static void init(Context context) {
        // If no store is returned, init returns before the map is created.
        preferences = PreferenceStore.getInstance(context);
        if(preferences == null){
            Logger.warn(com.zallario.sdk.core.internal.transfer.TokenManager.class.getSimpleName(), " mPreferenceUtils == null ");
            return ;
        }
        Map<String, String> map = (Map<String, String>) preferences.getPreferences().getAll();
        tokenMap = Collections.synchronizedMap(new HashMap<String, TokenEntry>());
        if (map != null) {
            for (Map.Entry<String, String> item : map.entrySet()) {
                String key = item.getKey();
                TokenEntry entry = parseToken(key, item.getValue());
                if (entry != null) {
                    tokenMap.put(key, entry);
                } else {
                    preferences.remove(key);
                }
            }
        }
    }

    /**
     * Writes the entry to the map and the store together so a later init restores it; a null entry
     * is only logged.
     */
    public static void put(TokenEntry tokenEntry) {
        if(tokenEntry == null){
            Logger.warn(com.zallario.sdk.core.internal.transfer.TokenManager.class.getSimpleName(), "put   token== null");
            return;
        }
        tokenMap.put(tokenEntry.namespace, tokenEntry);
        preferences.putString(tokenEntry.namespace, serialize(tokenEntry));

    }

    public static void remove(String namespace) {
        if(namespace == null){
            Logger.warn(com.zallario.sdk.core.internal.transfer.TokenManager.class.getSimpleName(), "remove   namespace== null");
            return ;
        }
        tokenMap.remove(namespace);
        preferences.remove(namespace);
    }

    /**
     * Returns true when the cached token is still usable or a new one was fetched. On failure it
     * passes the exception to the task through handleError and returns false. Expiry check and
     * request happen under one lock, so a task waiting on the same lock object finds the fresh
     * token and skips its own request.
     */
    public static boolean ensureToken(UploadTask task) {
        String namespace = task.namespace;
        boolean valid = true;
        synchronized (namespace) {
            if (isExpired(namespace)) {
                if(!checked){
                    checked = !StringUtils.isEmpty(SessionHolder.getSid());
                }
                UploadException exception = requestToken(namespace);
                if (exception != null) {
                    task.handleError(exception, true);
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * Parses a token response body and caches and persists it through put. A body without token or
     * expiration returns false, which requestToken turns into an UploadException carrying the
     * status and body.
     */
    private static boolean loadToken(String namespace, String jsonstr) {
        boolean parsed = true;
        try {
            JSONObject data = new JSONObject(jsonstr);
            put(new TokenEntry(namespace, data.getString("token"),
                    data.getLong("expiration")));
        } catch (JSONException e) {
             Logger.error(e);
            parsed = false;
        }
        return parsed;
    }

    /**
     * Returns null both for a null namespace and for a namespace with no cached entry; unlike
     * isExpired, it does not fall back to the store.
     */
    public static TokenEntry get(String namespace) {
        TokenEntry tokenEntry = null;
        if(namespace == null){
            Logger.warn(com.zallario.sdk.core.internal.transfer.TokenManager.class.getSimpleName(), "get   namespace== null");
        }else {
            tokenEntry = tokenMap.get(namespace);
        }
        return tokenEntry;
    }

    /**
     * Returns null for an empty string and, after logging, for any parse error, so callers need
     * only a null check.
     */
    private static TokenEntry parseToken(String namespace, String jsonstr) {
        if (!StringUtils.isEmpty(jsonstr)) {
            try {
                JSONObject data = new JSONObject(jsonstr);
                return new TokenEntry(namespace, data.getString("token"),
                        data.getLong("expiration"));
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return null;
    }

    /**
     * Produces the same token and expiration JSON that parseToken reads back.
     */
    public static String serialize(TokenEntry tokenEntry) {
        try {
            JSONObject data = new JSONObject();
            data.put("token", tokenEntry.token);
            data.put("expiration", tokenEntry.expiration);
            return data.toString();
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * A token counts as expired once it is within 1800000 ms (30 minutes) of its expiration. For
     * example, with the clock at 1,000,000,000 the limit is 1,001,800,000. An expiration of
     * 1,001,000,000 then triggers a refresh, while 1,002,000,000 does not.
     */
    private static boolean isExpired(String namespace) {
        TokenEntry tokenEntry = tokenMap.get(namespace);
        // A map miss falls back to the store and caches any entry that parses.
        if (tokenEntry == null) {
            tokenEntry = parseToken(namespace, preferences.getString(namespace));
            if (tokenEntry != null) {
                tokenMap.put(namespace, tokenEntry);
            }
        }
        return tokenEntry == null || tokenEntry.expiration < System.currentTimeMillis() + 1800000;
    }

    /**
     * Returns null on success or an UploadException describing the failure. The request sends the
     * analytics session id as a header. The response's requestId, if present, is added to the
     * report.
     */
    private static UploadException requestToken(String namespace) {
        UploadException exception = null;
        Logger.debug(com.zallario.sdk.core.internal.transfer.TokenManager.class.getSimpleName(), "Request Token start");
        String requestId = null;
        final String sid = AnalyticsAgent.getSessionId();
        final long beginTimeStamp = System.currentTimeMillis();
        long endTimeStamp = 0;
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put(AnalyticsAgent.getSessionHeaderName(), sid);
            HttpResponse2 resp = null;
            resp = ApiRequests.getUploadToken(namespace, (HashMap<String, String>) headers);
            endTimeStamp = System.currentTimeMillis();
            if (resp != null) {
                String body = resp.getBodyText();
                requestId = HttpResponse2.optJsonString(body, "requestId");
                // Success needs both a successful HTTP status and a body that yields a token;
                // either failure produces an exception with the status code and body.
                boolean success = resp.isSuccess() && loadToken(namespace, body);
                if (!success) {
                    exception = new UploadException(resp.statusCode, body);
                }
            } else {
                exception = new UploadException("RequestToken no response");
            }
        } catch (Exception exp) {
            endTimeStamp = System.currentTimeMillis();
            exception = new UploadException(exp.getMessage());
             Logger.error(exp);
        } finally {
            String outcome;
            int resultCode;
            if (exception == null) {
                outcome = "RequestToken success";
                 Logger.debug(com.zallario.sdk.core.internal.transfer.TokenManager.class.getSimpleName(), "RequestToken success");
                resultCode = 20100;
            } else {
                outcome = "RequestToken fail";
                 Logger.warn(com.zallario.sdk.core.internal.transfer.TokenManager.class.getSimpleName(), "RequestToken fail" + ":" + exception.toString());
                resultCode = 20101;
            }
            ReportEvent event = new ReportEvent("token");
            event.setResult(endTimeStamp - beginTimeStamp, resultCode, outcome, beginTimeStamp, sid);
            event.setNamespaceAndRequestId(namespace, requestId);
            AnalyticsAgent.report(event);
        }
        return exception;
    }
}
