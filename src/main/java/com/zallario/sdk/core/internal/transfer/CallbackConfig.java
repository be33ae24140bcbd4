/*
 * Holds the callback settings that UploadRequest.toJson copies into the policy.
 */
package com.zallario.sdk.core.internal.transfer;

public class CallbackConfig {
    String[] urls;
    String host;
    String body;
    String bodyType;
}
