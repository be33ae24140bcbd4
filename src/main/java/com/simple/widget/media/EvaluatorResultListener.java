/*
 * Translates speech-evaluator callbacks into SpeechEvaluatorManager state and handler messages.
 * End of speech posts message 3. The last result is parsed into a score and word list and then
 * posts 886. Errors map to a status code with a toast or permission guide, or to a retry counted
 * by errorStreak. All writes go straight to the manager's fields, which EvaluatorHandler later
 * reads.
 */
package com.simple.widget.media;

import android.os.Bundle;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.ixtenia.voaenglish.model.ResultConverter;
import com.ixtenia.voaenglish.model.ResultParser;
import com.ixtenia.voaenglish.model.ScoreResult;
import com.ixtenia.voaenglish.model.SentenceResult;
import com.ixtenia.voaenglish.util.AppUtils;

class EvaluatorResultListener implements EvaluatorListener {
    final SpeechEvaluatorManager manager;

    EvaluatorResultListener(SpeechEvaluatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBeginOfSpeech() {
        manager.startTime = System.currentTimeMillis();
    }

    @Override
    public void onEndOfSpeech() {
        manager.handler.sendEmptyMessage(3);
    }

    @Override
    public void onError(SpeechError speechError) {
        int errorCode = speechError.getErrorCode();
        manager.recording = false;
        // These two codes are reported as status 7 with a network toast. The listed
        // permission-related codes below are reported as status 8.
        if (errorCode == 20001 || errorCode == 10700) {
            //只有连接了网络才能测评哦
            manager.notifyStatus(7);
            manager.showErrorAndStop("只有连接了网络才能测评哦!");
        } else if (errorCode == 10118 || errorCode == 20006) {
            manager.notifyStatus(8);
            manager.showPermissionDenied();

        } else if (errorCode == 10105 || errorCode == 10103) {
            manager.notifyStatus(8);
            manager.showErrorAndStop("录音权限被禁用");
        } else if (errorCode == 11404) {
            // Code 11404 restarts with AppUtils.extractWords applied to the sentence. canRetry
            // allows streak values 1 to 3, so there are three restarts and the fourth consecutive
            // failure shows the toast.
            ++manager.errorStreak;
            if(manager.canRetry()){
                manager.sentence = AppUtils.extractWords(manager.sentence);
                manager.handler.sendEmptyMessage(2);
            }else{
                manager.showErrorAndStop("本段文字无法跟读");
            }
        } else {
            // Other errors within the retry limit only report status 2 and do not restart the
            // evaluation.
            ++manager.errorStreak;
            if (manager.canRetry()) {
                manager.notifyStatus(2);
            } else {
                manager.showErrorAndStop("启动录音失败," + errorCode + "-" + speechError.getMessage());
            }
        }
    }

    @Override
    public void onEvent(int i, int i2, int i3, Bundle bundle) {
    }

    @Override
    public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
        try {
            // Any result, partial or last, clears the error streak.
            manager.errorStreak = 0;
            if (isLast) {
                SentenceResult sentenceResult = new ResultParser().parse(evaluatorResult.getResultString());
                manager.wordResults = ResultConverter.convert(sentenceResult.words);
                // 如果score为0则使用overall
                if (sentenceResult.score == 0.0d) {
                    // Scores are scaled by 20 and truncated; for example, 3.5 becomes 70. A
                    // failing parse or cast falls into the catch below.
                    manager.score = (int) (((ScoreResult) sentenceResult).overall * 20.0f);
                } else {
                    manager.score = (int) (sentenceResult.score * 20.0f);
                }
                manager.handler.sendEmptyMessage(886);
            }
        } catch (Exception e) {
            // Any parsing failure ends recording and reports error code 1.
            manager.recording = false;
            if (manager.listener != null) {
                manager.listener.onError(1);
            }
        }
    }

    @Override
    public void onVolumeChanged(int volume, byte[] bArr) {
        if (manager.listener != null) {
            manager.listener.onVolume(volume);
        }
    }


}
