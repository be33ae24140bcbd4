/*
 * Updates ActivityNote's list from queued messages. Message 1 builds a new SentenceListAdapter
 * from the activity's sentences, sort keys, group offsets and media manager, sets it on the list
 * with a pinned sticky header and shows the content. Message 2 shows the empty view.
 */
package com.ixtenia.voaenglish.more;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.adapter.SentenceListAdapter;

class NoteHandler extends Handler {
    final ActivityNote activity;

    NoteHandler(ActivityNote note) {
        this.activity = note;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.adapter = new SentenceListAdapter(this.activity.sentences, this.activity.sortKeys, this.activity.groupOffsets, this.activity, this.activity.mediaManager);
                this.activity.listView.setAdapter(this.activity.adapter);
                // The header is inflated against the list for its layout params but not attached
                // to it.
                this.activity.listView.setPinnedHeaderView(LayoutInflater.from(this.activity).inflate(R.layout.sticky_header, this.activity.listView, false));
                this.activity.emptyLayout.showContentView();
                break;
            case 2:
                this.activity.emptyLayout.showEmptyView();
                break;
        }
        super.handleMessage(msg);
    }
}
