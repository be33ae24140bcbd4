/*
 * Runs on the handler's looper and applies UI changes for the translate screen, chosen by message
 * code. Worker tasks and click handlers send codes rather than touching views. Code 18 builds the
 * adapter on first use and refreshes it later, then scrolls to the last entry. Codes 10 and 12
 * follow a database load, 1, 0 and 2 follow a translation attempt, and 11 sets up speech
 * recognition.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;

import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.simple.widget.media.ConvertJNI;
import com.ixtenia.voaenglish.R;

class TranslateHandler extends Handler {
    TranslateHandler(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Sent a second after onViewReady: the speech utility is initialised first, then the
            // recognizer and its dialog are created with the shared initListener.
            case 11: // 讯飞语音听写开启
                // 初始化讯飞语音服务
                ConvertJNI.initSpeechUtility();
                // 语音识别实例对象
                fragment.speechRecognizer = SpeechRecognizer.createRecognizer(
                        fragment.getActivity(), fragment.initListener);
                // 语音识别交互UI
                fragment.recognizerDialog = new RecognizerDialog(
                        fragment.getActivity(), fragment.initListener);

                break;

            // Sent by TranslateTask when every translator it tried returned nothing.
            case 0: // 翻译为空
                if (fragment.progressDialog2 != null) {
                    fragment.progressDialog2.dismiss();
                }
                fragment.dismissProgress();
                fragment.showToastText("翻译失败,无结果!");
                break;

            // TranslateTask posts its result runnable before sending 1, so the runnable has
            // already updated transBeans when this runs. The refresh (18) then shows the result,
            // and 3 scrolls to the end again after 188 ms.
            case 1: // 通知刷新
                if (fragment.progressDialog2 != null) {
                    fragment.progressDialog2.dismiss();
                }
                fragment.inputText.setText("");
                fragment.handler.sendEmptyMessage(18);
                fragment.handler.sendEmptyMessageDelayed(3, 188);
                break;
            // Sent for no network from TranslateTask, or for any exception caught in TranslateTask
            // or LoadTranslationsTask.
            case 2:
                if (fragment.progressDialog2 != null) {
                    fragment.progressDialog2.dismiss();
                }
                fragment.showToast(R.string.network_failed);
                break;
            case 3: // 定位到列表的末尾
                fragment.resultList.setSelection(fragment.transBeans.size() - 1);
                break;
            // Stored entries were loaded: the welcome item is placed in front of them before the
            // refresh.
            case 10:
                if (fragment.progressDialog2 != null) {
                    fragment.progressDialog2.dismiss();
                }
                fragment.addWelcomeItem();
                fragment.handler.sendEmptyMessage(18);

                break;
            // Nothing was stored: addWelcomeItem creates the list if needed, so after this it
            // holds the welcome item.
            case 12:
                fragment.addWelcomeItem();
                fragment.handler.sendEmptyMessage(18);
                break;

            case 18: // 通知刷新列表
                // The adapter is built on the first 18, so resultList has no adapter before the
                // first load or refresh message.
                if (fragment.resultAdapter == null) {
                    fragment.resultAdapter = new TranslateHistoryAdapter(
                            fragment);
                    fragment.resultList.setAdapter(fragment.resultAdapter);
                } else {
                    fragment.resultAdapter.notifyDataSetChanged();
                }
                fragment.resultList.setSelection(fragment.transBeans.size() - 1);
                break;
        }
        super.handleMessage(msg);
    }

    final TranslateFragment fragment;
}
