/*
 * Only code in this package can write sid and sidToken; both getters return null until those
 * fields are set.
 */
package com.media.upload.client.sdk;

/**
 * 会话方式(UPLOAD_SID_TAE)的登录信息；本应用用令牌上传，没有会话时两者都为null
 */
public final class SessionHolder {
    static String sid, sidToken;

    public static String getSid() {
        return sid;
    }

    public static String getSidToken() {
        return sidToken;
    }
}
