/*
 * Caches the label and icon views of one IconListAdapter row so that rebinding skips view lookups.
 */
package com.ixtenia.voaenglish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconViewHolder {

    TextView label;
    ImageView icon;
    
    public IconViewHolder() {
    }
}
