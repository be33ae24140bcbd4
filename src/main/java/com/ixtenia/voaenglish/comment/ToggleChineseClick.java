/*
 * Flips the isShowZh flag of the entry at the captured index, relabels the holder's retryText to
 * match, then sends message 18 so the list refreshes.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.voaenglish.R;

class ToggleChineseClick implements View.OnClickListener {

    public void onClick(View view) {
        try {
            // The labels use the same mapping as bindItem: ciba_local_dismiss once showZh is true
            // and translate_local once it is false. A later rebind therefore shows the same label.
            if (fragment.transBeans.get(position).isShowZh()) {
                holder.retryText.setText(R.string.translate_local);
                fragment.transBeans.get(position).setShowZh(false);
            } else {
                holder.retryText.setText(R.string.ciba_local_dismiss);
                fragment.transBeans.get(position).setShowZh(true);
            }
            fragment.handler.sendEmptyMessage(18);
        } catch (Exception e) {
        }
        return;
    }

    ToggleChineseClick(TranslateFragment fragment1, int i, TranslateHistoryHolder holderNew) {
        fragment = fragment1;
        position = i;
        holder = holderNew;
    }

    final TranslateFragment fragment;
    private final int position;
    private final TranslateHistoryHolder holder;
}
