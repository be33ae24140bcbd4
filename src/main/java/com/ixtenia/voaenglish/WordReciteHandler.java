/*
 * Applies word-load results on the word list screen. Message 1 builds the index and adapter and
 * shows the list, and message 2 shows the empty view. WordLoadTask, SortToggleClickListener and
 * the delete action send these messages.
 */
package com.ixtenia.voaenglish;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.ixtenia.voaenglish.adapter.WordListAdapter;
import com.ixtenia.widget.AlphabetIndexer;

/**
 * 处理生词加载结果
 * 
 */
class WordReciteHandler extends Handler{
	
	final WordRecite activity;
	
	WordReciteHandler(WordRecite activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
        case 1://成功
            // Sort mode 1 indexes by sectionTitles and mode 0 by letters, both with letterCounts,
            // which sortAndCountLetters must fill before this message is sent.
            if (activity.sortMode == 1) {
                activity.indexBar = new AlphabetIndexer(activity.sectionTitles, activity.letterCounts);
            } else {
                activity.indexBar = new AlphabetIndexer(activity.letters, activity.letterCounts);
            }
            // A new adapter is built on every success with the current sort mode and order,
            // replacing any earlier adapter.
            activity.wordAdapter = new WordListAdapter(WordRecite.wordList, activity.indexBar, activity, activity.sortMode, activity.sortAscending, activity.mediaPlayer, activity.numberTypeface);
            activity.wordListView.setAdapter(activity.wordAdapter);
            // The adapter also serves as the scroll listener that drives the pinned section header
            // set below.
            activity.wordListView.setOnScrollListener(activity.wordAdapter);
            activity.wordListView.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.list_section, activity.wordListView, false));
            activity.emptyLayout.showContentView();
            break;
        case 2://失败
            activity.emptyLayout.showEmptyView();
            break;
        }
	   
		
		super.handleMessage(msg);
	}
}
