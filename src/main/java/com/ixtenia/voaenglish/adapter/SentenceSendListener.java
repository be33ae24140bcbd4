/*
 * Speaks a sentence's English text whenever the SmartTextView reports a result, whatever the
 * boolean value. It shares the player, created on first use, with SentenceClickListener through
 * the adapter.
 */
package com.ixtenia.voaenglish.adapter;

import com.simple.widget.media.SpeechManager;
import com.simple.widget.smartext.ResultCallback;

/**
 * 英文句子的事件回调，朗读该句子
 */
class SentenceSendListener implements ResultCallback {

    final SentenceListAdapter2 adapter;
    private final int position;

    SentenceSendListener(SentenceListAdapter2 sentenceListAdapter2, int position) {
        adapter = sentenceListAdapter2;
        this.position = position;
    }

    @Override
    public void onResult(boolean result) {
        // Errors such as a position beyond the current list are swallowed, so nothing is spoken
        // and nothing is reported.
        try {
            if (adapter.player == null) {
                adapter.player = SpeechManager.getInstance();
            }
            adapter.player.speakByMediaType(adapter.sentences.get(position).getEnglish(), true);
        } catch (Exception e) {}
    }
}
