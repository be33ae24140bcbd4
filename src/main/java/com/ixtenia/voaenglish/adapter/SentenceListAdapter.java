package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.SentenceBean;
import com.ixtenia.widget.ArcMenuItemLayout;
import com.ixtenia.widget.PinnedHeaderListView;

import java.util.List;

/**
 * Saved sentences grouped by day under a pinned date header. sortKeys holds each group's date
 * and groupOffsets the position of its first sentence, both computed from the (sorted) list;
 * rows are drawn as in SentenceListAdapter2.
 */
public class SentenceListAdapter extends SentenceListAdapter2 implements AbsListView.OnScrollListener,
        ArcMenuItemLayout {

    private final List<String> sortKeys;
    private final List<Integer> groupOffsets;

    public SentenceListAdapter(List<SentenceBean> sentences, List<String> sortKeys,
                               List<Integer> groupOffsets, Context context, SpeechManager player) {
        super(context, sentences, player, "", true);
        this.sortKeys = sortKeys;
        this.groupOffsets = groupOffsets;
        notifyDataSetChanged();
    }

    /**
     * Groups follow the list: each new sort key starts a group at its first sentence, so a
     * deleted row moves the later groups up.
     */
    @Override
    public void notifyDataSetChanged() {
        sortKeys.clear();
        groupOffsets.clear();
        for (int i = 0; i < sentences.size(); i++) {
            if (!sortKeys.contains(sentences.get(i).getSortKey())) {
                sortKeys.add(sentences.get(i).getSortKey());
                groupOffsets.add(i);
            }
        }
        super.notifyDataSetChanged();
    }

    /**
     * Index of the group holding position: the last group starting at or before it.
     */
    private int groupOf(int position) {
        int group = 0;
        for (int i = 0; i < groupOffsets.size(); i++) {
            if (groupOffsets.get(i) <= position) {
                group = i;
            }
        }
        return group;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void layoutChild(View parent, int itemPosition, int alpha) {
        if (!sortKeys.isEmpty()) {
            ((TextView) parent.findViewById(R.id.tv_header)).setText(sortKeys.get(groupOf(itemPosition)));
        }
    }

    /**
     * 0 without groups, 2 on the last row of a group (the next header pushes this one up), else 1.
     */
    @Override
    public int getItemOffset(int position) {
        if (position < 0 || groupOffsets.isEmpty()) {
            return 0;
        }
        int next = groupOf(position) + 1;
        return next < groupOffsets.size() && position == groupOffsets.get(next) - 1 ? 2 : 1;
    }
}
