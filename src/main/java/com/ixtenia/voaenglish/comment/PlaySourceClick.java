/*
 * Source speaker button of a history row: joins the src of every TranslateBean in the entry at the
 * captured index, comma separated, shows the language_try toast and passes the string to
 * audioPlayer.speakWord with the argument 2.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.TranslateBean;

import java.util.List;

class PlaySourceClick implements View.OnClickListener {

    public void onClick(View view) {
        // Any exception, such as an index past the end of transBeans, ends the click with nothing
        // spoken.
        try {
            StringBuffer sb = new StringBuffer();
            List mList = fragment.transBeans.get(position).getMList();
            for (int i = 0; i < mList.size(); i++) {
                sb.append(((TranslateBean) mList.get(i)).getSrc()).append(",");
            }
            fragment.showToast(R.string.language_try);
            fragment.audioPlayer.speakWord(sb.toString(), 2);
        } catch (Exception e) {
        }
    }

    PlaySourceClick(TranslateFragment fragment1, int i) {
        super();
        fragment = fragment1;
        position = i;
    }

    final TranslateFragment fragment;
    private final int position;
}
