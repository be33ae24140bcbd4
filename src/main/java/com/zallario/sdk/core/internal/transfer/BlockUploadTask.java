/*
 * Runnable that sends one block as a part upload. The request carries the ids from baseParams, the
 * part number, the byte size and content, and an optional md5. A successful response must carry an
 * eTag, which is stored on the block for the complete request. The block ends in state 2 on
 * success or 0 on failure, an analytics event records the result, and manager.onBlockStateChange
 * is then called with the exception, or with null on success.
 */
package com.zallario.sdk.core.internal.transfer;

import com.media.upload.client.sdk.analytics.AnalyticsAgent;
import com.media.upload.client.sdk.analytics.ReportEvent;
import com.sdk.core.common.base.util.HttpResponse2;
import com.sdk.core.common.base.util.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class BlockUploadTask implements Runnable {
    final BlockManager manager;
    final UploadBlock block;

    public BlockUploadTask(BlockManager manager, UploadBlock block) {
        this.manager = manager;
        this.block = block;
    }

    private void uploadBlock() {

        // The block must still be in state 1, as set by performUpload, and the upload must be
        // UPLOADING. This check sits before the try, so returning here sends nothing, reports
        // nothing and skips onBlockStateChange; the block is left at 0 for a later performUpload
        // to resend.
        if (manager.upload.getStatus() != UploadStatus.UPLOADING
                || block.state != 1) {
            block.state = 0;
            return;
        }
        Logger.info("BlockManager", "doBlockUpload");
        long start = System.currentTimeMillis();
        String logId = null;
        boolean isUseHttps = false;
        UploadException exception = null;
        long end = 0;
        try {

            HashMap<String, Object> kv = manager.baseParams();

            // Part numbers are 1-based, as assigned by UploadBlock.split.
            kv.put("partNumber", block.partNumber);
            if (manager.upload.options.checkMd5) {
                String mD5 = manager.blockMd5(block);
                kv.put("md5", mD5);
            }
            // The first readBlock call loads and caches the content, so the second reuses it; size
            // is its byte length.
            kv.put("size", manager.readBlock(block).length);
            kv.put("content", manager.readBlock(block));
            HashMap<String, String> headers = manager.upload
                    .buildHeaders();
            headers.put(AnalyticsAgent.getSessionHeaderName(),
                    manager.sessionId);

            HttpResponse2 resp = ApiRequests.blockUpload(headers, kv,
                    manager.upload);

            end = System.currentTimeMillis();
            // A missing response is not treated as success: the else branch below creates a "no
            // response" exception.
            boolean success = true;
            if (resp != null) {

                String text = resp.getBodyText();
                isUseHttps = resp.bodyRead;
                logId = HttpResponse2.optJsonString(text,
                        "requestId");

                success = resp.isSuccess()
                        && this.parseUploadResponse(text);
                if (!success) {
                    exception = new UploadException(
                            resp.statusCode, text);
                }
            } else {
                exception = new UploadException("no response");
            }
            if (exception == null) {
                // Content is dropped at once to free memory, because a finished block's bytes are
                // not needed again for this upload.
                block.state = 2;
                block.content = null;
                String statusInfo = "success";
                Logger.info("BlockManager", "success");
                ReportEvent event = new ReportEvent("blockUpload");
                // Success reports 20500 and both failure paths report 20501, each with this
                // block's size.
                event.setResult(end - start,
                        20500, statusInfo,
                        start, manager.sessionId);
                event.setUploadInfo(manager.upload.namespace, logId,
                        isUseHttps, manager.upload.info.dir,
                        manager.upload.info.name, block.size);
                AnalyticsAgent.report(event);
            } else {
                block.state = 0;
                String statusInfo = "failed";
                Logger.error("BlockManager", statusInfo + ":"
                        + exception.toString());
                ReportEvent event = new ReportEvent("blockUpload");
                event.setResult(end - start,
                        20501, statusInfo, start,
                        manager.sessionId);
                event.setUploadInfo(manager.upload.namespace, logId,
                        isUseHttps, manager.upload.info.dir,
                        manager.upload.info.name, block.size);
                AnalyticsAgent.report(event);
            }
        } catch (Exception e) {
            Logger.error("BlockManager",
                    "doBlockUpload()  error: " + e.toString());
            exception = new UploadException(e.getMessage());
            Logger.logException(e);
            // A thrown exception also leaves the block at state 0, so onBlockStateChange marks the
            // upload failed.
            block.state = 0;
            Logger.error("BlockManager", "failed" + ":"
                    + exception.toString());
            ReportEvent event = new ReportEvent("blockUpload");
            event.setResult(end - start,
                    20501, "failed", start,
                    manager.sessionId);
            event.setUploadInfo(manager.upload.namespace, logId,
                    isUseHttps, manager.upload.info.dir,
                    manager.upload.info.name, block.size);
            AnalyticsAgent.report(event);
        } finally {
            // Runs after the success, failure and exception paths alike, so the manager always
            // learns the outcome; a null exception means success.
            manager.onBlockStateChange(this, exception);
        }
    }

    /**
     * The eTag is required; without it the part counts as failed.
     */
    private boolean parseUploadResponse(String resp) {

        try {
            JSONObject json = new JSONObject(resp);
            block.eTag = json.getString("eTag");
            return true;
        } catch (JSONException ex) {
            Logger.error("BlockManager",
                    "parseInitResult error:" + ex.getMessage());
            Logger.logException(ex);
        }
        return false;
    }

    @Override
    public final void run() {
        this.uploadBlock();
    }

}
