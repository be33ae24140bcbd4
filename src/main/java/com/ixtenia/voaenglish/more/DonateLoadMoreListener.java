/*
 * Forwards the list's load-more callback to DonateRank.queryRank with mode 3, the mode whose
 * results are appended below the current rows.
 */
package com.ixtenia.voaenglish.more;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class DonateLoadMoreListener implements LoadMoreListener {
    final DonateRank donateRank;

    DonateLoadMoreListener(DonateRank rank) {
        this.donateRank = rank;
    }

    @Override
    public void onLoadMore() {
        this.donateRank.queryRank(3);
    }
}
