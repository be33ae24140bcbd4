/*
 * Opens the banner record the user tapped through the fragment, ignoring taps when banners is
 * null.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.widget.ItemClickListener;

/**
 * 记录点击回调 
 */
class RecordClickListener implements ItemClickListener {
    final DiscoverFragment fragment;

    RecordClickListener(DiscoverFragment d) {
        this.fragment = d;
    }

    @Override
    public void onItemClick(int position) {
        // The index must fit the list: with three banners, positions 0 to 2 open and 3 is ignored.
        if (fragment.banners != null && position <= fragment.banners.size() - 1) {
            fragment.openRecord(fragment.banners.get(position), position);
        }
    }
}
