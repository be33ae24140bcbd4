/*
 * Speaks one word when its play button is tapped, using the adapter's shared player. When it has
 * to create the player, it also calls initTts with the adapter's context and stores the player
 * back on the adapter.
 */
package com.ixtenia.voaenglish.adapter;

import android.view.View;

import com.simple.widget.media.SpeechManager;

/**
 * 单词发音按钮事件侦听器
 */
class WordClickListener implements View.OnClickListener {

    final WordListAdapter adapter;
    private final int position;

    WordClickListener(WordListAdapter wordListAdapter, int position) {
        adapter = wordListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any exception, for example a position no longer in the list, is caught and ignored.
        try {
            if (adapter.player == null) {
                adapter.player = SpeechManager.getInstance();
                adapter.player.initTts(adapter.context, "");
            }
            adapter.player.speakByMediaType(adapter.words.get(position).getWord(), true);
        } catch (Exception e) {}
    }
}
