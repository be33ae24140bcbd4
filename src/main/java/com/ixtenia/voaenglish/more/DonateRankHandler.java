/*
 * Applies donor query results to DonateRank's screen, one queued message at a time. Messages 0, 1
 * and 2 move the batch in DonateRank.donates into donateList (append, replace, append), advance
 * page and clear donates. Message 3 stops both refresh indicators and shows the error view when
 * nothing is listed, and message 18 binds or refreshes the adapter. DonateFindListener posts 0 to
 * 3, and this code posts 3 and 18 to DonateRank.handler, so the follow-up work runs in queue
 * order.
 */
package com.ixtenia.voaenglish.more;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.framework.animation.AnimationAdapter;
import com.ixtenia.framework.animation.SlideInFromBottomAdapter;

class DonateRankHandler extends Handler {
    final DonateRank donateRank;

    DonateRankHandler(DonateRank rank) {
        this.donateRank = rank;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A missing or empty batch, or a null donateList, is reported through message 3
                // and changes nothing else.
                if (this.donateRank.donateList == null || this.donateRank.donates == null || this.donateRank.donates.size() < 1) {
                    this.donateRank.handler.sendEmptyMessage(3);
                    return;
                }
                if (!this.donateRank.donateList.contains(this.donateRank.donates)) {
                    this.donateRank.donateList.addAll(this.donateRank.donates);
                }
                this.donateRank.page = this.donateRank.page + 1;
                this.donateRank.donates = null;
                // Message 18 is queued before message 3, so the adapter is bound before the
                // indicators stop; showContentView below runs at once, ahead of both.
                this.donateRank.handler.sendEmptyMessage(18);
                this.donateRank.emptyLayout.showContentView();
                this.donateRank.handler.sendEmptyMessage(3);
                break;
            // Pull-to-refresh result: clearing first makes the batch replace every row, and the
            // refresh ends directly here instead of through message 3.
            case 1:
                if (this.donateRank.donateList == null || this.donateRank.donates == null || this.donateRank.donates.size() < 1) {
                    this.donateRank.handler.sendEmptyMessage(3);
                    return;
                }
                this.donateRank.donateList.clear();
                this.donateRank.donateList.addAll(this.donateRank.donates);
                this.donateRank.page = this.donateRank.page + 1;
                this.donateRank.donates = null;
                this.donateRank.handler.sendEmptyMessage(18);
                this.donateRank.refreshLayout.refreshComplete();
                break;
            // Load-more result; the footer loading state is ended directly here.
            case 2:
                if (this.donateRank.donateList == null || this.donateRank.donates == null || this.donateRank.donates.size() < 1) {
                    this.donateRank.handler.sendEmptyMessage(3);
                    return;
                }
                if (!this.donateRank.donateList.contains(this.donateRank.donates)) {
                    this.donateRank.donateList.addAll(this.donateRank.donates);
                }
                this.donateRank.page = this.donateRank.page + 1;
                this.donateRank.donates = null;
                // Appended rows only notify the adapter (bound by the first batch), so the list
                // keeps its place; message 18 would scroll back to the top.
                this.donateRank.loader.notifyDataSetChanged();
                this.donateRank.refreshLayout.finishLoading();
                break;
            case 3:
                // Any exception while stopping the indicators or checking the list is swallowed,
                // so this message never fails.
                try {
                    this.donateRank.refreshLayout.finishLoading();
                    this.donateRank.refreshLayout.refreshComplete();
                    // The error view takes over only when donateList is null or empty; otherwise
                    // the existing rows stay visible.
                    if (this.donateRank.donateList == null || this.donateRank.donateList.size() < 1) {
                        this.donateRank.emptyLayout.showErrorView();
                        break;
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            case 18:
                // The adapter and its animation wrapper are created only once. Later batches just
                // notify it, and every rebind scrolls back to the top; appended batches (message 2)
                // don't come here.
                if (this.donateRank.loader != null) {
                    this.donateRank.loader.notifyDataSetChanged();
                    this.donateRank.rankList.setSelection(0);
                    break;
                }
                // First bind: the adapter is wrapped in a slide-in-from-bottom animation with a
                // 1200 ms initial delay and a 300 ms duration, attached to rankList.
                this.donateRank.loader = new DonateAdapter(this.donateRank);
                AnimationAdapter loaderWrapper = new SlideInFromBottomAdapter(this.donateRank.loader);
                loaderWrapper.setInitialDelay(1200L);
                loaderWrapper.setDuration(300L);
                loaderWrapper.setListView(this.donateRank.rankList);
                this.donateRank.rankList.setAdapter(loaderWrapper);
                this.donateRank.rankList.setSelection(0);
                break;
        }
        super.handleMessage(msg);
    }
}
