/*
 * Receives the cumulative bytes written so far and the total byte count of the body.
 */
package com.sdk.core.common.base.util;

public interface ProgressCallback {
    void onProgress(long uploaded, long total);
}
