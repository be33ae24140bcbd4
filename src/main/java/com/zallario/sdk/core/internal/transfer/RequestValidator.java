/*
 * Checks a task before upload and reports the first failed check to the task through
 * handleErrorMessage. The network is checked first, then the block size. After that, a first
 * attempt checks the file and a retry checks the in-memory data array.
 */
package com.zallario.sdk.core.internal.transfer;

import com.sdk.core.common.base.util.FileMaps;
import com.sdk.core.common.base.util.NetworkMonitor;

/**
 * 参数检验器
 */
final class RequestValidator {

    public static boolean validate(UploadTask task) {
        // Because && short-circuits, a failed network check skips the block size check, so at most
        // one error is reported.
        boolean valid = checkNetwork(task) && checkBlockSize(task);
        if (valid) {
            valid = task.retryCount == 0 ? checkFile(task) : checkData(task);
        }
        return valid;
    }


    /**
     * 检测上传数据是否为空
     */
    private static boolean checkData(UploadTask task) {
        boolean valid = true;
        if (task.data == null || task.data.length == 0) {
            task.handleErrorMessage("data cannot be empty", true);
            valid = false;

        }
        return valid;
    }

    private static boolean checkNetwork(UploadTask task) {
        boolean valid = false;
        if (!NetworkMonitor.isConnected()) {
            task.handleErrorMessage(" network is not connected", false);
        } else {
            valid = true;
        }
        return valid;
    }

    private static boolean checkFile(UploadTask task) {
        boolean valid = true;
        if (FileMaps.isInvalid(task.getFile())) {
            task.handleErrorMessage("file is not exists or is not file or is empty", true);
            valid = false;
        }
        return valid;
    }

    private static boolean checkBlockSize(UploadTask task) {
        boolean valid = true;
        // A block size of exactly 100 passes, while 99 fails.
        if (task.options.blockSize < 100) {
            task.handleErrorMessage(" options blockSize cannot be <= 100 ", true);
            valid = false;
        }
        return valid;
    }
}
