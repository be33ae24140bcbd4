/*
 * Receives the Bmob donor query result, stores it in DonateRank.donates and posts a message to
 * DonateRank's handler, chosen by the mode given at construction. Modes 1 and 4 post 0, mode 2
 * posts 1, mode 3 posts 2, and errors or empty results post 3. DonateRankHandler then moves
 * donates into donateList, so donates is only a hand-off slot; any other mode stores the list but
 * posts nothing.
 */
package com.ixtenia.voaenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.voaenglish.entity.donate;

import java.util.ArrayList;
import java.util.List;

class DonateFindListener extends FindListener<donate> {
    final DonateRank donateRank;
    private final int mode;

    DonateFindListener(DonateRank rank, int mod) {
        this.donateRank = rank;
        this.mode = mod;
    }

    @Override
    public void onError(int statusCode, String errMsg) {
        // Errors leave page and donates untouched and only stop the loading indicators through
        // message 3.
        this.donateRank.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(List<donate> list) {
        this.donateRank.donates = list;
        if (this.mode == 1) {
            // An empty result in modes 1 and 2 steps page back by one before reporting through
            // message 3.
            if (this.donateRank.donates == null || this.donateRank.donates.size() < 1) {
                DonateRank donateRank = this.donateRank;
                donateRank.page = donateRank.page - 1;
                this.donateRank.handler.sendEmptyMessage(3);
                return;
            }
            this.donateRank.handler.sendEmptyMessage(0);
        } else if (this.mode == 2) {
            if (this.donateRank.donates == null || this.donateRank.donates.size() < 1) {
                DonateRank donateRank2 = this.donateRank;
                donateRank2.page = donateRank2.page - 1;
                this.donateRank.handler.sendEmptyMessage(3);
                return;
            }
            this.donateRank.handler.sendEmptyMessage(1);
        } else if (this.mode == 3) {
            // Mode 3 leaves page unchanged when the result is empty.
            if (this.donateRank.donates == null || this.donateRank.donates.size() < 1) {
                this.donateRank.handler.sendEmptyMessage(3);
            } else {
                this.donateRank.handler.sendEmptyMessage(2);
            }
        } else if (this.mode == 4) {
            if (this.donateRank.donates == null || this.donateRank.donates.size() < 1) {
                this.donateRank.handler.sendEmptyMessage(3);
                return;
            }
            // Mode 4 swaps donateList for a fresh empty list (capacity 20), so message 0 appends
            // onto nothing and the batch replaces all rows; a null list stays null, and message 0
            // then reports through message 3.
            if (this.donateRank.donateList != null) {
                this.donateRank.donateList.clear();
                this.donateRank.donateList = new ArrayList<>(20);
            }
            this.donateRank.handler.sendEmptyMessage(0);
        }
    }
}
