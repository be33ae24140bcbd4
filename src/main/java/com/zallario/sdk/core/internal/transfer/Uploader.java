/*
 * Marker interface with no methods, implemented by UploadManager.
 */
package com.zallario.sdk.core.internal.transfer;

public interface Uploader {
}
