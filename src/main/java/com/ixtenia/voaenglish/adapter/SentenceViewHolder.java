/*
 * Holds the sound icon, English and Chinese text views, and divider of one sentence row so that
 * recycled rows skip findViewById. SentenceListAdapter2.getView fills the holder and stores it in
 * the row's tag.
 */
package com.ixtenia.voaenglish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;

public class SentenceViewHolder {

    final SentenceListAdapter2 adapter;
    ImageView soundIcon;
    SmartTextView englishText;
    TextView chineseText;
    View divider;

    public SentenceViewHolder(SentenceListAdapter2 sentenceListAdapter2) {
        adapter = sentenceListAdapter2;
    }

}
