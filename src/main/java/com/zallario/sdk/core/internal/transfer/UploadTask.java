/*
 * Runs one upload as a Runnable: run validates the task and settles authorization, then either
 * sends a single form request (for in-memory data, or a file no larger than one slice) or hands a
 * sliced file to BlockManager. Every path ends in onUploadComplete or handleError, which update
 * status, release resources and post callbacks through CallbackDispatcher; handleError may instead
 * requeue the task on the engine. Form uploads also send an analytics ReportEvent. The request
 * info, form parameters and encoded policy are built lazily and cached on the task, so retries
 * reuse them.
 */
package com.zallario.sdk.core.internal.transfer;

import android.text.TextUtils;

import com.media.upload.client.sdk.AppConfig;
import com.media.upload.client.sdk.analytics.AnalyticsAgent;
import com.media.upload.client.sdk.analytics.ReportEvent;
import com.media.upload.client.sdk.util.CallbackDispatcher;
import com.sdk.core.common.base.util.HttpResponse2;
import com.sdk.core.common.base.util.Logger;
import com.sdk.core.common.base.util.Md5Util;
import com.sdk.core.common.base.util.PayloadEncoder;
import com.sdk.core.common.base.util.ProgressCallback;
import com.sdk.core.common.base.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadTask extends UploadTaskData implements ProgressSource, ProgressCallback, Runnable {
    UploadRequest info;
    BlockManager uploadRunner;
    HashMap<String, Object> formParams;

    final UploadEngine manager;
    final RecordTask heartbeat;
    UploadListener callback;

    /**
     * Keeps the heartbeat from being started more than once across requeued runs.
     */
    private final AtomicBoolean tokenStarted = new AtomicBoolean(false);
    /**
     * Cached credentials: authToken holds either the endpoint string or a generated token, and
     * encodedPolicy holds the signed request info, filled on first use.
     */
    String authToken = null;
    String encodedPolicy = null;

    /**
     * Builds a file upload under a fresh random task ID; the delegated constructor registers the
     * task with the engine before file, namespace and options are assigned.
     */
    public UploadTask(String namespace, UploadEngine engine, File path, UploadOptions options,
                      UploadListener listener, String endpoint) {
        this(StringUtils.randomId(), engine, listener, endpoint);
        this.file = path;
        this.namespace = namespace;
        this.options = options;
    }

    /**
     * Starts in UPLOADING with upload type 0 and registers itself in engine.tasks under taskId;
     * cleanup removes it again.
     */
    public UploadTask(String taskId, UploadEngine engine, UploadListener listener, String endpoint) {
        this.manager = engine;
        this.taskId = taskId;
        this.callback = listener;
        this.endpoint = endpoint;
        status = UploadStatus.UPLOADING;
        uploadType = 0;
        this.heartbeat = new RecordTask(this);
        engine.tasks.put(taskId, this);
    }


    /**
     * Returns name unchanged when it is non-empty; otherwise strips the last extension from the
     * file name, so video.final.mp4 gives video.final and README stays README.
     */
    private String resolveName(File source, String name) {
        if (TextUtils.isEmpty(name)) {
            String fileName = source.getName();
            int dotIndex = fileName.lastIndexOf('.');
            if (dotIndex != -1) {
                name = fileName.substring(0, dotIndex);
            } else {
                name = fileName;
            }
        }

        return name;
    }

    /**
     * Builds the request info only once: upload type 1 uses dataName as the dir; other types use
     * the builder's dir, falling back to the file name via resolveName.
     */
    private void prepareUploader() {
        if (this.info == null) {
            UploadRequestBuilder builder = options.builder.requestBuilder;
            builder.setDir(uploadType == 1 ? dataName : this.resolveName(this.file, builder.getDir()));
            builder.setNamespace(namespace);
            this.info = builder.build();
        }

    }

    private void performUpload() {
        Logger.info("UploadTaskImpl", "performUpload");
        if (this.namespace == null && this.authToken != null) {
            this.namespace = PayloadEncoder.decodeNamespace(this.authToken);
        }

        // upload type 1 sends in-memory data in a single form request
        if (this.uploadType == 1) {
            this.uploadByForm();
        } else {
            // Only uploads other than type 1 start the heartbeat, and only when recordEnabled is
            // set.
            if (this.options.recordEnabled && this.tokenStarted.compareAndSet(false, true)) {
                this.heartbeat.start();
            }

            if (this.isMultipart()) {
                // The blocks and the BlockManager stay on the task, so a requeued run continues
                // with the same split instead of splitting again.
                if (this.blocks == null) {
                    this.blocks = UploadBlock.split(this.getFile(), this.getSliceSize());
                }

                if (this.uploadRunner == null) {
                    this.uploadRunner = new BlockManager(this);
                }

                this.uploadRunner.performUpload();
            } else {
                this.uploadByForm();
            }
        }

    }

    /**
     * Slicing happens only when the size strictly exceeds one slice: with a 4 MB slice, a 4 MB
     * file goes by form and a 5 MB file goes in blocks.
     */
    private boolean isMultipart() {
        return this.getSliceSize() < this.getSize();
    }

    /**
     * Sends the whole payload in one timed request tagged with a fresh session ID header; success
     * needs both a successful HTTP response and a body that parses into a reply.
     */
    private void uploadByForm() {
        Logger.info("UploadTaskImpl", "start formUploader  ");
        UploadException error = null;
        String sessionId = AnalyticsAgent.getSessionId();
        long startTime = System.currentTimeMillis();
        boolean isMultipart = false;
        long endTime = 0L;
        String requestId = null;
        try {
            byte[] content = 1 == this.uploadType ? this.data : null;
            HashMap<String, Object> params = content == null ? this.buildParamsWithoutContent() : this.buildParams(content);
            HashMap<String, String> headers = this.buildHeaders();
            headers.put(AnalyticsAgent.getSessionHeaderName(), sessionId);
            HttpResponse2 response = ApiRequests.upload(headers, params, this);
            endTime = System.currentTimeMillis();
            if (response != null) {
                String body = response.getBodyText();
                isMultipart = response.bodyRead;
                requestId = HttpResponse2.optJsonString(body, "requestId");
                boolean isSuccess = response.isSuccess();
                boolean parsed = isSuccess && this.parseUploadResult(body);
                if (!parsed) {
                    error = new UploadException(response.statusCode, body);
                }
            }
        } catch (Exception e) {
            error = new UploadException(e.getMessage());
            Logger.exception(e);
        } finally {
            if (error == null) {
                this.onUploadComplete();
            } else {
                this.handleError(error, true);
            }

            String message = error == null ? "success" : "failed";
            int code = error == null ? 20300 : 20301;
            long uploadSize = data == null ? file.length() : data.length;
            ReportEvent event = new ReportEvent("upload");
            event.setResult(endTime - startTime, code, message, startTime, sessionId);
            event.setUploadInfo(namespace, requestId, isMultipart, info.dir, info.name, uploadSize);
            AnalyticsAgent.report(event);
        }

    }

    private void cleanup() {
        this.heartbeat.cancel();
        this.manager.tasks.remove(this.taskId);
        if (this.uploadRunner != null) {
            this.uploadRunner.releaseBlockData();
        }

    }


    /**
     * Chooses credentials in priority order: a non-empty endpoint is always used as the token;
     * otherwise an existing token is kept; otherwise the engine's nameGenerator makes one, and an
     * empty result fails the task; with no generator, TokenManager.ensureToken decides. Returning
     * false stops run before any upload.
     */
    private boolean ensureAuthorization() {
        boolean authorized = true;
        if (!StringUtils.isEmpty(this.endpoint)) {
            this.authToken = this.endpoint;
        } else if (StringUtils.isEmpty(this.authToken)) {
            if (this.manager.nameGenerator != null) {
                this.authToken = this.manager.nameGenerator.generate(this.info);
                if (TextUtils.isEmpty(this.authToken)) {
                    this.handleErrorMessage(" generateToken cannot be empty", true);
                    authorized = false;
                }
            } else {
                authorized = TokenManager.ensureToken(this);
            }
        }

        return authorized;
    }

    /**
     * With a token present this sends a plain Authorization header; otherwise it sends the
     * session-ID and encoded-policy headers.
     */
    public final HashMap<String, String> buildHeaders() {
        return !StringUtils.isEmpty(this.authToken) ? buildAuthHeader() : buildPolicyHeaders();
    }

    public final HashMap<String, Object> buildParamsWithoutContent() {
        return buildParams((byte[]) null);
    }

    /**
     * Built once and cached in formParams, so the content argument matters only on the first call;
     * later calls return that first map even when given different bytes.
     */
    public final HashMap<String, Object> buildParams(byte[] content) {
        if (this.formParams == null) {
            this.formParams = new HashMap();
            if (!StringUtils.isEmpty(this.info.dir)) {
                this.formParams.put("dir", this.info.dir);
            }

            this.formParams.put("name", this.info.name);
            // Null or empty content falls back to the task's file for md5, size and content.
            boolean hasContent = content != null && content.length > 0;
            if (this.options.checkMd5) {
                this.formParams.put("md5", hasContent ? Md5Util.hashBytes(content) : this.getMd5());
            }

            this.formParams.put("size", hasContent ? (long) content.length : this.file.length());
            this.formParams.put("content", hasContent ? content : this.file);
            Iterator iterator;
            Map.Entry entry;
            // Metadata and variables are flattened with prefixes, so a metas entry author=x
            // becomes meta-author=x; a key already in the map is overwritten.
            if (this.options.metas != null) {
                iterator = this.options.metas.entrySet().iterator();

                while (iterator.hasNext()) {
                    entry = (Map.Entry) iterator.next();
                    this.formParams.put("meta-" + (String) entry.getKey(), entry.getValue());
                }
            }

            if (this.options.vars != null) {
                iterator = this.options.vars.entrySet().iterator();

                while (iterator.hasNext()) {
                    entry = (Map.Entry) iterator.next();
                    this.formParams.put("var-" + (String) entry.getKey(), entry.getValue());
                }
            }
        }

        return this.formParams;
    }

    private HashMap<String, String> buildAuthHeader() {
        HashMap<String, String> headers = new HashMap();
        headers.put("Authorization", this.authToken);
        return headers;
    }

    /**
     * Authorization is UPLOAD_SID_TAE, a space, then the encoded session ID that TokenManager
     * holds for this namespace; encodedPolicy is added only when signing gives a non-empty value.
     */
    private HashMap<String, String> buildPolicyHeaders() {
        HashMap<String, String> headers = new HashMap();
        StringBuilder authBuilder = new StringBuilder();
        authBuilder.append("UPLOAD_SID_TAE");
        authBuilder.append(" ");
        authBuilder.append(PayloadEncoder.encode(TokenManager.get(this.namespace).sessionId));
        headers.put("Authorization", authBuilder.toString());
        String policy = this.getEncodedPolicy();
        if (!StringUtils.isEmpty(policy)) {
            headers.put("encodedPolicy", policy);
        }
        return headers;
    }

    /**
     * Reports full progress (size of size) before switching to SUCCESS and cleaning up, and only
     * then posts FinishTask, so listeners see completion of the bytes before the finish callback.
     */
    public final void onUploadComplete() {
        Logger.info("UploadTaskImpl", " onUploadComplete  ");
        long size = this.getSize();
        this.setOffset(size);
        this.onProgress(size, size);
        this.setStatus(UploadStatus.SUCCESS);
        this.cleanup();
        CallbackDispatcher.dispatch(new FinishTask(this));
    }

    /**
     * A null exception becomes UploadException.UNKNOWN. If the task may retry and the exception
     * allows it, the task is requeued with no callback; otherwise status becomes FAIL, resources
     * are released when release is true, and ResultTask carries the error to the listener.
     */
    public final void handleError(UploadException exception, boolean release) {
        if (exception == null) {
            exception = UploadException.UNKNOWN;
        }

        if (this.canRetry() && exception.shouldRetry(this)) {
            this.requeue();
        } else {
            Logger.error("UploadTaskImpl", "onUploadFailed :" + exception.toString());
            this.setStatus(UploadStatus.FAIL);
            if (release) {
                this.cleanup();
            }

            CallbackDispatcher.dispatch(new ResultTask(this, exception));
        }

    }

    /**
     * dir, name, url and uri are required, so a missing one or a malformed body returns false; the
     * other fields default to null, false or 0. The Reply keeps the raw body and is passed to
     * setProgress.
     */
    public final boolean parseUploadResult(String body) {
        boolean parsed;
        try {
            JSONObject json = new JSONObject(body);
            String u_dir = json.getString("dir");
            String u_name = json.getString("name");
            String u_url = json.getString("url");
            String u_reqId = json.optString("requestId", (String) null);
            String u_uri = json.getString("uri");
            String u_mimeType = json.optString("mimeType", (String) null);
            boolean u_isImage = json.optBoolean("isImage", false);
            long u_fileMTime = json.optLong("fileModified", 0L);
            int u_fileSize = json.optInt("fileSize", 0);
            String u_returnBody = json.optString("returnBody", (String) null);
            String u_customBody = json.optString("customBody", (String) null);
            Reply reply = new Reply(u_url, u_dir, u_name, u_reqId, u_uri, u_mimeType, u_isImage, u_fileMTime, u_fileSize, u_returnBody, u_customBody, body);
            this.setProgress(reply);
            parsed = true;
        } catch (JSONException e) {
            Logger.exception(e);
            Logger.error("UploadTaskImpl", "parseUploadFileResult---e:" + e.getMessage());
            parsed = false;
        }

        return parsed;
    }

    public final void handleErrorMessage(String message, boolean release) {
        UploadException error = new UploadException(message);
        this.handleError(error, release);
    }

    /**
     * Builds the request info if needed, resets status to UPLOADING and resubmits this Runnable to
     * the engine.
     */
    public final void requeue() {
        this.prepareUploader();
        this.setStatus(UploadStatus.UPLOADING);
        this.manager.execute(this);
    }

    /**
     * Clamps blockSize to the range from minBlockSize to maxBlockSize, applying the minimum last
     * so it wins if the bounds cross: with bounds of 100 KB and 4 MB, a 10 MB blockSize gives 4 MB
     * and a 10 KB one gives 100 KB.
     */
    public final int getSliceSize() {
        int blockSize = this.options.blockSize;
        int min = Math.min(blockSize, AppConfig.maxBlockSize);
        int max = Math.max(min, AppConfig.minBlockSize);
        return max;
    }

    /**
     * Signs the request info on first use and caches the result; a non-empty cached policy is
     * never recomputed, and info must already be built.
     */
    final String getEncodedPolicy() {
        if (StringUtils.isEmpty(this.encodedPolicy)) {
            this.encodedPolicy = this.info.sign();
        }

        return this.encodedPolicy;
    }

    public final void onProgress(long uploaded, long total) {
        CallbackDispatcher.dispatch(new OffsetTask(this, total, uploaded));
    }

    @Override
    public final void run() {
        try {
            // A failed validation returns here with no status change or callback from this method.
            if (!RequestValidator.validate(this)) {
                return;
            }
            if (ensureAuthorization()) {
                performUpload();
            }

        }catch (Throwable throwable){
            // Any throwable from validation, authorization or upload, unchecked ones included,
            // goes to handleError, which may retry and otherwise releases the task's resources.
            Logger.error("UploadTaskImpl", "performUpload  error:" + throwable.toString());
            Logger.exception(throwable);
            this.handleError(new UploadException(throwable.toString()), true);
        }

    }
}
