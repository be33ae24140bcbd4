/*
 * Converts text to URL-safe, unwrapped Base64 and pulls the namespace field out of the policy
 * carried by a token.
 */
package com.sdk.core.common.base.util;

import android.util.Base64;

import org.json.JSONObject;

/**
 * 策略与令牌用URL安全的Base64编码
 */
public final class PayloadEncoder {

    public static String encode(String text) {
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(e);
            // Any failure, including a null text, is logged and turns into null.
            return null;
        }
    }

    /** 令牌最后一段是编码后的策略，取出其中的namespace；取不到返回null */
    public static String decodeNamespace(String token) {
        try {
            // A token without a colon is decoded whole, and any failure, or a policy without a
            // namespace, gives null.
            String[] parts = token.split(":");
            String policy = new String(Base64.decode(parts[parts.length - 1], Base64.URL_SAFE), "UTF-8");
            return new JSONObject(policy).optString("namespace", null);
        } catch (Exception e) {
            return null;
        }
    }
}
