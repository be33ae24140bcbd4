/*
 * Connects the pull-to-refresh frame to the ranking. A refresh restarts from page 0 with a mode 2
 * query, whose result replaces the list, and a pull is allowed only when ScrollHelper.isStuck
 * approves the frame, content and header.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

import com.ixtenia.framework.reflesh.PtrFrame;
import com.ixtenia.framework.reflesh.PtrHandler;
import com.ixtenia.framework.reflesh.ScrollHelper;

class DonateRefreshListener implements PtrHandler {
    final DonateRank donateRank;

    DonateRefreshListener(DonateRank rank) {
        this.donateRank = rank;
    }

    @Override
    public void onRefresh(PtrFrame frame) {
        this.donateRank.page = 0;
        this.donateRank.queryRank(2);
    }

    @Override
    public boolean canRefresh(PtrFrame frame, View content, View header) {
        return ScrollHelper.isStuck(frame, content, header);
    }
}
