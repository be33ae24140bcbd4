/*
 * Runs the evaluation steps of a SpeechEvaluatorManager on the handler's thread, writing straight
 * into the manager's package-private fields. Message 2 starts an evaluation after a permission
 * check, 3 marks the end of speech, and 886 hands the finished result to the manager's listener.
 * startEvaluation and the 11404 retry in EvaluatorResultListener post 2. That listener also posts
 * 3 and 886.
 */
package com.simple.widget.media;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.util.AppUtils;

class EvaluatorHandler extends Handler {
    final SpeechEvaluatorManager manager;

    EvaluatorHandler(SpeechEvaluatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 886:
                //评测结束
                manager.recording = false;
                if(manager.listener!=null){
                    manager.errorStreak=0;
                    // The reported time is endTime minus startTime, both set elsewhere.
                    // errorStreak is cleared only when a listener is attached.
                    manager.listener.onResult(manager.audioPath, manager.score, manager.endTime-manager.startTime, manager.wordResults);
                }
                return;
            case 2:
                // Clears other queued start messages, so back-to-back start requests launch only
                // one evaluation.
                manager.handler.removeMessages(2);
                boolean grant = AppUtils.checkAppFlag(manager.context, 27);
                if(!grant){
                    manager.showPermissionDenied();
                    return;
                }
                // Flag 2 cancels any running evaluation and deletes the previous audio and cache
                // files before the new run writes them.
                manager.reset(2,true);
                manager.state = manager.stateStarted;
                manager.recording =true;
                manager.updateEvaluator(1);
                manager.prepareParameters(manager.timeoutMillis);
                // 评测文本最多取前178个字符
                if(manager.sentence.trim().length()>=178){
                    manager.evaluator.startEvaluating(manager.sentence.trim().substring(0,178), null, manager.evaluatorListener);
                }else{
                    manager.evaluator.startEvaluating(manager.sentence.trim(),null, manager.evaluatorListener);
                }
                manager.startTime = System.currentTimeMillis();
                return;
            case 3:
                manager.state = manager.stateStopped;
                manager.updateEvaluator(0);
                // This endTime feeds the elapsed time that message 886 reports.
                manager.endTime = System.currentTimeMillis();
                return;
        }
    }
}
