/*
 * Caches the title, more link and six cell views of one discover row, so DiscoverAdapter looks
 * them up only once per inflated view.
 */
package com.ixtenia.voaenglish.comment;

import android.widget.TextView;

import com.ixtenia.widget.CellDiscover;

/**
 * 每一项Holder
 */
public class DiscoverHolder {
    final DiscoverAdapter adapter;

    public DiscoverHolder(DiscoverAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleText, moreText;
    CellDiscover firstCell, secondCell, thirdCell, fourthCell, fifthCell,
            sixthCell;
}
