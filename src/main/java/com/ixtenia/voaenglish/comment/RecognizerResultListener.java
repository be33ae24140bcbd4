/*
 * Turns a speech recognition result into two new list entries and starts translating it. onResult
 * parses the JSON text, drops blank or single-mark results, requires a network connection and
 * stops the recognizer and its dialog. It then appends the source text as a TransBean with
 * statePlace 1 and an empty entry with statePlace 0 that the translation will fill.
 */
package com.ixtenia.voaenglish.comment;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.TransBean;
import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.parser.JsonParser;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class RecognizerResultListener implements RecognizerDialogListener {

    public void onResult(RecognizerResult item, boolean flag) {
        String recText = item.getResultString().trim();
        recText = JsonParser.parseResult(recText);
        // A result that is only one of these marks, e.g. "？", adds nothing and leaves the
        // recognizer and dialog as they are.
        if (!AppUtils.isNotBlank(recText) || recText.equals("。")
                || recText.equals(".") || recText.equals("！")
                || recText.equals("？") || recText.equals("!")
                || recText.equals("?") || recText.equals(",")
                || recText.equals("，")) {
            return;
        }

        // Without a network connection the result is dropped after a toast; the recognizer is not
        // stopped on this path.
        if (!NetworkUtil.isConnected(fragment.getActivity())) {
            fragment.showIconToast(R.drawable.acti_dislikeicon,
                    R.string.network_unavailable);
            return;
        }
        // Each pass drops the first character while the text starts with 。 or a double quote;
        // e.g. "\"\"ok" becomes "ok".
        while ((recText.startsWith("。") || recText.startsWith("\""))
                && recText.length() >= 2) {
            recText = recText.substring(1, recText.length());
        }
        if (fragment.speechRecognizer.isListening()) {
            fragment.speechRecognizer.stopListening();
        }
        if (fragment.recognizerDialog.isShowing()) {
            fragment.recognizerDialog.cancel();
        }
        recText = recText.trim();

        TransBean srcTran = new TransBean();
        List srcList = new ArrayList();
        srcList.add(new TranslateBean(recText));
        srcTran.setMList(srcList);
        // 文本类型
        srcTran.setStatePlace(1);
        // The source entry and the empty placeholder are both added before message 18, so the
        // refresh shows the placeholder as a row with no items.
        fragment.transBeans.add(srcTran);

        TransBean targetTran = new TransBean();
        List targetList = new ArrayList();
        targetTran.setMList(targetList);
        targetTran.setStatePlace(0);
        fragment.transBeans.add(targetTran);
        // pendingIndex has to point at the placeholder before translateQuery runs, because the
        // TranslateTask constructor reads it on this thread to choose the entry it will replace.
        fragment.pendingIndex = fragment.transBeans.size() - 1;
        fragment.handler.sendEmptyMessage(18);

        fragment.translateQuery(recText);
    }

    /**
     * Recognition errors only produce a toast with the library's plain description.
     */
    public void onError(SpeechError speecherror) {
        fragment.showToastText(speecherror.getPlainDescription(true));
    }

    RecognizerResultListener(TranslateFragment fragment1) {
        super();
        fragment = fragment1;
    }

    final TranslateFragment fragment;
}
