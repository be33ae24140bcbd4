// Stands in for the iFlytek speech SDK's SpeechEvaluator (com.iflytek.cloud; not served). There is
// no evaluation engine on this device: each start answers, on the main thread, with
// ERROR_COMPONENT_NOT_INSTALLED through the listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechEvaluator {

    final HashMap<String, String> params = new HashMap<String, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean evaluating;
    private int session;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) {
            listener.onInit(0);
        }
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startEvaluating(String text, String extraParams, final EvaluatorListener listener) {
        evaluating = true;
        final int started = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A stop or cancel since this start ends the session without an answer.
                if (started != session || !evaluating) {
                    return;
                }
                evaluating = false;
                if (listener != null) {
                    listener.onError(new SpeechError(SpeechError.ERROR_COMPONENT_NOT_INSTALLED,
                            "未安装语音组件"));
                }
            }
        });
        return 0;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        evaluating = false;
    }

    public void cancel() {
        evaluating = false;
        session++;
    }
}
