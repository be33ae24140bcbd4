/*
 * Caches one ranking row's four views; DonateAdapter.getView stores it in the row's tag so
 * recycled rows skip lookups, and adapter is a back-reference.
 */
package com.ixtenia.voaenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

public class DonateViewHolder {
    final DonateAdapter adapter;
    TextView amountView;
    ImageView badgeView;
    TextView cityView;
    TextView nameView;

    public DonateViewHolder(DonateAdapter donateAdapter) {
        this.adapter = donateAdapter;
    }
}
