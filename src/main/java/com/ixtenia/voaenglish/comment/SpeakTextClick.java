/*
 * Target speaker button of a history row: builds the text to read from the entry at the captured
 * index and passes it to fragment.speakText, which creates the speech manager on its first use.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

class SpeakTextClick implements View.OnClickListener {
    SpeakTextClick(TranslateFragment fragment1, int i) {
        super();
        fragment = fragment1;
        position = i;
    }

    public void onClick(View view) {
        try {
            StringBuffer sb = new StringBuffer();
            List mList = fragment.transBeans.get(position).getMList();
            for (int i = 0; i < mList.size(); i++) {
                // Each item adds desc when it is not blank and src otherwise, each piece followed
                // by a comma; e.g. items (src "a", desc "x") and (src "b", desc "") give "x,b,".
                if (AppUtils.isNotBlank(((TranslateBean) mList.get(i)).getDesc())) {
                    sb.append(((TranslateBean)mList.get(i)).getDesc()).append(",");
                } else {
                    sb.append(((TranslateBean)mList.get(i)).getSrc()).append(",");
                }
            }
            fragment.speakText(sb.toString());
        } catch (Exception e) {
        }
    }

    final TranslateFragment fragment;
    private final int position;

}
