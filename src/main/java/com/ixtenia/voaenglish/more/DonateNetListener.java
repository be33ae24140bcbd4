/*
 * Handles the empty-state primary action: it initializes Bmob again with the application id,
 * starts a mode 1 query and shows the loading view. The secondary action does nothing.
 */
package com.ixtenia.voaenglish.more;

import cn.bmob.v3.Bmob;

import com.ixtenia.widget.EmptyStateListener;

class DonateNetListener implements EmptyStateListener {
    final DonateRank donateRank;

    DonateNetListener(DonateRank rank) {
        this.donateRank = rank;
    }

    @Override
    public void onPrimaryAction() {
        Bmob.initialize(this.donateRank, "YOUR_BMOB_APPLICATION_ID");
        this.donateRank.queryRank(1);
        this.donateRank.emptyLayout.showLoadingView();
    }

    @Override
    public void onSecondaryAction() {
    }
}
