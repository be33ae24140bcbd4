// Stands in for the iFlytek speech SDK's SpeechError (com.iflytek.cloud; not served).
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** ErrorCode.ERROR_COMPONENT_NOT_INSTALLED: no speech engine on this device. */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
