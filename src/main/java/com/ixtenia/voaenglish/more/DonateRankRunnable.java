/*
 * Starts a fresh ranking load when the network is available: page resets to 0 and the refresh
 * layout is told to refresh automatically. When offline it does nothing.
 */
package com.ixtenia.voaenglish.more;

import com.ixtenia.voaenglish.util.NetworkUtil;

class DonateRankRunnable implements Runnable {
    final DonateRank donateRank;

    DonateRankRunnable(DonateRank rank) {
        this.donateRank = rank;
    }

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(this.donateRank)) {
            this.donateRank.page = 0;
            this.donateRank.refreshLayout.autoRefresh();
        }
    }
}
