// Stands in for the iFlytek speech SDK's EvaluatorResult (com.iflytek.cloud; not served).
package com.iflytek.cloud;

public class EvaluatorResult {

    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
