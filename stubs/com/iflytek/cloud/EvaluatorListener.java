// Stands in for the iFlytek speech SDK's EvaluatorListener (com.iflytek.cloud; not served).
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onResult(EvaluatorResult result, boolean isLast);

    void onVolumeChanged(int volume, byte[] data);
}
