// Stands in for the iFlytek speech SDK's SpeechUtility (com.iflytek.cloud; not served): keeps the
// app's init parameters; there is no engine to start.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
