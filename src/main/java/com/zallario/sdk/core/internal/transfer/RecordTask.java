/*
 * Persists a task's upload parameters as a JSON string in the engine's byte-array cache, keyed by
 * the task's token. Once the task has blocks, the block list, upload id and id are added as well.
 * cancel deletes the entry. The parameter object is built once and reused, so each start call
 * rewrites the same object with the latest block state.
 */
package com.zallario.sdk.core.internal.transfer;

import org.json.JSONException;
import org.json.JSONObject;

import com.sdk.core.common.base.util.Logger;
import com.sdk.core.common.base.util.ResultCache;
import com.sdk.core.common.base.util.StringUtils;

final class RecordTask {
    private final UploadTask task;

    private final ResultCache<byte[]> uploader;
    private JSONObject params;

    RecordTask(UploadTask task) {
        this.task = task;
        this.uploader = task.manager.cache;
    }

    private JSONObject buildParams() throws JSONException {
        // Built on the first start call and returned as is afterwards, so values taken from the
        // task and its options here reflect that first call.
        if (params == null) {
            params = new JSONObject();
            //必填项
            params.put("filePath", task.file.getAbsolutePath());
            params.put("blockSize", task.getSliceSize());
            params.put("namespace", task.namespace);


            //选填项
            if (task.options.checkMd5) {
                params.put("checkMd5sum", task.options.checkMd5);
            }
            if (!StringUtils.isEmpty(task.options.prefix)) {
                params.put("RecorderManager", task.options.prefix);
            }
            if (task.options.metas != null && !task.options.metas.isEmpty()) {
                params.put("meta-", new JSONObject(task.options.metas).toString());
            }
            if (task.options.vars != null && !task.options.vars.isEmpty()) {
                params.put("var-", new JSONObject(task.options.vars).toString());
            }
            params.put("akToken", task.authToken);
            params.put("sidPolicy", task.getEncodedPolicy());
        }
        return params;
    }

    /**
     * Does nothing unless recording is enabled in the options. Any exception while building or
     * storing the JSON is logged and swallowed, so recording never throws into the upload.
     */
    synchronized final void start() {
        if (!task.options.recordEnabled) {
            return;
        }
        try {
            Logger.debug("RecorderManager", "start  recordTask");
            JSONObject params = buildParams();
            //实时更新上传任务信息保存到本地
            if (task.blocks != null) {
                UploadBlock.putBlocks(params, task.blocks);
                params.put("uploadId", task.uploadId);
                params.put("id", task.id);
            }
            final String recorderKey = task.getToken();
            uploader.put(recorderKey, params.toString().getBytes());
        } catch (Exception e){
            Logger.error(e);
        }
    }

    final void cancel(){
        final String reportKey = task.getToken();
        uploader.remove(reportKey);
    }
}
