/*
 * Lets listeners read the current progress Reply of an upload.
 */
package com.zallario.sdk.core.internal.transfer;

public interface ProgressSource {
    Reply getProgress();
}
