/*
 * Immutable holder for the server's answer after an upload. It records where the file landed (url,
 * dir, name, uri), the request id, the MIME type, an image flag, the modification time, the size
 * as an int and the three raw bodies. The constructor is package-private, so only code in this
 * package can create one.
 */
package com.zallario.sdk.core.internal.transfer;

/**
 * 上传完成后服务器返回的结果
 */
public final class Reply {
    public final String url, dir, name, requestId, uri, mimeType;
    public final boolean isImage;
    public final long fileModified;
    public final int fileSize;
    public final String returnBody, customBody, body;

    Reply(String url, String dir, String name, String requestId, String uri, String mimeType,
          boolean isImage, long fileModified, int fileSize, String returnBody, String customBody, String body) {
        this.url = url;
        this.dir = dir;
        this.name = name;
        this.requestId = requestId;
        this.uri = uri;
        this.mimeType = mimeType;
        this.isImage = isImage;
        this.fileModified = fileModified;
        this.fileSize = fileSize;
        this.returnBody = returnBody;
        this.customBody = customBody;
        this.body = body;
    }
}
