/*
 * Sends the text in the translate input box for translation. Blank input only shows a toast, and
 * without a network connection a different toast is shown and nothing is added. Otherwise it
 * appends a source row (statePlace 1) holding the full text and an empty result row (statePlace
 * 0), records the result row's index in pendingIndex, clears the input and queries with at most
 * the first 600 characters.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.TransBean;
import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻译发送按钮点击回调
 */
class TranslateSendListener implements View.OnClickListener {
    final TranslateFragment fragment;

    TranslateSendListener(TranslateFragment t) {
        this.fragment = t;
    }

    @Override
    public void onClick(View v) {
        String content = fragment.inputText.getText().toString();
        // trim() makes input of only spaces count as empty.
        if (content == null || content.trim().length() < 1) {
            fragment.showIconToast(R.drawable.ic_heart, R.string.translate_empty);
            return;
        }
        // The keyboard is hidden before the network check, so it also closes when the offline
        // toast appears.
        AppUtils.toggleSoftInput(fragment.getActivity(), false);
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            TransBean data = new TransBean();
            List<TranslateBean> mList = new ArrayList<TranslateBean>();
            TranslateBean bean = new TranslateBean(content);
            mList.add(bean);

            data.setMList(mList);
            data.setStatePlace(1);
            fragment.transBeans.add(data);

            TransBean history = new TransBean();
            history.setMList(new ArrayList<TranslateBean>());
            history.setStatePlace(0);
            fragment.transBeans.add(history);
            // The result row is the last one added: if transBeans held 4 beans, it now holds 6 and
            // pendingIndex is 5.
            fragment.pendingIndex = fragment.transBeans.size() - 1;

            fragment.inputText.setText("");
            // Only the query is cut to 600 characters; the source row keeps the full text, so long
            // input shows in full but is translated in part.
            if (content.length() >= 600)
                content = content.substring(0, 600);
            fragment.translateQuery(content);
        } else {
            fragment.showIconToast(R.drawable.ic_error, R.string.network_unavailable);
        }
    }
}
