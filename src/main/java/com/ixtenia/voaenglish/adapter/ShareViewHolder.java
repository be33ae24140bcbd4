/*
 * Caches the icon and label views of one ShareAdapter row; ShareAdapter.getView fills it and
 * stores it in the row's tag.
 */
package com.ixtenia.voaenglish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ShareViewHolder {

    ImageView icon;
    TextView label;
    final ShareAdapter adapter;

    public ShareViewHolder(ShareAdapter mAdapter) {
        adapter = mAdapter;
    }
}
