/*
 * Drives a chunked upload of one UploadTask's file. The file is mapped into memory and the first
 * block goes out in an init request that returns the upload id, record id and that block's eTag.
 * Each other unfinished block is handed to a BlockUploadTask on upload.manager. Once every block
 * is in state 2, a complete request lists each part's eTag and number. Block states are shared
 * with the worker tasks, and onBlockStateChange and doBlockComplete synchronize on this manager so
 * completion and failure handling do not interleave. Every network step reports a ReportEvent with
 * its timing and the session id captured at construction.
 */
package com.zallario.sdk.core.internal.transfer;

import android.text.TextUtils;

import com.media.upload.client.sdk.analytics.AnalyticsAgent;
import com.media.upload.client.sdk.analytics.ReportEvent;
import com.sdk.core.common.base.util.FileMaps;
import com.sdk.core.common.base.util.HttpResponse2;
import com.sdk.core.common.base.util.Logger;
import com.sdk.core.common.base.util.Md5Util;
import com.sdk.core.common.base.util.PayloadEncoder;

import java.nio.MappedByteBuffer;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BlockManager {
    final UploadTask upload;
    final MappedByteBuffer fileBuffer;
    final String sessionId;

    public BlockManager(UploadTask upload) {
        this.upload = upload;
        // The file is mapped once, and readBlock slices each block out of this buffer by offset
        // and size.
        this.fileBuffer = FileMaps.map(upload.getFile());
        // Captured once so every header and analytics event of this upload carries the same
        // session id.
        this.sessionId = AnalyticsAgent.getSessionId();
    }

    /**
     * Drops the cached bytes of every block to free memory; readBlock reloads them from the mapped
     * buffer if they are needed again.
     */
    public final void releaseBlockData() {

        for (UploadBlock b : upload.blocks) {
            if (b != null) {
                b.content = null;
            }
        }
    }

    /**
     * 块状态回调
     *
     * @param task
     * @param ex
     *            null or exception
     */
    final synchronized void onBlockStateChange(BlockUploadTask task,
            UploadException ex) {
        // Results that arrive after the upload has left UPLOADING (for example PAUSE or CANCEL)
        // are ignored, so a late worker cannot start completion or raise another error.
        if (upload.getStatus() != UploadStatus.UPLOADING) {
            Logger.warn("BlockManager",
                    "onBlockStateChange   UploaState:"
                            + upload.getStatus());
            return;
        }
        // Only used for the log line below.
        boolean allSuccess = task.block.state == 2;
        Logger.info("BlockManager", "onBlockStateChange success:"
                + allSuccess);
        switch (task.block.state) {
            case 2:
                // Progress is reported as the end of this block, not a running sum: a block at
                // offset 4 MiB with size 4 MiB reports 8 MiB of the total.
                upload.onProgress(task.block.offset + task.block.size, upload.getSize());
                // Returns early unless this was the last unfinished block.
                doBlockComplete();
                break;
            case 0:
                // Every block not yet in state 2, including the failed one, is marked 3. Queued
                // tasks then refuse to send, because they require state 1. A later performUpload
                // resends these blocks, because it dispatches any block that is in neither state 1
                // nor state 2.
                for (UploadBlock b : upload.blocks) {
                    if (b != null && b.state != 2) {
                        b.state = 3;
                    }

                }
                upload.handleError(ex, false);

                break;
            default:
                break;
        }
    }

    /**
     * The three keys are required. A missing key or malformed JSON returns false, and any fields
     * set before the failing key stay set.
     */
    final boolean parseInitResponse(String resp, UploadBlock block) {

        try {
            JSONObject json = new JSONObject(resp);
            upload.setUploadId(json.getString("uploadId"));
            upload.setId(json.getString("id"));
            block.eTag = json.getString("eTag");

            return true;
        } catch (JSONException ex) {
            Logger.error("BlockManager",
                    "parseBlockInit error:" + ex.getMessage());
            Logger.logException(ex);
        }
        return false;
    }

    /**
     * Content is loaded lazily and cached on the block. If the read fails, the old value (null or
     * empty) is returned, so callers must handle null.
     */
    final byte[] readBlock(UploadBlock block) {

        if (block.content == null || block.content.length == 0) {
            try {

                block.content = FileMaps.read(
                        fileBuffer, (int) block.offset,
                        (int) block.size);
            } catch (Exception e) {
                Logger.error("BlockManager", " getBytes:"
                        + e.toString());
                Logger.logException(e);
            }
        }
        return block.content;
    }

    /**
     * The md5 is cached on the block. If no content can be read, the existing empty or null value
     * is returned unchanged.
     */
    final String blockMd5(UploadBlock block) {

        if (!TextUtils.isEmpty(block.md5)) {
            return block.md5;
        }

        if (this.readBlock(block) != null) {
            block.md5 = Md5Util.hashBytes(block.content);

        }
        return block.md5;
    }

    final void performUpload() {
        Logger.info("BlockManager", "start performUpload  ");
        // The init request must succeed first, because baseParams needs the ids it sets; on
        // failure doBlockInit2 has already reported the error.
        if (!doBlockInit2()) {
            return;
        }

        boolean complete = true;
        for (UploadBlock block : upload.blocks) {
            if (block == null) {
                continue;
            }
            if (block.state == 2) {
                continue;
            }
            complete = false;
            // Blocks already in state 1 are in flight and are not submitted twice. Example: with
            // three blocks, block 0 done by init and blocks 1 and 2 in state 0, both are set to 1
            // and dispatched, and complete stays false.
            if (block.state != 1) {
                block.state = 1;
                upload.manager.execute(new BlockUploadTask(this,
                        block));
            }
        }

        // Reached when every block was already finished, such as a single-block file whose only
        // block went out with the init request.
        if (complete) {
            doBlockComplete();
        }
    }

    final boolean doBlockInit2() {
        // The first block carries its content in the init request. If it is already in state 2 (a
        // resumed upload), init is skipped.
        UploadBlock b = upload.blocks[0];
        if (b.state == 2) {
            return true;
        }

        long start = System.currentTimeMillis();
        String logId = null;
        boolean isUseHttps = false;
        UploadException exception = null;
        boolean isDone = false;
        long end = 0;
        try {

            HashMap<String, String> headers = upload.buildHeaders();
            headers.put(AnalyticsAgent.getSessionHeaderName(),
                    this.sessionId);
            HttpResponse2 resp = ApiRequests.blockInit(headers,
                    upload.buildParams(this.readBlock(b)), upload);

            end = System.currentTimeMillis();
            // A null response leaves exception null and isDone false, so the finally block takes
            // the failed branch.
            if (resp != null) {
                String text = resp.getBodyText();

                isUseHttps = resp.bodyRead;
                logId = HttpResponse2.optJsonString(text,
                        "requestId");
                boolean success = resp.isSuccess();
                if (success) {
                    success = this.parseInitResponse(text, b);
                }
                if (success) {
                    isDone = true;
                    b.state = 2;
                } else {
                    exception = new UploadException(
                            resp.statusCode, text);
                }
            }

        } catch (Exception e) {
            Logger.error("BlockManager",
                    "doBlockInit()  error: " + e.toString());
            exception = new UploadException(e.getMessage());
            Logger.logException(e);
        } finally {
            int statusCode = isDone ? 20400 : 20401;
            String statusName;
            // Cancel overrides even a successful response: isDone is forced false, the event
            // reports 20499, and performUpload stops. Otherwise success reports 20400 and failure
            // reports 20401.
            if (upload.getStatus() == UploadStatus.CANCEL) {
                statusName = "cancel";
                Logger.info("BlockManager", statusName);
                statusCode = 20499;
                isDone = false;
            } else if (isDone) {
                statusName = "success";
                upload.onProgress(b.offset + b.size, upload.getSize());
                Logger.info("BlockManager", statusName);
            } else {

                upload.handleError(exception, true);
                statusName = "failed";
                Logger.info("BlockManager", statusName);
            }

            ReportEvent event = new ReportEvent("blockInit");
            event.setResult(end - start, statusCode, statusName,
                    start, this.sessionId);
            event.setUploadInfo(upload.namespace, logId,
                    isUseHttps, upload.info.dir,
                    upload.info.name, b.size);
            AnalyticsAgent.report(event);
        }
        return isDone;
    }

    /**
     * Called by performUpload and after each successful block. The all-blocks check means only the
     * call that sees every block in state 2 goes on.
     */
    final synchronized void doBlockComplete() {
        if (upload.getStatus() == UploadStatus.PAUSE) {
            return;
        }
        for (UploadBlock block : upload.blocks) {
            if (block == null) {
                continue;
            }
            if (block.state != 2) {
                return;
            }
        }
        // When the status is already SUCCESS, it only calls onUploadComplete and sends no request.
        if (upload.getStatus() == UploadStatus.SUCCESS) {
            upload.onUploadComplete();
            return;
        }

        long start = System.currentTimeMillis();
        String requestId = null;
        boolean isUseHttps = false;
        boolean isDone = false;
        UploadException exception = null;
        long end = 0;
        try {
            JSONArray json = new JSONArray();
            // One entry per block in array order, with the part number sent as a string; the whole
            // list is then passed through PayloadEncoder and stored under "parts".
            for (int i = 0; i < upload.blocks.length; i++) {
                UploadBlock b = upload.blocks[i];
                JSONObject jo = new JSONObject();
                jo.put("eTag", b.eTag);
                jo.put("partNumber", String.valueOf(b.partNumber));
                json.put(jo);
            }
            HashMap<String, Object> params = this.baseParams();
            params.put("parts", PayloadEncoder.encode(json.toString()));

            // The whole-file md5 is sent only when checkMd5 is set.
            if (upload.options.checkMd5) {
                String fileMD5 = upload.getMd5();
                params.put("md5", fileMD5);
            }
            HashMap<String, String> headers = upload.buildHeaders();
            headers.put(AnalyticsAgent.getSessionHeaderName(),
                    this.sessionId);
            HttpResponse2 resp = ApiRequests.blockComplete(headers, params);

            end = System.currentTimeMillis();
            boolean success = false;
            if (resp != null) {
                String text = resp.getBodyText();
                isUseHttps = resp.bodyRead;
                requestId = HttpResponse2.optJsonString(text,
                        "requestId");
                // Both HTTP success and a successful parseUploadResult are needed.
                success = resp.isSuccess()
                        && upload.parseUploadResult(text);

                if (!success) {
                    exception = new UploadException(resp.statusCode, text);
                }
            }
            isDone = success;

        } catch (Exception e) {
            Logger.error("BlockManager", " doBlockComplete  errror: "
                    + e.toString());
            exception = new UploadException(e.getMessage());
        } finally {
            String statusName;
            int statusCode = isDone ? 20700 : 20701;
            // On cancel no callback is made: 20799 is reported, while success reports 20700 and
            // failure 20701.
            if (upload.getStatus() == UploadStatus.CANCEL) {
                statusName = "BlockComplete cancel";
                statusCode = 20799;
                Logger.info("BlockManager", "BlockComplete cancel");
            } else if (isDone) {
                statusName = "success";
                upload.onUploadComplete();
                Logger.info("BlockManager", statusName);
            } else {

                upload.handleError(exception, false);
                statusName = "failed";
                Logger.info("BlockManager", statusName);
            }
            long size = 0;
            // The reported size is the in-memory data's length when data is present, otherwise the
            // file's length.
            if (upload.data == null) {
                size = upload.file.length();
            } else {
                size = upload.data.length;
            }
            ReportEvent event = new ReportEvent("blockComplete");
            event.setResult(end - start, statusCode, statusName,
                    start, this.sessionId);
            event.setUploadInfo(upload.namespace, requestId,
                    isUseHttps, upload.info.dir,
                    upload.info.name, Long.valueOf(size));
            AnalyticsAgent.report(event);
        }
    }

    /**
     * Returns the ids stored by parseInitResponse, which every part and complete request must
     * carry.
     */
    final HashMap<String, Object> baseParams() {
        HashMap<String, Object> kv = new HashMap<String, Object>();
        kv.put("uploadId", upload.getUploadId());
        kv.put("id", upload.getId());
        return kv;
    }
}
