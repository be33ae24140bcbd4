/*
 * Speaks the English text of one sentence row when its sound button is tapped, using the player
 * and sentence list held by the owning SentenceListAdapter2.
 */
package com.ixtenia.voaenglish.adapter;

import android.view.View;

import com.simple.widget.media.SpeechManager;

/**
 * 发音按钮点击后朗读英文句子
 */
class SentenceClickListener implements View.OnClickListener {

    final SentenceListAdapter2 adapter;
    private final int position;

    SentenceClickListener(SentenceListAdapter2 sentenceListAdapter2, int position) {
        adapter = sentenceListAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The shared singleton is fetched on first use and stored on the adapter, so later
            // taps on any row reuse it.
            if (adapter.player == null) {
                adapter.player = SpeechManager.getInstance();
            }
            // Any exception, such as a position past the end of the list, is caught and ignored.
            adapter.player.speakByMediaType(adapter.sentences.get(position).getEnglish(), true);
        } catch (Exception e) {}
    }
}
