/*
 * Describes where an upload is stored and its callback settings, copied from an
 * UploadRequestBuilder, and turns them into a policy. toJson writes the metas first and the fixed
 * keys after them. A meta named namespace, sizeLimit, dir, name or a callback key is therefore
 * overwritten. sign encodes the policy's JSON string with PayloadEncoder and returns null when
 * toJson failed.
 */
package com.zallario.sdk.core.internal.transfer;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.sdk.core.common.base.util.Logger;
import com.sdk.core.common.base.util.PayloadEncoder;
import com.sdk.core.common.base.util.StringUtils;

/**
 * 通过Builder方式使用该类，设置CallBack相关参数
 */

public class UploadRequest {

    public final String namespace; //空间名称

    public final String dir; //文件夹名称
    public final String name; //文件名称
    public final long sizeLimit;
    public final CallbackConfig callback; //回调配置参数
    public final HashMap<String, Object> metas; //附加参数，可为null
    public final String prefix;

    UploadRequest(UploadRequestBuilder requestBuilder) {
        this.namespace = requestBuilder.namespace;
        this.dir = requestBuilder.name;
        this.name = requestBuilder.dir;
        this.sizeLimit = requestBuilder.sizeLimit;
        this.callback = requestBuilder.callback;
        this.metas = requestBuilder.metas;
        this.prefix = requestBuilder.prefix;
    }

    public JSONObject toJson() {
        JSONObject policy = null;
        try {

            policy = new JSONObject();
            if (metas != null) {
                for (Map.Entry<String, Object> entry : metas.entrySet()) {
                    policy.put(entry.getKey(), entry.getValue());
                }
            }

            policy.put("namespace", namespace);
            // A sizeLimit of 0, the builder default, or any negative value leaves the key out.
            if (this.sizeLimit > 0) {
                policy.put("sizeLimit", sizeLimit);
            }
            if (!StringUtils.isEmpty(dir)) {
                policy.put("dir", dir);
            }
            // Written even when null, in which case JSONObject.put removes the key instead of
            // storing a value.
            policy.put("name", name);

            // Non-empty URLs are joined with ';' and the trailing separator is cut off. For urls
            // {"a", "", "b"} the builder holds "a;b;" and the policy gets "a;b". If every URL is
            // empty, callbackUrl is left out, but body, body type and host are still added.
            if (callback != null && callback.urls != null) {
                StringBuilder callbackUrls = new StringBuilder();
                for (String url : callback.urls) {
                    if (!StringUtils.isEmpty(url)) {
                        callbackUrls.append(url).append(";");
                    }
                }
                if (callbackUrls.length() > 0) {
                    policy.put("callbackUrl", callbackUrls.substring(0, callbackUrls.length() - 1));
                }
                if (!StringUtils.isEmpty(callback.body)) {
                    policy.put("callbackBody", callback.body);
                }
                if (!StringUtils.isEmpty(callback.bodyType)) {
                    policy.put("callbackBodyType", callback.bodyType);
                }
                if (!StringUtils.isEmpty(callback.host)) {
                    policy.put("callbackHost", callback.host);
                }
            }
        } catch (Exception e) {
             // Any failure yields null rather than a partly filled policy.
             Logger.error(e);
            policy = null;
        }

        return policy;
    }

    public String sign() {
        JSONObject policy = toJson();
        String taePolicyEncode = null;
        if (policy != null) {
            Log.e("tag", "**********" + policy.toString());
            taePolicyEncode = PayloadEncoder.encode(policy.toString());
        }
        return taePolicyEncode;
    }

}
