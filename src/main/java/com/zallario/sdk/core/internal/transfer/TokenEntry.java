/*
 * Upload token for one namespace, with its expiry time. sessionId is the only field that can
 * change after construction.
 */
package com.zallario.sdk.core.internal.transfer;

/**
 * 某个空间的上传令牌及其过期时间(毫秒)
 */
final class TokenEntry {
    final String namespace, token;
    final long expiration;
    String sessionId;

    TokenEntry(String namespace, String token, long expiration) {
        this.namespace = namespace;
        this.token = token;
        this.expiration = expiration;
    }
}
