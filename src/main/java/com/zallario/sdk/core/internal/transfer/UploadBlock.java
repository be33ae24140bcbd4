/*
 * Describes one part of a chunked upload: its byte range, 1-based part number, server eTag, cached
 * content and md5, and a state that BlockManager and BlockUploadTask set to 0, 1, 2 or 3. split
 * cuts a file into parts, and putBlocks writes each part's range, eTag, part number and state into
 * JSON, leaving out content and md5.
 */
package com.zallario.sdk.core.internal.transfer;

import com.sdk.core.common.base.util.Logger;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UploadBlock {
    int state = 0;
    long offset;
    long size;
    String eTag;
    int partNumber;
    byte[] content;
    String md5; // 分块md5

    private static JSONObject toJson(UploadBlock b) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("offset", b.offset);
        json.put("size", b.size);
        json.put("eTag", b.eTag);
        json.put("partNumber", b.partNumber);
        json.put("state", b.state);
        return json;
    }

    /**
     * A null or empty array adds no "Blocks" key, and any exception is only logged, leaving the
     * key unset.
     */
    static void putBlocks(JSONObject json, UploadBlock[] blocks) {
        if (blocks == null || blocks.length == 0) {
            return;
        }
        try {
            JSONArray jrs = new JSONArray();
            for (UploadBlock b : blocks) {
                jrs.put(UploadBlock.toJson(b));
            }
            json.put("Blocks", jrs);
        } catch (Exception ex) {
            Logger.error("tag", "Exception--:getJsonStr(...):"
                    + ex.toString());
        }
    }

    static UploadBlock[] split(File file, long blockSize) {
        UploadBlock[] rr = null;
        try {
            long fileSize = file.length();
            // Example: a 10 MiB file with 4 MiB blocks gives 2 full blocks plus a remainder, so 3
            // blocks at offsets 0, 4 and 8 MiB with sizes 4, 4 and 2 MiB and parts 1 to 3. An
            // empty file yields an empty array, and a zero blockSize throws ArithmeticException,
            // which returns null.
            int blockCount = (int) (fileSize / blockSize);
            if (fileSize % blockSize != 0) {
                blockCount++;
            }

            rr = new UploadBlock[blockCount];
            for (int i = 0; i < blockCount; i++) {
                long offset = i * blockSize;
                long size = i == blockCount - 1 ? fileSize - i * blockSize
                        : blockSize;
                UploadBlock b = new UploadBlock();
                b.offset = offset;
                b.size = size;
                b.partNumber = i + 1;
                rr[i] = b;
            }
        } catch (Exception e) {
            Logger.error("tag", "getBlocks  error:" + e.toString());
            Logger.logException(e);
            return null;
        }
        return rr;
    }

}
