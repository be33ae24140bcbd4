/*
 * Handles discover clicks in one of two modes chosen by the constructor. With a record, it asks
 * the fragment to open that record at its cell index. With a pid and title, it builds an intent
 * for TEDBmob carrying both as extras and hands it to the fragment.
 */
package com.ixtenia.voaenglish.comment;

import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.listen.TEDBmob;

/**
 * 发现项点击
 */
class DiscoverItemClickListener implements View.OnClickListener {
    /**
     * Cell index from 0 to 5 within a row; used only in record mode.
     */
    private int position;
    private RecordBean record;
    private String pid, title;
    final DiscoverFragment fragment;

    public DiscoverItemClickListener(DiscoverFragment d, RecordBean record, int position) {
        this.fragment = d;
        this.record = record;
        this.position = position;
    }

    public DiscoverItemClickListener(DiscoverFragment d, String pid, String title) {
        this.fragment = d;
        this.pid = pid;
        this.title = title;
    }

    @Override
    public void onClick(View arg0) {
        // The mode depends on record being non-null, so a null record given to the first
        // constructor falls through to the TEDBmob path with null pid and title.
        if (record != null) {
            fragment.openRecord(record, position);
        } else {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), TEDBmob.class);

            intent.putExtra("pid", pid);
            intent.putExtra("title", title);
            fragment.openIntent(intent);
        }
    }
}
